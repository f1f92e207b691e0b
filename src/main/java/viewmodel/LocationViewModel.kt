/*
 * ViewModel for the location screen, holding no state.
 */
package viewmodel

import androidx.lifecycle.ViewModel

class LocationViewModel : ViewModel()
