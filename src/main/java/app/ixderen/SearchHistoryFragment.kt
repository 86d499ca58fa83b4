/*
 * Shows the search history list and drives it from the activity-scoped view model. initObservers
 * starts three collectors. History state and effects run while STARTED. Events run only while
 * RESUMED. repeatOnLifecycle restarts each collector when its state is re-entered after being
 * left. onResume stamps viewModel.timestamp and onPause adds the elapsed time to the parent-scoped
 * tracker's positionMs, so the two must alternate in that order.
 */
package app.ixderen

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import app.binding.AbstractSearchHistoryBinding
import app.dispatch.MusicControllerViewModel
import app.editor.dialog.BaseAnimatedFragment
import decoration.SpaceItemDecoration
import extensions.applyDecoration
import io.ixteto.core.data.model.AnalyticSoundScreen
import io.ixteto.core.data.model.Sound
import io.ixteto.th.R
import kotlinx.coroutines.launch
import music.event.HaveAddedToVideoFlow
import music.event.SelectMusicEvent
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

class SearchHistoryFragment :
    BaseAnimatedFragment<AbstractSearchHistoryBinding>(),
    BackPressTarget {

    /**
     * Scoped to the activity, so it outlives this fragment's view and is shared with any fragment
     * requesting it the same way.
     */
    override val viewModel: IxdeRenViewModel by viewModel(ownerProducer = { requireActivity() })

    /**
     * Resolved lazily from the parent fragment; requireParentFragment throws if the fragment has
     * no parent.
     */
    val durationTracker: MusicControllerViewModel by lazy {
        requireParentFragment().getViewModel()
    }

    private val itemDecoration: SpaceItemDecoration by lazy {
        SpaceItemDecoration()
    }
    private val adapter: SearchHistoryAdapter by lazy {
        SearchHistoryAdapter(this)
    }

    override fun onDestroyView() {
        durationTracker.sendEvent(HaveAddedToVideoFlow)
        super.onDestroyView()
    }

    override fun onHiddenChanged(hidden: Boolean) {
        if (!hidden) {
            // Sent each time the fragment becomes visible again after being hidden.
            viewModel.onIntent(DeleteFollowParams)
        }
    }

    override fun onPause() {
        // Adds the time spent resumed, for example resumed at 1000 ms and paused at 4000 ms with
        // positionMs 500 gives 3500.
        durationTracker.positionMs = System.currentTimeMillis() - viewModel.timestamp + durationTracker.positionMs

        super.onPause()
    }

    override fun onResume() {

        viewModel.timestamp =  System.currentTimeMillis()
        super.onResume()
    }

    override fun initViews() {
        binding.rcv.applyDecoration(itemDecoration)

        // A click on delete-all sends AccountAction to the view model.
        com.bumptech.glide.ViewHelpers.setOnSingleClickListener(binding.tvDeleteAll, 0L, {
            viewModel.onIntent(AccountAction)
        }, 3)
    }

    override fun setupBinding(binding: AbstractSearchHistoryBinding) {
        binding.adapter = adapter
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_ve_music_search_history

    }

    override fun initArguments() {
        viewModel.loadHistory()
    }

    override fun initObservers() {
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch { MainFlowCollector(this@SearchHistoryFragment).collect() }
                launch { SoundListCollector(this@SearchHistoryFragment).collect() }
            }
        }
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.RESUMED) {
                // Collection stops whenever the fragment leaves RESUMED and restarts on the next
                // resume.
                launch { EventFlowCollector(this@SearchHistoryFragment).collect() }
            }
        }
    }

    fun logSoundDeleted(pos: Int, sound: Sound) {
        durationTracker.trackEvent(
            SelectMusicEvent(
                pos,
                AnalyticSoundScreen.SearchHistory,
                sound
            )
        )
    }

}
