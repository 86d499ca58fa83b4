/*
 * Shows sound search results in a list and relays taps, saves and plays to two view models: its
 * own SearchViewModel (playerViewModel) and the parent fragment's MusicControllerViewModel
 * (searchViewModel). Observers restart whenever the lifecycle reaches STARTED or RESUMED. Pausing,
 * hiding, saving and playing all stop playback in both models first. Pausing also adds the time
 * since onResume to the controller's running total.
 */
package app.calendar.search

import app.viewmodel.sendEvent
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import app.sound.event.SoundEvent
import app.binding.BaseRecyclerViewBinding
import app.decoration.SpacingItemDecoration
import app.dispatch.BackStackListener
import app.dispatch.MusicControllerViewModel
import app.editor.dialog.BaseAnimatedFragment
import app.music.category.SoundItemListener
import app.music.category.SoundListAdapter
import app.util.LazyValues
import io.ixteto.core.data.model.AnalyticSoundScreen
import io.ixteto.core.data.model.Sound
import io.ixteto.th.R
import kotlinx.coroutines.launch
import lz.f0_2
import music.event.PlayMusicEvent
import music.event.ReleasePlayer
import music.event.SelectMusicEvent
import music.event.StopMusicEvent as StopMusic
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

class SearchResultFragment: BaseAnimatedFragment<BaseRecyclerViewBinding>(),
    SoundItemListener
{

    // Koin view model scoped to this fragment; it receives the SelectSound, StopSound and
    // DetectBindShimmer events and keeps the resume timestamp.
    val playerViewModel: SearchViewModel by viewModel()

    // Resolved from the parent fragment on first use, so it is shared with that parent;
    // requireParentFragment throws IllegalStateException if there is no parent.
    val searchViewModel: MusicControllerViewModel by lazy {
        requireParentFragment().getViewModel<MusicControllerViewModel>()
    }

    // Gets this fragment as its SoundItemListener, so list taps, saves and plays call back into
    // the methods below.
    private val adapter: SoundListAdapter by lazy {
        SoundListAdapter(this)
    }

    // All three spacings use the same dp16 size; the fragment must be attached when this is first
    // read, or requireContext() throws.
    private val decoration: SpacingItemDecoration by lazy {
        val context = requireContext()
        val dimensionPixelSize = context.resources.getDimensionPixelSize(R.dimen.dp16)
        val dimensionPixelSize1 = context.resources.getDimensionPixelSize(R.dimen.dp16)
        val dimensionPixelSize2 = context.resources.getDimensionPixelSize(R.dimen.dp16)
        SpacingItemDecoration(dimensionPixelSize, dimensionPixelSize1, dimensionPixelSize2)
    }

    override fun initViews() {
        // The binding must already be set here, or the !! throws NullPointerException.
        val view = binding!!.rcv
        LazyValues.addItemDecoration(view, decoration)
    }

    /** Listens to the sheet's pages while this page's view is there (removed with it). */
    private val backStackListener = BackStackListener(1, this)

    override fun initListeners() {
        n0().c(backStackListener)
    }

    override fun onDestroyView() {
        n0().removeOnBackStackChangedListener(backStackListener)
        super.onDestroyView()
    }

    override fun setupBinding(binding: BaseRecyclerViewBinding) {
        binding.setAdapter(adapter)
    }

    override fun getLayoutId(): Int = R.layout.fragment_ve_music_search_result

    override fun initArguments() {
        playerViewModel.start()
    }

    override fun initObservers() {
        lifecycleScope.launch {
            // repeatOnLifecycle runs each block every time the lifecycle reaches the given state
            // and cancels it when the state is left, so these observers stop while in the
            // background and restart afterwards.
            repeatOnLifecycle(Lifecycle.State.STARTED, StartedObservers(this@SearchResultFragment, null))
        }

        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.RESUMED, ResumedObservers(this@SearchResultFragment, null))
        }
    }

    override fun onSoundClick(
        itemId: String,
        sound: Sound
    ) {
        // Local selection comes first, then the controller is asked to play, then the click is
        // tracked with the controller's profile id and the sound id.
        playerViewModel.sendEvent(SelectSound(sound.id))

        searchViewModel.sendEvent(
            PlayMusicEvent(
                sound,
            )
        )

        val viewModel = searchViewModel
        val id = sound.id
        f0_2.trackEvent(SoundEvent(viewModel.getCachingProfileId2(), id, 7, 0))
    }

    override fun onSoundSaved(sound: Sound) {
        // Playback stops before the controller's position is read, and that position is reported
        // with the sound id.
        stopPlayback()
        searchViewModel.reportSoundTime(
            sound.id,
            searchViewModel.getFormattedPosition()
        )
    }

    override fun onSoundPlayed(
        position: Int,
        sound: Sound
    ) {
        // Both players stop before the controller receives the list position, the current query as
        // the analytics screen, and the sound.
        stopPlayback()
        searchViewModel.sendEvent(
            SelectMusicEvent(
                position,
                AnalyticSoundScreen.SearchResult(
                    searchViewModel.searchQuery.value
                ),
                sound
            )
        )
    }

    override fun onHiddenChanged(hidden: Boolean) {
        // Only hiding acts; showing the page again does nothing here.
        if (hidden) {
            stopPlayback()
            playerViewModel.sendEvent(DetectBindShimmer(searchViewModel.searchQuery.value))
        }
    }

    override fun onPause() {
        stopPlayback()
        // Adds the time spent on this screen since the last resume.
        val controller = searchViewModel
        val previousMillis = controller.positionMs
        val player = playerViewModel
        // Example: onResume sets viewStartMillis to 10000, the pause comes at 14000 and positionMs
        // was 2000, so positionMs becomes 6000; each resume/pause pair adds to the total.
        controller.positionMs = System.currentTimeMillis() - player.viewStartMillis + previousMillis
        super.onPause()
    }

    override fun onResume() {
        playerViewModel.viewStartMillis = System.currentTimeMillis()
        super.onResume()
    }

    override fun onDestroy() {
        // Sent only in onDestroy, not in onDestroyView, so recreating the view alone does not
        // trigger it.
        searchViewModel.postEvent(ReleasePlayer)
        super.onDestroy()
    }

    // Shared by the save, play, hide and pause paths so that both view models stop together.
    fun stopPlayback() {
        playerViewModel.sendEvent(StopSound)
        searchViewModel.sendEvent(StopMusic)
    }
}
