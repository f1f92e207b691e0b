/*
 * Main screen ViewModel; all its behaviour comes from BaseVM.
 */
package viewmodel

import com.rennetia.masterproxy.speedfast.base.BaseVM

class MainViewModel : BaseVM()
