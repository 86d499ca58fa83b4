package app.main.ui

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import feed.AppViewModel
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel as koinViewModel

/**
 * The fragment's view model of type [T], from the Koin definitions, created on first use. The app-wide
 * AppViewModel (a Koin single) comes from Koin itself: kept in the fragment's store, the fragment's end would clear it.
 */
inline fun <reified T : ViewModel> Fragment.viewModel(): Lazy<T> =
    if (T::class == AppViewModel::class) inject<T>() else koinViewModel<T>()
