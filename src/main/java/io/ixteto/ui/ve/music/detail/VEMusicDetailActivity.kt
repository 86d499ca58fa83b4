/*
 * Shows one sound's detail screen for the video editor. initData reads the sound and the video's
 * length from the intent, stores them in the view model's saved state and starts it, or closes the
 * screen when either is missing. The waveform list, the range slider and the shown position are
 * kept in step: slider moves and start-position updates become a percent of the sound, and
 * scrollToProgress maps that percent to a list item. Playback pauses and resumes with the
 * activity. The view model's collectors start only after the enter animation has finished.
 */
package io.ixteto.ui.ve.music.detail

import app.viewmodel.dispatch
import android.animation.ValueAnimator
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import anim.AlphaUpdateListener
import vebase.VEBaseActivity as VeBaseActivity
import callbacks.BindingCallback
import databinding.ActivityVeMusicDetailBinding
import app.camera.MultiActionLambda
import io.ixteto.core.data.model.AnalyticSoundScreen
import io.ixteto.core.data.model.Sound
import io.ixteto.th.R
import kotlinx.coroutines.launch
import app.trimming.ViewModelFactoryProvider
import musicdetail.BackPressCallback
import musicdetail.LifecycleCollector
import musicdetail.MusicDetailClickHandler
import musicdetail.MusicDetailFactory
import musicdetail.MusicDetailScrollListener
import musicdetail.MusicDetailViewModel
import musicdetail.StartedStateCollector
import musicdetail.WaveformHeaderAdapter
import musicdetail.ItemsLambda
import musicdetail.WaveformItemAdapterFactory
import musicdetail.WaveformItemDecoration
import extensions.orZero
import playback.PauseAction
import playback.PlayAction
import app.dispatch2.CallbackDispatcher
import viewext.setupAdapter
import app.otp.verify.ProviderLambda as LinkAction
import app.video.metadata.VideoMetadataStore
import recycler.ListItem

class VEMusicDetailActivity : VeBaseActivity<ActivityVeMusicDetailBinding>() {
    /**
     * Built lazily without locking, so it must only be read from the main thread; the getter below
     * casts the value to MusicDetailViewModel.
     */
    val viewModelLazy = lazy(
        LazyThreadSafetyMode.NONE,
        ViewModelFactoryProvider(this, WaveformItemAdapterFactory.viewModelDefinition, 1)
    )
    val headerAdapter = lazy(WaveformItemAdapterFactory.headerAdapterCreator)
    val soundAdapter = lazy(MusicDetailFactory(this, 1))
    val layoutManager = lazy(MusicDetailFactory(this, 2))

    val backCallback = lazy(MusicDetailFactory(this, 0))

    var isSeekBusy = false

    /**
     * Renamed on the JVM so the property's getter does not clash with the getViewModel() override
     * below, which returns the same object.
     */
    @get:JvmName("viewModelValue")
    val viewModel: MusicDetailViewModel
        get() = viewModelLazy.value as MusicDetailViewModel

    /** The screen's view model, as its helpers read it (the base's view model of the screen). */
    override fun getViewModel(): MusicDetailViewModel = viewModel

    /** The video editor session's store that the chosen sound and its music effects go to (the camera follows its events). */
    val editorViewModel get() = LinkAction(this, 21).invoke() as VideoMetadataStore

    /** Keeps the list on the view model's start position (ms of the sound); the slider and the position follow (ProgressLambda). */
    @Suppress("UNCHECKED_CAST")
    suspend fun updateStartPosition(position: Long) {
        (musicdetail.ProgressLambda(this, null) as suspend (Any?) -> Unit)(position)
        val duration = viewModel.durationMs
        // Needs a positive duration to divide by, and leaves the list alone while isSeekBusy is
        // set; for example position 30000 of a 60000 ms sound scrolls to 50 percent.
        if (duration > 0 && !isSeekBusy) {
            scrollToProgress(position * 100f / duration)
        }
    }

    /** Shows the sound's waveform bars (ItemsLambda; once they show, the list seeks to the sound's start). */
    suspend fun submitWaveformData(items: List<ListItem>) {
        @Suppress("UNCHECKED_CAST")
        (ItemsLambda(this, null) as suspend (List<*>) -> Unit)(items)
    }

    /** [viewModel] under the waveform scroll listener's name. */
    val viewModel5: MusicDetailViewModel
        get() = viewModel

    /**
     * Wires the slider's three drag stages, the list's scroll listener and decoration, and
     * single-click handlers for the back button and the max label.
     */
    override fun setupListeners() {
        binding().also { binding ->
            binding.rangeSlider.also {
                it.setOnDragStartListener(BindingCallback(binding, 28))
                it.setOnDragChangeListener(CallbackDispatcher(this, 13))
                it.setOnDragEndListener(MultiActionLambda(1, binding, this))
            }

            binding.rcv.also {
                it.i(MusicDetailScrollListener(binding, this))
                it.h(WaveformItemDecoration(binding))
            }

            com.bumptech.glide.ViewHelpers.setOnSingleClickListener(binding.backButton, 0L, MusicDetailClickHandler(this, 0), 3)

            com.bumptech.glide.ViewHelpers.setOnSingleClickListener(binding.maxLabel, 0L, MusicDetailClickHandler(this, 1), 3)
        }

        // Registered with this activity as lifecycle owner, so the callback is only active while
        // the activity is started and is dropped when it is destroyed.
        onBackPressedDispatcher.addCallback(this, backCallback.value as BackPressCallback)
    }

    override fun onBindingCreated(binding: ActivityVeMusicDetailBinding) {
        binding.apply {
            sound = viewModel.currentSound()
            setListAdapter(headerAdapter.value as WaveformHeaderAdapter)
        }
    }

    override fun getLayoutId() = R.layout.activity_ve_music_detail

    override fun initData() {
        // The returns inside this block leave initData, and the elvis branch runs only when the
        // intent has no extras, so in every failure case the screen finishes before the view model
        // is started.
        intent.extras?.apply {
            val sound =
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    getParcelable("SoundKey", Sound::class.java)
                } else {
                    @Suppress("DEPRECATION")
                    getParcelable<Parcelable>("SoundKey") as? Sound
                }
            if (sound == null) {
                finish()
                return
            }
            // Sound and video duration are both checked before anything is stored, so start()
            // never runs on a half-filled saved state.
            val duration = getLong("DurationKey", 0L)
            if (duration <= 0L) {
                finish()
                return
            }
            // Multiplies the sound's runningTime by 1000 to give the ms value that the percent
            // math in this class divides by.
            viewModel.durationMs = sound.runningTime * 1000
            viewModel.savedStateHandle.d(sound, "sound")
            binding().sound = sound
            viewModel.savedStateHandle.d(duration.toInt(), "videoDuration")

            // A missing analytics screen falls back to Unknown and a missing index to 0, so
            // neither stops the screen.
            val screen =
                (if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    getParcelable("AnalyticScreenKey", AnalyticSoundScreen::class.java)
                } else {
                    @Suppress("DEPRECATION")
                    getParcelable<Parcelable>("AnalyticScreenKey") as? AnalyticSoundScreen
                }) ?: AnalyticSoundScreen.Unknown
            val index = getInt("AnalyticSoundIndex", 0)
            viewModel.savedStateHandle.d(screen, "screen")
            viewModel.savedStateHandle.d(index, "index")

            viewModel.start()
        } ?: finish()
    }

    override fun initViews(bundle: Bundle?) {
        binding().also { binding ->
            binding.rcv.also {
                it.setupAdapter(soundAdapter.value as WaveformItemAdapterFactory)
                it.layoutManager = layoutManager.value as LinearLayoutManager
            }

            // The cover starts at 80 percent size, and the animator below runs from 0.8 to 1 over
            // 450 ms, handing each value to its update listener.
            binding.coverImage.scaleX = 0.8f
            binding.coverImage.scaleY = 0.8f

            val animator = ValueAnimator.ofFloat(0.8f, 1f).apply {
                duration = 450
                addUpdateListener(
                    AlphaUpdateListener(binding, 2)
                )
            }

            animator.start()
        }
    }

    override fun onDestroy() {
        viewModel.releasePlayer()

        super.onDestroy()
    }

    override fun onEnterAnimationComplete() {
        // Both collectors start only once the enter animation is done, so state is first collected
        // after the transition.
        lifecycleScope.launch(block = StartedStateCollector(this, null))
        lifecycleScope.launch(block = LifecycleCollector(this, null))

        collectCommonEvents(viewModel.commonEvents)
    }

    override fun onPause() {
        super.onPause()
        // Pausing here and playing in onResume keep the sound from playing while the screen is not
        // in front.
        viewModel.dispatch(PauseAction)
    }

    override fun onResume() {
        super.onResume()
        viewModel.dispatch(PlayAction)
    }

    /**
     * Returns the first fully visible list position and that item's x on screen. When no view is
     * found for it, for example -1 on an empty list, the x becomes 0.
     */
    fun getCenteredItemPosition(): Pair<Int, Int> {
        val layoutManager = this.layoutManager.value as LinearLayoutManager
        val firstVisiblePosition = layoutManager.findFirstCompletelyVisibleItemPosition()

        return Pair(
            firstVisiblePosition,
            layoutManager.findViewByPosition(firstVisiblePosition)?.let {
                IntArray(2).also { locationOfItem ->
                    // x-coordinate of the item on screen
                    it.getLocationOnScreen(locationOfItem)
                }.get(0)
            }.orZero()
        )
    }

    fun scrollToProgress(percent: Float) {
        // curr is the sound position in ms for the percent; for example, 40 percent of 60000 ms is
        // 24000.
        val curr = viewModel.durationMs * percent / 100f
        val duration = viewModel.durationMs
        val videoDuration = viewModel.videoDurationMs()
        // From this percent on, the list is scrolled to its last item
        val offset = (duration - videoDuration) * 100f / duration
        val layoutManager = layoutManager
        // Below the offset, curr is turned into pixels by visibleWidth per video ms and then into
        // an item index by itemWidth. For example, 24000 ms with a 1000 px width, a 15000 ms video
        // and 10 px items gives item 160, placed at the list's left edge.
        when {
            percent >= offset -> {
                (layoutManager.value as LinearLayoutManager).scrollToPosition(
                    (headerAdapter.value as WaveformHeaderAdapter).itemCount - 1
                )
            }

            else -> {
                (layoutManager.value as LinearLayoutManager).scrollToPositionWithOffset(
                    (
                        curr * viewModel.visibleWidth() / viewModel.videoDurationMs()
                            / viewModel.itemWidth.value
                        ).toInt(), 0
                )
            }
        }
    }

    fun onSliderMoved(percent: Float) {
        // Pauses only when the player is playing, so no pause action is sent to a player that is
        // already stopped.
        if (viewModel.isPlaying()) {
            viewModel.dispatch(PauseAction)
        }
        // For example, 25 percent of a 60000 ms sound shows position 15000.
        binding().position =
            (viewModel.durationMs * percent / 100).toInt()

        scrollToProgress(percent)
    }

    companion object {
        const val DEFAULT_VALUE = 0

        /** The slider's move, in the static form of the drag-end callback. */
        @JvmStatic
        fun onSliderMoved(activity: VEMusicDetailActivity, percent: Float) = activity.onSliderMoved(percent)
    }
}
