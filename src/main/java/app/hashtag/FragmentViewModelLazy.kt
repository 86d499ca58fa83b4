package app.hashtag

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelStoreOwner
import app.search.browser.SearchViewModel
import app.search.pick.SearchCandidatesViewModel
import org.koin.android.ext.android.getKoinScope
import org.koin.androidx.viewmodel.resolveViewModel
import org.koin.core.qualifier.Qualifier

/**
 * R8's lambda group of Koin's view model lazies: [kind] names the view model, which is resolved in
 * the store of the owner that [ownerProducer] gives (the fragment, or its activity to share it).
 * 4 the celpick candidates' view model, 10 the profile's followers list, 29 the search browser's.
 */
@Suppress("UNCHECKED_CAST")
class FragmentViewModelLazy<T : ViewModel>(
    private val fragment: Fragment,
    private val ownerProducer: () -> Any,
    private val qualifier: Qualifier?,
    private val kind: Int,
) : () -> T {
    override fun invoke(): T {
        val store = (ownerProducer() as ViewModelStoreOwner).viewModelStore
        val viewModelClass = when (kind) {
            4 -> SearchCandidatesViewModel::class
            10 -> app.pages.FollowersViewModel::class
            else -> SearchViewModel::class
        }
        return resolveViewModel(
            viewModelClass, store, null, fragment.defaultViewModelCreationExtras, qualifier, fragment.getKoinScope(), null
        ) as T
    }
}
