package app.main.ui

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel as koinViewModel

/** The fragment's view model of type [T], from the Koin definitions, created on first use. */
inline fun <reified T : ViewModel> Fragment.viewModel(): Lazy<T> = koinViewModel<T>()
