package o3

import androidx.lifecycle.ViewModel

class LocationViewModel : ViewModel()
