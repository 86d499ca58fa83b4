/*
 * Supplies one of three objects by index for the search history page: the list adapter, a music
 * controller view model, or item spacing. Callers get Any back and must cast it to the type their
 * index produces.
 */
package app.ixderen

import androidx.lifecycle.ViewModelStoreOwner
import app.decoration.SearchHistorySpacing
import app.di.getScope
import app.dispatch.MusicControllerViewModel
import app.editor2.ActivityProvider
import io.ixteto.th.R
import org.koin.androidx.viewmodel.resolveViewModel

class DependencyProvider(val owner: SearchHistoryFragment, private val index: Int) : () -> Any {
    override fun invoke(): Any {
        return when (index) {
            0 -> IxdeRenAdapter(owner)
            1 -> {
                owner.requireParentFragment().run {
                    // Needs an attached parent fragment, and the object from ActivityProvider(3,
                    // parent) must be a ViewModelStoreOwner, or the cast throws; its store, not
                    // this fragment's, holds the resolved view model.
                    ActivityProvider(3, this).invoke().let { (it as ViewModelStoreOwner).viewModelStore }
                        .let {
                            resolveViewModel(
                                MusicControllerViewModel::class,
                                it,
                                null, defaultViewModelCreationExtras,
                                null,
                                getScope(this),
                                null
                            ) as MusicControllerViewModel
                        }
                }
            }
            else -> {
                // Any index other than 0 or 1 builds spacing with the same dp16 size for left,
                // right and middle.
                val context = owner.requireContext()
                val left = context.resources.getDimensionPixelSize(R.dimen.dp16)
                val right = context.resources.getDimensionPixelSize(R.dimen.dp16)
                val middle = context.resources.getDimensionPixelSize(R.dimen.dp16)
                SearchHistorySpacing(left, right, middle)
            }
        }
    }
}
