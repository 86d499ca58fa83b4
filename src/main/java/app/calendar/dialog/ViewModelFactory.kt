package app.calendar.dialog

import androidx.lifecycle.ViewModelProvider

/** The month page's view model factory. */
typealias ViewModelFactory = ViewModelProvider.Factory
