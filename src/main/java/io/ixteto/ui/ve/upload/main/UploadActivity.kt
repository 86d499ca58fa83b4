/*
 * An Android screen for posting a video. It reads an upload argument and a saved feed draft from
 * the intent and passes them to two view models: one for the post (entity, hashtags, caption) and
 * one for the video editor and players. It builds a photo editor over the player and a hashtag
 * list, and runs a motion layout whose trigger values move the sticker layer. Taps go to
 * UploadActionHandler instances told apart by an index, and coroutines launched in
 * observeViewModels push view model state back into the views. Playback pauses on pause and the
 * players are released on destroy.
 */
package io.ixteto.ui.ve.upload.main

import android.animation.ValueAnimator
import android.content.res.Resources
import android.os.Bundle
import android.widget.FrameLayout
import androidx.activity.result.contract.ActivityResultContracts
import androidx.constraintlayout.motion.widget.MotionLayout
import androidx.core.content.IntentCompat
import androidx.core.text.bold
import androidx.core.text.buildSpannedString
import androidx.core.view.ViewCompat
import androidx.core.view.WindowCompat
import androidx.lifecycle.lifecycleScope
import vebase.VEBaseActivity as VeBaseActivity
import com.bumptech.glide.ViewHelpers
import app.binding.ChatScreenBinding
import screen.VideoPreviewViewModel as VideoMainViewModel
import app.upload2.HashTagAdapter
import io.ixteto.core.data.model.feed.FeedEntity
import io.ixteto.data.model.UploadArgument
import io.ixteto.th.R
import io.ixteto.util.file.FileSaveHelper
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import app.upload3.UploadValueProvider
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import app.ui.outline.ClipOutlineProvider
import photoeditor.PhotoEditorController as PhotoEditor
import photoeditor.PhotoEditorConfig as PhotoEditorBuilder
import events.PlayerViewsEvent as BindPlayerViews
import events.ResumeEvent as EnterThumbnailSelection
import events.PlayEvent as PausePlayback
import recycler.attachAdapter
import symbols.SelectedSymbolsAdapter
import upload.PhotoEditorListener
import app.upload3.UploadActionHandler
import app.upload3.UploadRepository
import app.upload3.UploadTouchListener
import app.upload3.CaptureScreenshotHandler
import app.upload3.UploadBackPressedCallback
import app.upload3.LifecycleCollectorCoroutine
import app.upload3.ActivityHashtagCollector
import app.upload3.ActivityFlowCollector
import app.upload3.ProfileStateCollector
import app.upload3.observeFeedHashtags
import app.upload3.UploadTitleTextWatcher
import app.ui.thumbnail.ListItemState
import app.viewmodel.dispatch
import app.ui.ActivityResultHandler

class UploadActivity : VeBaseActivity<ChatScreenBinding>() {

    /**
     * Read lazily from the intent extras; null when the extra is missing, in which case
     * loadSavedArguments skips the whole upload-argument branch.
     */
    private val uploadArgument by lazy { intent.getSerializableExtraCompat<UploadArgument>(Constants.EXTRA_KEY_UPLOAD_ARGUMENT) }
    /**
     * An existing post to edit; when present it becomes the view model's entity and its view type.
     */
    private val feedEntity by lazy { intent.getSerializableExtraCompat<FeedEntity>(Constants.EXTRA_KEY_UPLOAD_DRAFT) }

    /**
     * The JVM name is changed because the explicit getUploadViewModel() below would otherwise
     * clash with the property's generated getter of the same signature.
     */
    @get:JvmName("uploadViewModelValue")
    val uploadViewModel: UploadRepository by viewModel(parameters = { parametersOf() })
    fun getUploadViewModel(): UploadRepository = uploadViewModel
    val editorViewModel: VideoMainViewModel by viewModel(parameters = { parametersOf() })
    private val onBackPressedCallback by lazy { UploadBackPressedCallback(this) }
    private val editorState by lazy { SelectedSymbolsAdapter(this) }
    /**
     * Taps on hashtag rows are handled by UploadActionHandler with index 9.
     */
    val hashTagAdapter by lazy { HashTagAdapter(UploadActionHandler(this, 9)) }
    private val uploadOptions by lazy { ListItemState() }
    /**
     * These stay Lazy wrappers rather than values: layoutOffsets is passed as a Lazy to the
     * keyboard listener, and applyMotionTranslation is called on the Lazy itself.
     */
    val layoutOffsets = lazy(UploadValueProvider(this, 2))
    val stickerOffsetHelper = lazy(UploadValueProvider(this, 8))
    val motionStateHelper = lazy(UploadValueProvider(this, 6))
    /** The title field's one watcher: the hint step detaches and attaches it again (UploadDescriptionCoroutine). */
    @JvmField val titleWatcher = lazy { UploadValueProvider(this, 13)() as UploadTitleTextWatcher }
    var scrollOffset: Float = 0f
    /**
     * Computed once on first read; the provider's result is cast, so a non-Int value fails at that
     * first read.
     */
    val maxTagCount: Int by lazy { UploadValueProvider(this, 12)() as Int }
    private val toolbarState by lazy { UploadValueProvider(this, 7)() as Float }
    private val thumbnailTitle by lazy { UploadValueProvider(this, 9)() as Float }
    private val tagChangeListener by lazy { TagChangeListener(this) }
    /**
     * Registered in a field initializer, so the contract is in place before the activity starts,
     * as AndroidX requires for registerForActivityResult.
     */
    private val activityResultLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult(), ActivityResultHandler(this, 8))

    /**
     * Null until initViews builds it.
     */
    var photoEditor: PhotoEditor? = null
    private val photoEditorListener by lazy { PhotoEditorListener(this) }

    /**
     * Start and end sizes and margins for the title, the video cover and the emoji, used as the
     * pairs that the thumbnail layout moves between.
     */
    private fun createThumbnailLayoutOffsets() = ThumbnailLayoutOffsets(
        startWordWidth = 60.px, startVideoCoverSize = 95.px,
        startEmojiSize = 45.px, endTitleSize = 96.px, endVideoCoverSize = 134.px,
        endEmojiSize = 61.px, endTitleMargin = 64.px, startTitleMargin = 133.px,
        startVideoCoverMargin = 113.px, endVideoCoverMargin = 126.px,
    )

    private val motionListener by lazy {
        object : MotionLayout.TransitionListener {
            /**
             * Sum of the trigger values received since the current transition started.
             */
            private var offset = 0f

            override fun onTransitionStarted(p0: MotionLayout?, p1: Int, p2: Int) {
                offset = 0f
            }

            override fun onTransitionChange(p0: MotionLayout?, p1: Int, p2: Int, p3: Float) {
                // p1 and p2 are the transition's state ids, not steps: the selection's views keep
                // their places, so the layer stays over the player, moved only by the triggers.
                val metrics = Resources.getSystem().displayMetrics
                // Uses the whole display's size from system resources, not the window's, together
                // with the summed trigger offset.
                stickerOffsetHelper.applyMotionTranslation(
                    this@UploadActivity, metrics.widthPixels,
                    metrics.heightPixels, offset
                )
            }

            /**
             * Nothing is reset here, so the offset keeps its last sum until the next transition
             * starts.
             */
            override fun onTransitionCompleted(p0: MotionLayout?, p1: Int) {
            }

            override fun onTransitionTrigger(p0: MotionLayout?, p1: Int, p2: Boolean, p3: Float) {
                // Trigger values add up within the current transition; the offset is reset when
                // the next transition starts.
                offset += p3
            }
        }
    }

    /**
     * Built on first use by the window insets listener set up in setupClickListeners.
     */
    private val keyboardListener by lazy { KeyboardListener(window) }

    /**
     * Animates the layout's height from its measured height to [targetHeight].
     */
    fun animateHeight(layout: FrameLayout, targetHeight: Int) {
        // Starts from the measured height, so a layout that has not been measured yet animates
        // from 0. For example, measured 300 and target 500 gives heights rising from 300 to 500
        // over 200 ms.
        val animator = ValueAnimator.ofInt(layout.measuredHeight, targetHeight)
        animator.duration = 200L
        animator.addUpdateListener {
            // The layout params are assigned again on every frame, because changing the height
            // field alone would not request a new layout.
            layout.layoutParams = layout.layoutParams.apply { height = animator.animatedValue as Int }
        }
        animator.start()
    }

    override fun getLayoutResId(): Int = R.layout.activity_upload

    override fun bindViewData(binding: ChatScreenBinding) {
        binding.adapter = editorState
        binding.setItem(uploadOptions)
        val currentEntity = uploadViewModel.currentEntity()
        // An edited post shows its own reply and save flags. A new post starts with both set to
        // true.
        if (currentEntity != null) {
            binding.muted = currentEntity.isAllowReply
            binding.online = currentEntity.isAllowSave
        } else {
            binding.muted = true
            binding.online = true
        }
    }

    override fun loadSavedArguments() {
        uploadArgument?.let { safeUploadArg ->
            uploadViewModel.savedArguments.save(
                safeUploadArg, "SAVED_UPLOAD_ARG"
            )
            // A hashtag such as "travel" becomes a bold "#travel" followed by a space; a blank or
            // missing hashtag sets the flow to null.
            uploadViewModel.fontHolderFlow.value = safeUploadArg.hashTag?.takeIf { it.isNotBlank() }?.let {
                buildSpannedString {
                    bold {
                        append("#${safeUploadArg.hashTag}")
                    }
                    append(" ")
                }
            }
            // A blank or missing hashtag sets the tag list to null, matching the span above.
            uploadViewModel.tagFlow.value = safeUploadArg.hashTag?.takeIf { it.isNotBlank() }?.let { listOf(it) }
            // The video path is saved before prepare() is called on the editor view model.
            editorViewModel.pathStore.save(safeUploadArg.videoPath, "SAVED_VIDEO_PATH")
            editorViewModel.prepare()
        }

        // Handled separately from the upload argument, so when both extras are present the
        // argument's values are applied first and the draft's entity is set after them.
        feedEntity?.let { feedDraft ->
            uploadViewModel.viewTypeValue = feedDraft.viewType
            uploadViewModel.setEntity(feedDraft)
        }
        // Runs whether or not either extra was present.
        uploadViewModel.load()
    }

    companion object {
        const val INITIAL_STATE: Int = 0

        /** Read by ChatDetailClickListener 2. */
        const val REQUEST_CODE = 0

        /** Animates [view]'s width and height to [size] (px): the delete view grows under a dragged element. */
        @JvmStatic
        fun resizeView(activity: UploadActivity, view: FrameLayout, size: Any?) {
            // Starts from the view's current width. A null or non-number size fails the cast
            // before any animation starts.
            val animator = ValueAnimator.ofInt(view.width, (size as Number).toInt())
            animator.duration = 200L
            animator.addUpdateListener(app.editor.SizeAnimatorListener(1, view, animator))
            animator.start()
        }
    }

    override fun initViews(savedInstanceState: Bundle?) {

        val layout = binding.mediaBinding
        // Shows the editor view model's bitmap as it is at this moment; later changes to that
        // value are not applied here.
        layout.elementEditorView.source.setImageBitmap(editorViewModel.bitmapMain.value)
        val builder = PhotoEditorBuilder(this, layout.elementEditorView).apply {
            cardView = layout.cardView
        }
        // Assigned here, so code reading photoEditor before initViews runs gets null.
        photoEditor = PhotoEditor(builder).apply {
            setOnPhotoEditorListener(photoEditorListener)
            saver = FileSaveHelper(this@UploadActivity)
        }

        // A local copy of binding that shadows the property for the rest of the method.
        val binding = binding
        // With no item animator, changes to the hashtag list appear at once without change
        // animations.
        binding.rcvHashTag.itemAnimator = null
        attachAdapter(binding.rcvHashTag, hashTagAdapter)

        binding.motionLayout.addTransitionListener(
            motionListener
        )
        // Editing an existing post hides the thumbnail hint and the tag row, and relabels the
        // badge and the upload button with the modify text.
        if (uploadViewModel.isEditing()) {
            ViewHelpers.gone(binding.tvSelectThumbnail)
            binding.badgeText.text = getString(R.string.modify)
            binding.btnUpload.text = getString(R.string.modify)
            ViewHelpers.gone(binding.tvTagTitle)
            ViewHelpers.gone(binding.tvTag)
        }


        // Together with clipToOutline below, the player view is drawn only inside the outline this
        // provider gives.
        binding.mediaBinding.mainPlayerView.outlineProvider =
            ClipOutlineProvider(this, 3)
        binding.mediaBinding.mainPlayerView.clipToOutline = true
        // Both player views are handed to the editor view model in one event.
        editorViewModel.dispatch(
            BindPlayerViews(
                binding.mediaBinding.mainPlayerView,
                binding.mediaBinding.thumbnailPlayerView
            )
        )
    }


    override fun setupClickListeners() {
        // Each view gets its own handler index.
        ViewHelpers.setOnSingleClickListener(binding.tvWhoSeeTitle, 0L, UploadActionHandler(this, 0), 3)
        ViewHelpers.setOnSingleClickListener(binding.tvTagTitle, 0L, UploadActionHandler(this, 1), 3)
        ViewHelpers.setOnSingleClickListener(binding.btnUpload, 0L, UploadActionHandler(this, 2), 3)
        ViewHelpers.setOnSingleClickListener(binding.btnBack, 0L, UploadActionHandler(this, 3), 3)
        ViewHelpers.setOnSingleClickListener(binding.ivPreview, 0L, UploadActionHandler(this, 4), 3)
        // The word over the cover's place takes the cover's tap once the ready player shows there instead of the cover.
        ViewHelpers.setOnSingleClickListener(binding.tvSelectThumbnail, 0L, UploadActionHandler(this, 4), 3)

        binding.mediaBinding.root.apply {
            // The empty listener makes the media root clickable, so it consumes taps that would
            // otherwise reach the views beneath it.
            setOnClickListener {}
            ViewHelpers.setOnSingleClickListener(binding.mediaBinding.mainPlayerView, 0L, UploadActionHandler(this@UploadActivity, 5), 3)
            ViewHelpers.setOnSingleClickListener(binding.mediaBinding.ivAddText, 0L, UploadActionHandler(this@UploadActivity, 6), 3)
            ViewHelpers.setOnSingleClickListener(binding.mediaBinding.tvCancel, 0L, UploadActionHandler(this@UploadActivity, 7), 3)
            ViewHelpers.setOnSingleClickListener(binding.mediaBinding.tvDone, 0L, CaptureScreenshotHandler(this@UploadActivity, binding.mediaBinding, 1), 3)
        }
        // Touches on the thumbnail card go to UploadTouchListener rather than to a click listener.
        binding.mediaBinding.cardThumbnail.setOnTouchListener(UploadTouchListener(this))
        // The typed text goes to the view model, which searches the hashtag being typed.
        binding.inputField.addTextChangedListener(titleWatcher.value)
        binding.mediaBinding.motionLayout.setListener { }


        // The content is drawn behind the system bars, so keyboard and bar insets are handled by
        // the listener below, and its return value becomes the insets result.
        WindowCompat.setDecorFitsSystemWindows(window, false)
        ViewCompat.setOnApplyWindowInsetsListener(binding.root) { _, insets ->
            keyboardListener.setupKeyboardListeners(
                insets, layoutOffsets
            )
        }
        // Added with this activity as lifecycle owner, so the callback is removed when the
        // activity is destroyed.
        onBackPressedDispatcher.addCallback(this, onBackPressedCallback)
    }

    override fun observeViewModels() {
        lifecycleScope.launch {
            // collectLatest cancels any unfinished handling of an earlier list when a newer track
            // list arrives.
            editorViewModel.tracks.collectLatest { tracks ->
                uploadOptions.submitList(tracks as List<recycler.ListItem>)
            }
        }

        lifecycleScope.launch {
            editorViewModel.actualVisibleWidthPx.collect {
            }
        }

        // Both view models are started before the collectors below are launched.
        uploadViewModel.start()
        editorViewModel.start()
        // The screen's collectors (effects, loading, the preview's effects) run while it is resumed.
        lifecycleScope.launch { LifecycleCollectorCoroutine(this@UploadActivity) }
        // The hashtag search's rows go to the hashtag list.
        lifecycleScope.launch { ActivityHashtagCollector(this@UploadActivity)() }
        // The caption field follows the post's text (an edited post's own caption).
        lifecycleScope.launch { ActivityFlowCollector(this@UploadActivity)() }
        // The tagged friends' label follows the friend-tag screen's answer.
        lifecycleScope.launch { ProfileStateCollector(this@UploadActivity) }
        // The who-can-see label follows the chosen audience.
        lifecycleScope.launch { observeFeedHashtags() }
        // Once the player is ready the preview image fades and the player and element views show.
        lifecycleScope.launch(block = tr.CollectPlayerReadyLambda(this@UploadActivity, null))
        // The state flows of both view models are bound to the screen the same way.
        bindStates(uploadViewModel.state)
        bindStates(editorViewModel.state)
    }

    override fun onDestroy() {
        // The players are released before the base class tears down the activity.
        editorViewModel.releasePlayers()
        super.onDestroy()
    }

    override fun onPause() {
        // Playback pauses every time the screen leaves the foreground.
        editorViewModel.dispatch(PausePlayback)
        super.onPause()
    }

    override fun shouldLoadModules(): Boolean = false

    /** Opens the friend-tag screen; its result comes back to [activityResultLauncher]'s callback. */
    val brisaNoLauncher
        get() = activityResultLauncher

    /** The preview's rounded corners (px). */
    val cornerRadiusState: Lazy<Float> = lazy { UploadValueProvider(this, 11)() as Float }

    /** The frame strip's drag bounds: its left margin and its right end. */
    @JvmName("thumbnailTitleValue")
    fun getThumbnailTitle(): Float = thumbnailTitle

    /**
     * Computed once from UploadValueProvider index 7 and cached.
     */
    @JvmName("toolbarStateValue")
    fun getToolbarState(): Float = toolbarState

    /**
     * Switches to thumbnail selection: fades out the preview, shows the thumbnail hint
     * and moves the motion layout on.
     */
    fun showThumbnailSelection() {
        // The motion layout is sent back to its start state after the view model gets the
        // thumbnail-selection event.
        ViewHelpers.fadeIn(binding.ivPreview, 0L, 0L, 7)
        ViewHelpers.show(binding.tvSelectThumbnail)
        editorViewModel.dispatch(EnterThumbnailSelection)
        binding.motionLayout.transitionToStart()
    }

}
