/*
 * Hosts the trimming editor as a dialog with a background transition. It seeds its own
 * EditorViewModel with the clips, ratio, effects and mute state from the activity's view model. It
 * wires the timeline, tools, ratio and speed pickers and player surface to that view model.
 * Coroutines launched before the transition keep the selection, time text and tools in step with
 * the view model's flows, and some are tied to lifecycle states. Pinching the timeline zooms its
 * frame duration.
 */
package app.editor2

import action.EditorEvent
import app.trimming.PreparePlayer
import android.graphics.Bitmap
import android.graphics.Color
import android.view.SurfaceView
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.Group
import androidx.lifecycle.lifecycleScope
import app.editor.dialog.BaseBindingDialogFragment
import com.bumptech.glide.ViewHelpers
import com.google.android.material.card.MaterialCardView
import app.binding.TrimmingScreenBase as VideoEditBinding
import app.editor.EditorMainViewModel
import app.actions.ActionRunner
import androidx.lifecycle.repeatOnLifecycle
import gesture.OnScaleDragListener
import gesture.ScaleDragDetector
import io.ixteto.th.R
import io.ixteto.util.transition.BackgroundTransitionView
import kotlin.jvm.internal.m_2
import kotlin.properties.Delegates
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.viewmodel.dispatch
import app.editor.events.ZoomFrameDuration
import events.RefreshTimeline
import app.binding.TrimmingScreenBinding

class TrimmingDialog : BaseBindingDialogFragment<VideoEditBinding>(), OnScaleDragListener {
    val activityViewModel: EditorMainViewModel by activityViewModel()
    /**
     * The getter is renamed because the property's default JVM getter, getViewModel, would clash
     * with the explicit getViewModel function.
     */
    @get:JvmName("viewModelValue")
    val viewModel: EditorViewModel by viewModel()
    fun getViewModel(): EditorViewModel = viewModel
    /**
     * Renamed because the delegated property's getter would otherwise share the JVM signature of
     * the getBackgroundColor override.
     */
    @get:JvmName("backgroundColorValue")
    private val backgroundColor by lazy { Color.BLACK }
    /**
     * Lazy because requireContext throws until the fragment is attached; resources are read once,
     * on first use, and the value serves as the card width.
     */
    private val selectionPadding by lazy {
        requireContext().resources.getDimensionPixelSize(R.dimen.ve_editor_trimming_selection_padding)
    }
    private val dp1Px by lazy {
        requireContext().resources.getDimensionPixelSize(R.dimen.dp1)
    }

    val selectionBarWidth by lazy {
        requireContext().resources.getDimensionPixelSize(R.dimen.ve_editor_trimming_selection_bar_width)
    }

    /**
     * Created in onFragmentCreated and attached to the timeline in startEnterAnimation; reading it
     * earlier throws.
     */
    lateinit var scaleDragDetector: ScaleDragDetector

    /**
     * Set only after layout, from the post in startEnterAnimation; reading it before then throws
     * IllegalStateException.
     */
    var selectionViewTop: Int by Delegates.notNull()

    /**
     * Reads through binding, so it is valid only while the binding exists.
     */
    val clearViewGroup: Group
        get() = binding.groupClearView

    override fun getLayoutRes() = R.layout.dialog_ve_trimming

    override fun getBackgroundView(): BackgroundTransitionView {
        return binding.background
    }

    override fun getBackgroundColor() = backgroundColor

    override fun getImageBitmap(): Bitmap? {
        return activityViewModel.coverBitmap
    }

    override fun getImageView(): AppCompatImageView {
        return binding.ivCover
    }

    override fun getCardView(): MaterialCardView {
        return binding.cardSurfaceView
    }

    override fun getSurfaceView(): SurfaceView {
        return binding.surfaceView
    }

    /**
     * The transition card is as wide as the selection padding and one dp high.
     */
    override fun getCardWidth(): Int {
        return selectionPadding
    }

    override fun getCardHeight(): Int {
        return dp1Px
    }

    override fun onBeforeTransition() {
        lifecycleScope.launch {
            // While started: the selection, ratio, position, loading, strips, frame duration,
            // undo/redo and mute collectors (LaunchFeedJobs).
            launch { LifecycleCollector(this@TrimmingDialog)(this) }
            // The timeline's length, the time text and the tools follow the clips.
            launch { viewModel.videosState.collect { MaxDurationUpdater() } }
        }
        // Tied to no lifecycle state: the time text updates on every timeChanged emission until
        // lifecycleScope is cancelled on destroy.
        lifecycleScope.launch {
            viewModel.timeChanged.collect { updateTimeText() }
        }
        // While resumed: the loading dialog, the view model's effects and the editor's picked ratio.
        @Suppress("UNCHECKED_CAST")
        val resumedJobs = LaunchEditorJobs(this, null) as suspend kotlinx.coroutines.CoroutineScope.() -> Unit
        // repeatOnLifecycle starts these jobs each time the dialog reaches RESUMED and cancels
        // them when it drops below, so they restart after every resume.
        lifecycleScope.launch { repeatOnLifecycle(androidx.lifecycle.Lifecycle.State.RESUMED, resumedJobs) }
    }

    override fun onFragmentCreated() {
        scaleDragDetector = ScaleDragDetector(requireContext(), this)
        // Mute is true only when the activity volume is exactly 0.0; any other volume counts as
        // sound on.
        viewModel.initialize(
            activityViewModel.videoInfoList(),
            activityViewModel.ratio,
            activityViewModel.typedEffects,
            activityViewModel.volume.value == 0.0f
        )
        viewModel.setMetaData(sharedViewModel.metaData.value)
        viewModel.loadData()
    }

    override fun setupViews() {
        viewModel.dispatch(EditorEvent())
    }

    /**
     * Fades in the done and close buttons over 500 ms, with no delay.
     */
    override fun prepareTransition() {
        with(binding) {
            ViewHelpers.fadeIn(btnDone, 500L, 0L, 6)
            ViewHelpers.fadeIn(btnClose, 500L, 0L, 6)
        }
    }

    override fun startEnterAnimation() {
        super.startEnterAnimation()
        with(binding) {
            // post waits until the container is laid out, so the stored top is its laid-out
            // position rather than the pre-layout 0.
            containerSelection.post { selectionViewTop = containerSelection.top }
            scaleDragView.setDetector(scaleDragDetector)
            ViewHelpers.setOnSingleClickListener(btnClose, 0L, { dismiss() }, 3)
            ViewHelpers.setOnSingleClickListener(btnDone, 0L, { viewModel.applyChanges() }, 3)
            // A scroll the playback or an effect made (stamped as lastScrollTime) seeks nothing:
            // only the user's scroll pauses and seeks the player.
            segmentScrollView.setOnXChangedListener { x -> if (segmentScrollView.isScrollSettled()) viewModel.onScrollChanged(x) }
            ViewHelpers.setOnSingleClickListener(ivPlay, 0L, { viewModel.togglePlay() }, 3)
            soundView.setOnSoundChangedListener { TrimViewActions(this@TrimmingDialog, 4)() }
            ViewHelpers.setOnSingleClickListener(btnAddSound, 0L, { openSounds() }, 3)
            ViewHelpers.setOnSingleClickListener(btnUndo, 0L, { viewModel.undo() }, 3)
            ViewHelpers.setOnSingleClickListener(btnRedo, 0L, { viewModel.redo() }, 3)
            toolsView.setOnSplitClickListener { TrimViewActions(this@TrimmingDialog, 0)() }
            // The speed and ratio pickers are only made visible here; their own listeners below
            // apply the choice.
            toolsView.setOnSpeedClickListener { speedView.visibility = View.VISIBLE }
            toolsView.setOnDeleteClickListener { TrimViewActions(this@TrimmingDialog, 1)() }
            toolsView.setOnRatioClickListener { ratioView.visibility = View.VISIBLE }
            toolsView.setOnRotateClickListener { ActionRunner(14, toolsView, this@TrimmingDialog).invoke() }
            ratioView.setCurrentRatio(activityViewModel.ratio)
            ratioView.setOnRatioSelectedListener { ratio -> viewModel.changeRatio(ratio) }
            ratioView.setOnRatioToggleClickListener { TrimViewActions(this@TrimmingDialog, 2)() }
            speedView.setOnSpeedSelectedListener { speed -> viewModel.changeSpeed(speed) }
            speedView.setOnCancelSpeedClickListener { TrimViewActions(this@TrimmingDialog, 3)() }
            // Both speed views start from the first clip's speed, falling back to 1 when the list
            // is empty.
            val speed = activityViewModel.videoInfoList().firstOrNull()?.speed
                ?: 1f
            binding.toolsView.setCurrentSpeed(speed)
            binding.speedView.setCurrentSpeed(speed)
            val surfaceHolder = surfaceView.holder
            // The player is prepared only after every listener is set, using the surface view's
            // holder.
            viewModel.dispatch(PreparePlayer(surfaceHolder))
        }
    }

    /**
     * Delete is offered only when a clip is selected and there is more than one clip. For example,
     * one clip with a selection hides delete, while two clips with a selection show it.
     */
    fun updateSelectionState(hasSelection: Boolean) {
        val toolsView = binding.toolsView
        toolsView.setExistSelection(hasSelection)
        toolsView.setVisibleDelete(viewModel.videoList().size > 1 && hasSelection)
    }

    /**
     * Both times are formatted by m_2.u1 and joined as current/total.
     */
    fun updateTimeText() {
        binding.timeText = "${m_2.u1(viewModel.currentTime())}/${m_2.u1(viewModel.totalTime())}"
    }

    // The pinch on the timeline zooms its frame duration; the strips are rebuilt when it ends.

    override fun onScaleBegin() = Unit

    /**
     * The focus coordinates are ignored, so the zoom depends only on the scale factor of each
     * step.
     */
    override fun onScale(scaleFactor: Float, focusX: Float, focusY: Float) {
        viewModel.dispatch(ZoomFrameDuration(scaleFactor))
    }

    override fun onScaleEnd() {
        viewModel.dispatch(RefreshTimeline)
    }

    companion object {
        /** The dialog's binding, as the Java job bodies read it. */
        @JvmStatic
        fun requireBinding(dialog: TrimmingDialog) = dialog.binding as TrimmingScreenBinding

        @JvmStatic
        fun updateSelectionState(dialog: TrimmingDialog, hasSelection: Boolean) = dialog.updateSelectionState(hasSelection)
    }
}
