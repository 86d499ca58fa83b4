/*
 * Backs the fragment's lazy values, with type picking what invoke builds: the section
 * ConcatAdapter, the parent-scoped controller view model, list adapters, a recommend-load trigger
 * or the effect list view. Results come back as Any, so each caller must cast to what its type
 * yields.
 */
package app.sound2

import androidx.lifecycle.ViewModelStoreOwner
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.RecyclerView
import app.dispatch.MusicControllerViewModel
import app.loadmore.ScrollPageTrigger
import app.music.category.EffectListView
import app.music.category.SoundListAdapter
import org.koin.android.ext.android.getKoinScope
import org.koin.androidx.viewmodel.resolveViewModel

class FragmentLazyProvider(private val fragment: MusicMainFragment, private val type: Int) : () -> Any {
    override fun invoke(): Any {
        when (type) {
            0 -> {
                val arrayOf =
                    arrayOf<RecyclerView.Adapter<*>>(fragment.analyticsTracker.value, fragment.navigator.value, fragment.musicCategoryHandler.value, fragment.soundClickHandler.value, fragment.soundListHandler.value, fragment.recommendCallback.value)
                // The first argument is the ConcatAdapter config, and the six adapters are shown
                // in array order, top to bottom.
                return ConcatAdapter(fragment.adapterFactory.value, *arrayOf)
            }
            1 -> {
                val requireParentFragment = fragment.requireParentFragment()
                val ownerProducer: () -> ViewModelStoreOwner = { requireParentFragment }
                // The view model comes from the parent fragment's store and Koin scope, so
                // fragments under the same parent that ask for it get the same instance.
                val viewModelStore = ownerProducer().viewModelStore
                val defaultViewModelCreationExtras = requireParentFragment.defaultViewModelCreationExtras
                val scope = requireParentFragment.getKoinScope()
                val r = resolveViewModel(MusicControllerViewModel::class, viewModelStore, extras = defaultViewModelCreationExtras, qualifier = null, scope = scope, parameters = null)
                return r
            }
            2, 3 -> return SoundListAdapter(fragment)
            4 -> {
                // Kind 4 has no value of its own: it only sends LoadRecommendSound and yields
                // Unit.
                fragment.baseInternal.sendEvent(LoadRecommendSound.INSTANCE)
                return Unit
            }
            5 -> {
                // Runs kind 4 through a fresh provider, so whenever the ScrollPageTrigger calls
                // this lambda a LoadRecommendSound event goes out.
                val contract = { FragmentLazyProvider(fragment, 4)(); Unit }
                val contractScrollTrigger = ScrollPageTrigger(1, contract)
                return contractScrollTrigger
            }
            else -> return EffectListView(fragment.requireContext(),fragment)
        }
    }
}
