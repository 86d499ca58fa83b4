/*
 * Hosts the video editor screen. It reads the clips, the sound and the aspect ratio from the
 * launching intent into the editor and timeline view models, then wires the player surface, tool
 * buttons, action panels and back handling to them. Most user input reaches the editor view model
 * as actions sent through sendAction, such as pausing, screenshots, effect resets and export
 * preparation. A MotionLayout switches the screen between its states. Its callbacks keep the
 * transitioning flag, adjust the preview and restart the cover-loading job after each transition.
 */
package io.ixteto.ui.ve.editor.main

import app.viewmodel.sendAction
import editor.action.PausePlayer
import editor.action.ResetToDefaultEffects
import editor.action.TakeScreenShot as ScreenShotAction
import editor.action.SetUpPlayer as SurfaceHolderAction
import android.animation.ValueAnimator
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import androidx.constraintlayout.motion.widget.MotionLayout
import androidx.core.os.BundleCompat
import androidx.lifecycle.lifecycleScope
import app.editor.dialog.VeBaseActivity
import app.binding.BaseVideoEditorBinding
import app.binding.ViewVeEditorFilterActionViewBinding as FilterActionBinding
import app.profile.actions.ItemClickListener
import com.bumptech.glide.setOnSingleClickListener
import com.bumptech.glide.c
import com.bumptech.glide.show
import effects2.ViewModelInitializer
import app.editor.ViewModelLaunchTask as CoverLoadCoroutine
import app.editor.EditorActionLambda
import app.editor.EditorBackCallback as EditorBackPressCallback
import app.editor.EditorClickHandler
import app.editor.EditorMainViewModel
import app.editor.EditorOverlayCallback
import app.editor.EditorStartedCoroutine
import app.editor.FragmentLifecycleCallbacks
import app.editor.ResumeJob as ResumedLifecycleJob
import app.editor.SizeAnimatorListener
import io.ixteto.core.data.model.Sound
import io.ixteto.data.model.VideoRatio
import io.ixteto.lib.element.PhotoEditorView
import io.ixteto.lib.model.VideoInfo
import io.ixteto.th.R
import io.ixteto.ui.ve.editor.action.VEditorHeaderActionView
import io.ixteto.ui.ve.editor.main.model.ScreenShotType
import io.ixteto.util.file.FileSaveHelper
import kotlinx.coroutines.Job
import kotlinx.coroutines.CoroutineScope
import editor.action.PrepareGifsForExport
import kotlinx.coroutines.launch
import listener.ViewClickListener
import photoeditor.PhotoEditorConfig
import photoeditor.PhotoEditorController
import runnables.ViewPostRunnable
import app.editor.LayoutReadyListener
import effect.timeline.EffectTimelineViewModel
import app.dispatch2.CallbackDispatcher

class VEditorActivity : VeBaseActivity(), MotionLayout.TransitionListener {
    /**
     * NONE mode does no locking, so the first read of viewModel or timelineController must not
     * race across threads; that first read builds the instance.
     */
    val viewModelLazy = lazy(LazyThreadSafetyMode.NONE) { ViewModelInitializer(this, null, 28).invoke() as EditorMainViewModel }
    val timelineControllerLazy = lazy(LazyThreadSafetyMode.NONE) { ViewModelInitializer(this, null, 29).invoke() as EffectTimelineViewModel }
    /**
     * These helpers come from EditorActionLambda with different selectors and are built on first
     * read, under the default synchronized lazy.
     */
    val stateHolder by lazy { EditorActionLambda(this, 5).invoke() }
    val toolbarHelper by lazy { EditorActionLambda(this, 8).invoke() }
    val menuController by lazy { EditorActionLambda(this, 7).invoke() }
    /**
     * Created eagerly because onResume registers it and onDestroy unregisters it, whether or not
     * it was used.
     */
    val fragmentCallbacks = FragmentLifecycleCallbacks(this)
    /**
     * Registered in setupListeners with this activity as owner, so the dispatcher drops it when
     * the activity is destroyed.
     */
    val backPressCallback by lazy { EditorActionLambda(this, 0).invoke() as EditorBackPressCallback }
    /**
     * The same instance is given to the photo editor controller and to its gesture handler in
     * initPhotoEditor.
     */
    val photoEditorListener by lazy { EditorActionLambda(this, 6).invoke() as EditorOverlayCallback }

    /**
     * Null until initPhotoEditor runs; until then screenshots and export send null in place of
     * overlay items.
     */
    var photoEditorController: PhotoEditorController? = null
    /**
     * True while a MotionLayout transition is moving or after dispatchScreenShot; it is cleared in
     * onTransitionCompleted or through isTakingScreenShot.
     */
    @JvmField var transitioning = false
    var isActive = false
    /**
     * Holds at most one cover load: it is cancelled when a transition starts and replaced when one
     * completes.
     */
    var coverLoadJob: Job? = null

    val viewModel: EditorMainViewModel
        get() = viewModelLazy.value
    val timelineController: EffectTimelineViewModel
        get() = timelineControllerLazy.value

    override fun layoutResId(): Int = R.layout.activity_ve_editor

    /**
     * Finishes the activity when there are no extras or no video list. Otherwise the list is
     * stored, a missing sound becomes a new Sound(), and a missing ratio leaves the view model's
     * own value. Both view models load only after this state is set.
     */
    override fun parseIntent() {
        // finish() returns Unit, so this expression finishes the activity and ends the call in one
        // step.
        val bundle = intent.extras ?: return finish()
        // API 33 and later use the typed getter; older versions fall back to the deprecated
        // untyped one, with a safe cast for the single values.
        val videos =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                BundleCompat.getParcelableArrayList(bundle, "VideoListKey", VideoInfo::class.java)
            } else {
                @Suppress("DEPRECATION")
                bundle.getParcelableArrayList<VideoInfo>("VideoListKey")
            }
        // toList copies the ArrayList into a read-only list. An empty list still passes this
        // check, so the editor opens with no videos.
        videos?.toList()?.let { list ->
            val sound =
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    bundle.getParcelable("SoundKey", Sound::class.java)
                } else {
                    @Suppress("DEPRECATION")
                    bundle.getParcelable("SoundKey") as? Sound
                }
            val ratio =
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    bundle.getParcelable("VideoRatioKey", VideoRatio::class.java)
                } else {
                    @Suppress("DEPRECATION")
                    bundle.getParcelable("VideoRatioKey") as? VideoRatio
                }
            viewModel.videoInfosState.value = list
            viewModel.selectedSoundState.value = sound ?: Sound()
            ratio?.let { viewModel.videoRatio = it }
            timelineController.load()
            viewModel.load()
            // Returns before the finish() below, which is reached only when the video list is
            // null.
            return
        }
        finish()
    }

    /**
     * Sends the surface holder to the view model so the player can draw on it. The layout listener
     * is added inside runCatching, so any exception while adding it is swallowed.
     */
    override fun initViews(savedInstanceState: Bundle?) {
        viewModel.sendAction(
            SurfaceHolderAction((requireBinding() as BaseVideoEditorBinding).surfaceView.holder)
        )
        val previewView = (requireBinding() as BaseVideoEditorBinding).photoEditor
        runCatching {
            previewView.viewTreeObserver.addOnGlobalLayoutListener(LayoutReadyListener(previewView, this, previewView))
        }
    }

    /**
     * Each tool button gets an EditorClickHandler with its own selector. Single-click listeners
     * are used everywhere except rotateIcon, which takes a plain click listener.
     */
    override fun setupListeners() {
        val binding = requireBinding() as BaseVideoEditorBinding

        with(binding.playerControls) {
            btnMusic.setOnSingleClickListener { EditorClickHandler(this@VEditorActivity, 0).invoke(it) }
            btnEffect.setOnSingleClickListener { EditorClickHandler(this@VEditorActivity, 1).invoke(it) }
            btnSticker.setOnSingleClickListener { EditorClickHandler(this@VEditorActivity, 2).invoke(it) }
            btnFilter.setOnSingleClickListener { EditorClickHandler(this@VEditorActivity, 3).invoke(it) }
            btnText.setOnSingleClickListener { EditorClickHandler(this@VEditorActivity, 4).invoke(it) }
            btnTrim.setOnSingleClickListener { EditorClickHandler(this@VEditorActivity, 5).invoke(it) }
        }

        binding.closeButton.setOnSingleClickListener { EditorClickHandler(this, 6).invoke(it) }
        binding.rotateIcon.setOnClickListener(ViewClickListener(this, 12))
        binding.saveButton.setOnSingleClickListener { EditorClickHandler(this, 7).invoke(it) }
        binding.surfaceView.setOnSingleClickListener { EditorClickHandler(this, 8).invoke(it) }
        // Makes the activity itself the transition listener, so the onTransition methods below run
        // on every change of state.
        binding.motionLayout.setTransitionListener(this)

        binding.editorActionView.apply {
            onTextClicked = EditorActionLambda(this@VEditorActivity, 1)
            onVolumeClicked = EditorActionLambda(this@VEditorActivity, 2)
            onEffectClicked = EditorActionLambda(this@VEditorActivity, 3)
            onRemoveMusicClicked = EditorActionLambda(this@VEditorActivity, 4)
        }

        binding.filterAction.apply {
            filterListener = EditorClickHandler(this@VEditorActivity, 9)
        }

        binding.effectAction.apply {
            effectListener = CallbackDispatcher(this@VEditorActivity, 11)
            onDeleteAction = ItemClickListener(13, this@VEditorActivity, this)
            onRedoAction = EditorClickHandler(this@VEditorActivity, 10)
            onUndoAction = EditorClickHandler(this@VEditorActivity, 11)
        }

        onBackPressedDispatcher.addCallback(this, backPressCallback)
    }

    /**
     * Both coroutines run in lifecycleScope and are cancelled when the activity is destroyed.
     */
    override fun observeData() {
        val binding = requireBinding() as BaseVideoEditorBinding
        lifecycleScope.launch(block = EditorStartedCoroutine(binding, this))
        lifecycleScope.launch(block = ResumedLifecycleJob(this, null) as suspend CoroutineScope.() -> Unit)
        requireViewModelOverlay(viewModel::start)
    }

    /**
     * A cover load left over from the previous transition is cancelled as soon as a new transition
     * starts.
     */
    override fun onTransitionStarted(motionLayout: MotionLayout?, startId: Int, endId: Int) {
        coverLoadJob?.cancel()
    }

    /**
     * Runs on every progress step; it only marks the transition as running.
     */
    override fun onTransitionChange(motionLayout: MotionLayout?, startId: Int, endId: Int, progress: Float) {
        transitioning = true
    }

    /**
     * Branches on whether editorActionView is visible. When visible, it applies c with dp12 to the
     * cover and the surface and shows the stroke. When hidden, it resets the header title, scrolls
     * the filter list, applies dp0 and resets the effects. Either way a fresh cover load starts.
     */
    override fun onTransitionCompleted(motionLayout: MotionLayout?, state: Int) {
        transitioning = false
        val binding = requireBinding() as BaseVideoEditorBinding

        if (isEditorActionVisible()) {
            binding.ivCoverSurface.c(R.dimen.dp12)
            binding.surfaceView.c(R.dimen.dp12)
            binding.strokeSurface.show()
        } else {
            binding.editorActionView.setTitle(VEditorHeaderActionView.ActionTitle.DEFAULT)
            viewModel.selectedEffectId?.let { effectId ->
                runCatching {
                    // Only a numeric id scrolls the list, to position + 1; for example, id "4"
                    // scrolls to position 5. Non-numeric ids are skipped, and runCatching swallows
                    // a failed cast or scroll.
                    effectId.toIntOrNull()?.let { position ->
                        (binding.filterAction.binding as FilterActionBinding).rcvFilter.smoothScrollToPosition(position + 1)
                    }
                }
            }
            binding.ivCoverSurface.c(R.dimen.dp0)
            binding.surfaceView.c(R.dimen.dp0)
            // Default effects are restored only on this branch, when the editor action view is not
            // visible.
            viewModel.sendAction(ResetToDefaultEffects.INSTANCE)
        }

        // Cancelling before launching keeps a single cover load running.
        coverLoadJob?.cancel()
        coverLoadJob = lifecycleScope.launch(block = CoverLoadCoroutine(binding, this, null) as suspend CoroutineScope.() -> Unit)
    }

    /**
     * Left empty; the TransitionListener interface requires it.
     */
    override fun onTransitionTrigger(motionLayout: MotionLayout?, triggerId: Int, positive: Boolean, progress: Float) {
    }

    /**
     * Callbacks are unregistered and view model resources released before the superclass tears the
     * activity down.
     */
    override fun onDestroy() {
        supportFragmentManager.unregisterFragmentLifecycleCallbacks(fragmentCallbacks)
        viewModel.releaseResources()
        super.onDestroy()
    }

    /**
     * The player is paused before the superclass handles the pause.
     */
    override fun onPause() {
        viewModel.sendAction(PausePlayer.INSTANCE)
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        // Unregistering first stops repeated resumes from registering the same callbacks twice.
        // With true, they also receive events from child fragments.
        supportFragmentManager.unregisterFragmentLifecycleCallbacks(fragmentCallbacks)
        supportFragmentManager.registerFragmentLifecycleCallbacks(fragmentCallbacks, true)
    }

    /**
     * Sets a transparent ARGB_8888 bitmap of width × height as the view's source, at 4 bytes per
     * pixel; for example, 1080 × 1920 takes 8,294,400 bytes. Width and height must be positive or
     * createBitmap throws.
     */
    fun initPhotoEditor(view: PhotoEditorView, width: Int, height: Int) {
        view.source.let {
            val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
            Canvas(bitmap).apply { drawColor(Color.TRANSPARENT) }
            it.setImageBitmap(bitmap)
        }

        // The controller is built only on the first call, while the listeners below are attached
        // again on every call.
        if (photoEditorController == null) {
            photoEditorController =
                PhotoEditorConfig(this, view)
                    .apply { container = (requireBinding() as BaseVideoEditorBinding).photoEditor }
                    .let(::PhotoEditorController)
        }

        photoEditorController?.apply {
            listener = photoEditorListener
            gestureHandler.listener = photoEditorListener
        }

        FileSaveHelper(this)
    }

    /**
     * Sets transitioning, pauses the player and sends the screenshot request with the overlay
     * items. The flag stays set until the next transition completes or isTakingScreenShot is
     * cleared.
     */
    fun dispatchScreenShot(type: ScreenShotType) {
        transitioning = true
        viewModel.sendAction(PausePlayer.INSTANCE)
        viewModel.sendAction(ScreenShotAction(type, photoEditorController?.editorState?.items))
    }

    // The screen's state under the names its lambdas read.

    val viewModel3: EditorMainViewModel
        get() = viewModel

    /** Whether a screenshot of the preview is being taken: set until the next transition completes. */
    var isTakingScreenShot: Boolean
        get() = transitioning
        set(value) {
            transitioning = value
        }

    /** Hides a view of the editor's chrome (the tool row, the back button) while a panel is open. */
    fun hideView(view: View) {
        // INVISIBLE keeps the view's space in the layout, unlike GONE, so neighbouring views do
        // not shift.
        view.visibility = View.INVISIBLE
    }

    /**
     * Counterpart of hideView.
     */
    fun showView(view: View) {
        view.visibility = View.VISIBLE
    }

    /** Hands the overlay elements to the view model, which prepares their animations and opens the export. */
    fun exportWithElements() {
        viewModel.sendAction(PrepareGifsForExport(photoEditorController?.editorState?.items))
    }

    /**
     * Only VISIBLE counts; both INVISIBLE and GONE return false. onTransitionCompleted uses this
     * to choose its branch.
     */
    fun isEditorActionVisible(): Boolean {
        val binding = requireBinding() as BaseVideoEditorBinding
        return binding.editorActionView.visibility == View.VISIBLE
    }

    companion object {
        /**
         * A tool opens only with videos to edit: with none it says so and returns true, and the
         * tool does nothing.
         */
        @JvmStatic
        fun handleShowEmpty(activity: VEditorActivity): Boolean {
            // Returns false as soon as viewModel.videoInfos has any entry; otherwise it shows the
            // ve_editor_no_videos text as a snackbar.
            if (activity.viewModel.videoInfos.isNotEmpty()) return false
            activity.showSnackbar(activity.getString(R.string.ve_editor_no_videos))
            return true
        }

        const val DEFAULT_FLAG = 0

        /**
         * Animates from the view's current measuredHeight to targetHeight over 200 ms. Before the
         * view's first measure, measuredHeight is 0, so the animation starts from 0.
         */
        @JvmStatic
        fun animateViewHeight(
            activity: VEditorActivity,
            view: ImageView,
            targetHeight: Int,
        ) {
            val animator = ValueAnimator.ofInt(view.measuredHeight, targetHeight).apply {
                duration = 200L
                // SizeAnimatorListener gets the view and the animator on each update.
                addUpdateListener(SizeAnimatorListener(0, view, this))
            }
            animator.start()
        }

        /**
         * True only when the MotionLayout's current state is effectState or filterState.
         */
        @JvmStatic
        fun isEffectOrFilterState(activity: VEditorActivity): Boolean =
            (activity.requireBinding() as BaseVideoEditorBinding).let { binding ->
                binding.motionLayout.currentState == R.id.effectState ||
                        binding.motionLayout.currentState == R.id.filterState
            }

        /**
         * post queues the runnable to run later on the view's UI thread, not during this call; the
         * two helpers differ only in the selector they pass.
         */
        @JvmStatic
        fun postRefreshFirst(view: View) {
            view.post(ViewPostRunnable(view, 3))
        }

        @JvmStatic
        fun postRefreshSecond(view: View) {
            view.post(ViewPostRunnable(view, 2))
        }
    }
}
