/*
 * A pick tab that shows a full-screen recycler list over a ProfileViewModel. When the view is
 * created, the model is started, two collectors are launched in separate coroutines of the
 * lifecycle scope, and the model's eventFlow5 effects are observed. The list adapter comes from
 * FragmentValueFactory the first time the binding is bound. Page changes only update
 * selectedIndex, and disableViewPagerInput sends a refresh intent.
 */
package io.ixteto.ui.v2.search.tab.pick.tab.tab2nd

import androidx.lifecycle.lifecycleScope
import gc.observeEffects
import io.ixteto.th.R
import kotlinx.coroutines.launch
import app.otp.verify.FragmentValueFactory
import recycler.RecyclerFragment
import app.binding.RecyclerListBindingBase2
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.profile.actions.ProfileViewModel
import app.profile.actions.RefreshPage
import app.profile.actions.SearchPickListListener
import app.profile.actions.SearchPickListRenderer
import app.profile.actions.collectWhenCreated
import app.profile.actions.collectWhenResumed

class SearchPick2ndFragment : RecyclerFragment<RecyclerListBindingBase2>(), SearchPickListListener {

    companion object {
        const val DEFAULT_INDEX2 = 0
    }

    val viewModel: ProfileViewModel by viewModel()
    /**
     * Built on first read in bindBinding; the cast there throws if the factory's result is not a
     * SearchPickListRenderer.
     */
    private val filterStateLazy = lazy { FragmentValueFactory(this, 12)() }
    /**
     * Last position given to onPageSelected; it stays at DEFAULT_INDEX2, which is 0, until then.
     */
    var selectedIndex: Int = DEFAULT_INDEX2
    override fun getLayoutId(): Int = R.layout.fragment_search_pick_2nd
    override val fullScreen: Boolean = true


    override fun onViewCreated() {
        super.onViewCreated()
        viewModel.start()

        // Separate launches let both collectors run together; in one coroutine the second would
        // wait for the first to return.
        lifecycleScope.launch { collectWhenStarted() }
        lifecycleScope.launch { collectWhenStopped() }
        observeEffects(viewModel.eventFlow5)
    }

    override fun bindBinding(binding: RecyclerListBindingBase2) {
        binding.adapter = filterStateLazy.value as SearchPickListRenderer
    }

    override fun onPageSelected(position: Int) {
        selectedIndex = position
    }

    override fun disableViewPagerInput() {
        viewModel.sendIntent(RefreshPage.INSTANCE)
    }

    // The tab's collectors under the names onViewCreated launches them by: the list and its
    // effects while created, today's winner reloaded on each resume.
    private suspend fun collectWhenStarted() = collectWhenCreated(this)

    private suspend fun collectWhenStopped() = collectWhenResumed(this)
}
