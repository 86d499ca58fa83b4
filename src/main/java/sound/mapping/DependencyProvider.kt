/*
 * Builds one of three dependencies for the music fragment on demand; the kind fixed at
 * construction picks which, and the result comes back as Any for the caller to cast.
 */
package sound.mapping

import androidx.lifecycle.ViewModelStoreOwner
import decoration.SpacingItemDecoration
import app.music.category.SoundListAdapter
import app.editor2.ActivityProvider
import app.dispatch.MusicControllerViewModel
import io.ixteto.th.R
import org.koin.android.ext.android.getKoinScope
import org.koin.androidx.viewmodel.resolveViewModel

// Kind 0 builds the list adapter, kind 1 the parent's shared view model, any other kind the item spacing.
class DependencyProvider(
    private val thisRef: ThemeMusicFragment,
    private val kind: Int,
) : () -> Any {

    override fun invoke(): Any {
        return when (kind) {
            0 -> {
                SoundListAdapter(thisRef)
            }

            1 -> {
                // requireParentFragment throws unless a parent is attached; the view model store
                // comes from whatever ActivityProvider(9, owner) returns, so the model is shared
                // with other users of that store.
                val owner = thisRef.requireParentFragment()
                val storeOwner = ActivityProvider(9, owner).invoke() as ViewModelStoreOwner
                val viewModelStore = storeOwner.viewModelStore
                val extras = owner.defaultViewModelCreationExtras
                val factory = owner.getKoinScope()
                val md = MusicControllerViewModel::class
                // Resolves through Koin with the parent's scope and default creation extras,
                // passing no qualifier, key or parameters.
                resolveViewModel(md, viewModelStore, null, extras, null, factory, null) as MusicControllerViewModel
            }

            else -> {
                // requireContext throws if the fragment is detached; the start inset is 8dp and
                // top and end are 16dp, each converted to pixels.
                val context = thisRef.requireContext()
                val resources = context.resources
                val start = resources.getDimensionPixelSize(R.dimen.dp8)
                val top = resources.getDimensionPixelSize(R.dimen.dp16)
                val end = resources.getDimensionPixelSize(R.dimen.dp16)
                SpacingItemDecoration(start, top, end)
            }
        }
    }
}
