package app.viewmodels

/** The type a profile tab's view model is registered under in the tab's scope. */
typealias ScopedViewModel = androidx.lifecycle.ViewModel
