/*
 * Runs the video camera screen. It loads Koin modules and links the screen's scope, gives the
 * surface view to the view model on start and after permissions are granted, and releases the
 * camera on stop and destroy. Taps on the record buttons play Lottie animations, and their start
 * and end callbacks begin or stop recording and fade the bottom controls. Flows of recorded clips
 * and recorded duration update the previous, next and thumbnail views. Leaving asks for
 * confirmation when settings or clips would be lost, and destroy logs how long the front and back
 * cameras were used.
 */
package io.ixteto.ui.ve.camera.main

import search.pick.ClickListener
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.view.isGone
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.lifecycle.LiveData
import app.camera.CameraActionLambda
import app.camera.CameraActionLambda2
import app.camera.MultiActionLambda
import app.camera.LifecycleResumedCollector
import app.camera.LifecycleStartedCoroutine
import app.editor.action2.GrantedAllPermissions
import androidx.lifecycle.lifecycleScope
import app.viewmodel.BaseState
import cameraanalytics.CameraCloseEvent
import camerasurface.SurfaceViewHolder
import com.bumptech.glide.setOnSingleClickListener
import com.bumptech.glide.show
import app.binding.AbstractCameraRecordBinding as ActivityVeCameraBinding
import app.dialog.NeutralButton as CancelButtonStyle
import app.dialog.NegativeButton as DeleteButtonStyle
import app.ui.dialog.DialogHelper as CommonDialog
import durationanalytics.CameraDurationEvent
import extensions.addLottieListener
import tracking.logEvent
import extensions.playFromStart
import io.ixteto.core.data.model.Sound
import io.ixteto.lib.model.VideoInfo
import io.ixteto.th.R
import io.ixteto.ui.ve.view.CameraToolsView
import kotlin.math.abs
import kotlinx.coroutines.launch
import org.koin.android.ext.android.getKoin
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.context.loadKoinModules
import org.koin.core.qualifier.named
import app.camera.duration.DurationAdapter as RecordModeAdapter
import app.analytics3.ScreenViewEvent
import timer.isTimerOff
import vebase.VEBaseActivity
import app.camera.CameraViewModel as VECameraViewModel

class VECameraActivity : VEBaseActivity<ActivityVeCameraBinding>() {

    val viewModel: VECameraViewModel by viewModel()

    val viewModel2 get() = viewModel

    /**
     * A launched screen that returns RESULT_OK closes this one as well, and any other result
     * leaves the camera open.
     */
    val resultLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == RESULT_OK) {
                finish()
            }
        }

    /**
     * Built from the view model's record modes, so an adapter position is also an index into that
     * list, which initView and the item-changed listener rely on.
     */
    private val recordModeAdapter by lazy { RecordModeAdapter(this, viewModel.recordModes) }

    /**
     * Stays enabled, so every back press goes through confirmExit instead of closing the screen
     * directly.
     */
    val backPressedCallback by lazy {
        object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                confirmExit(this@VECameraActivity)
            }
        }
    }

    /**
     * True whenever the intent has the key, even if the value stored under it is null or not a
     * Sound.
     */
    private val hasPresetSound by lazy { intent.hasExtra("SoundKey") }

    /** Where the screen was opened from and how long each camera was used, sent when it closes. */
    private val recordAnalytics by lazy {
        CameraRecordAnalytics(viewModel.profileRepository, viewModel.isFrontCamera, lifecycleScope)
    }

    /** With every permission granted, the camera is set up on the screen's surface. */
    val activityResultLauncher =
        registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { granted ->
            if (granted.values.all { it }) {
                // If any permission is refused, neither step runs, and the surface is not set
                // until onStart runs again.
                viewModel.sendIntent(GrantedAllPermissions.INSTANCE)
                viewModel.setSurface(SurfaceViewHolder(binding.surfaceView))
            }
        }

    /** The view model's loading state shows the screen's progress overlay. */
    private fun observeUiState(state: LiveData<BaseState?>) {
        state.observe(this) { showLoading(it == true) }
    }

    override fun getLayoutId() = R.layout.activity_ve_camera

    override fun loadModules() {
        loadKoinModules(koinModules.value)
    }

    override fun observeData() {
        // Each new clip list updates the buttons first and then the thumbnail, which reads the
        // flow's current value rather than the emitted list.
        lifecycleScope.launch {
            viewModel.recordedVideos.collect { videos ->
                updateControlVisibility(videos)
                updatePreviewThumbnail(this@VECameraActivity)
            }
        }
        lifecycleScope.launch {
            viewModel.recordedDurationText.collect { duration ->
                updateDurationText(this@VECameraActivity, duration)
            }
        }

        observeUiState(viewModel.uiState)
        // The screen's collectors while it is started, and its effect and event observers while
        // it is resumed.
        lifecycleScope.launch { LifecycleStartedCoroutine(this@VECameraActivity)(this) }
        lifecycleScope.launch { LifecycleResumedCollector(this@VECameraActivity) }

        // Registered with this activity as lifecycle owner, so the callback is removed when the
        // activity is destroyed.
        onBackPressedDispatcher.addCallback(this@VECameraActivity, backPressedCallback)
    }

    override fun initView(savedInstanceState: Bundle?) {
        viewModel.isViewCreated = true
        binding.progressRecord.reset()
        with(binding.scrollViewMode) {
            setSlideOnFling(true)
            adapter = recordModeAdapter
            // The carousel opens on the index of the selected mode in the same list the adapter
            // shows.
            scrollToPosition(viewModel.recordModes.indexOf(viewModel.selectedRecordMode.value))
            setItemTransitionTimeMillis(100)
        }
        binding.setHasPresetSound(hasPresetSound)
    }

    override fun initData() {
        // Reading the lazy property creates the analytics object here, so hashTag, analyticType
        // and trackingCode are set before initialize runs.
        val analytics = recordAnalytics
        val hashTag = intent.getStringExtra("HashTagKey")
        val analyticType = intent.getStringExtra("AnalyticTypeKey")
        val trackingCode = intent.getStringExtra("AnalyticTrackingCodeKey")
        intent.getStringExtra("AnalyticPage")
        analytics.hashTag = hashTag
        analytics.analyticType = analyticType
        analytics.trackingCode = trackingCode
        recordAnalytics.initialize()

        // The typed getParcelableExtra exists from API 33. Older versions use the untyped call and
        // a safe cast, so an extra of another type gives null instead of throwing.
        val sound: Sound? =
            if (Build.VERSION.SDK_INT >= 33) {
                intent.getParcelableExtra("SoundKey", Sound::class.java)
            } else {
                intent.getParcelableExtra<Parcelable>("SoundKey") as? Sound
            }
        // The sound is set before initialize so that initialize sees it, and it is null when the
        // intent had no sound.
        viewModel.selectedSound.value = sound
        viewModel.initialize()
    }

    override fun initScope() {
        // The same module set that loadModules loads.
        val modules = koinModules.value
        loadKoinModules(modules)
        // getOrCreateScope returns the open scope with this id if there is one, so screens that
        // ask for the same id share it.
        val veScope = getKoin().getOrCreateScope("VEScopeId", named("VEScopeId"))
        scope.linkTo(veScope)
    }

    /**
     * Fades both record animations and the progress view to the same alpha over 200 ms, starting
     * from whatever alpha each view has.
     */
    fun setControlsAlpha(alpha: Float) {
        binding.lottieStartRecord
            .animate()
            .alpha(alpha)
            .setDuration(200)
            .start()
        binding.lottieStopRecord
            .animate()
            .alpha(alpha)
            .setDuration(200)
            .start()
        binding.progressRecord
            .animate()
            .alpha(alpha)
            .setDuration(200)
            .start()
    }

    override fun setupListeners() {
        // The close button and the back press take the same confirmation path.
        binding.btnClose.setOnSingleClickListener {
            confirmExit(this@VECameraActivity)
        }
        binding.toolsView.apply {
            setOnSpeedClickListener {
                viewModel.showSpeedOptions()
            }
            initTools()
            setOnTimerClickListener {
                MultiActionLambda(0, this@VECameraActivity, binding)(timerState.delaySeconds, null)
            }
            setOnFilterClickListener {
                viewModel.showFilters()
            }
            setOnBeautyClickListener {
                CameraActionLambda(this@VECameraActivity, 2)()
                viewModel.showBeautyOptions()
            }
            CameraToolsView.setOnEffectClickListener {
                CameraActionLambda(this@VECameraActivity, 5)()
            }
            setOnDurationClickListener {
                // Toggles the duration choices. updateControlVisibility also hides them as soon as
                // any clip exists.
                binding.durationGroupView.isVisible = !binding.durationGroupView.isVisible
            }
            setOnMusicClickListener {
                CameraActionLambda(this@VECameraActivity, 1)()
            }
            onSwitchCameraClick = { CameraActionLambda(this@VECameraActivity, 3)() }
            onFlashClick = { CameraActionLambda(this@VECameraActivity, 4)() }
        }

        binding.lottieTimer.addLottieListener(
            onEnd = {
                ClickListener(18, binding)(null)
            },
        )
        // Recording starts only when the start animation has finished, and the controls begin
        // fading as it starts. The stop animation stops recording as it starts and brings the
        // controls back when it ends.
        binding.lottieStartRecord.addLottieListener(
            onStart = {
                animateControlsIn()
            },
            onEnd = {
                viewModel.startRecording()
            },
        )
        binding.lottieStopRecord.addLottieListener(
            onStart = {
                viewModel.stopRecording()
            },
            onEnd = {
                animateControlsOut()
            },
        )
        // Both record buttons share one handler, which picks the animation from the recording
        // state rather than from the button that was tapped.
        binding.lottieStartRecord.setOnSingleClickListener(300L) {
            updateRecordingAnimations(this@VECameraActivity)
        }
        binding.lottieStopRecord.setOnSingleClickListener(300L) {
            updateRecordingAnimations(this@VECameraActivity)
        }
        binding.btnPrevious.setOnSingleClickListener(300L, CameraActionLambda2(this, 0))
        binding.btnNext.setOnSingleClickListener(action = CameraActionLambda2(this, 1))
        binding.btnGallery.setOnSingleClickListener(action = CameraActionLambda2(this, 2))
        binding.btnSwitchFacing.setOnSingleClickListener(action = CameraActionLambda2(this, 3))
        // The centred position goes to the view model unchanged, as an index into recordModes.
        binding.scrollViewMode.addOnItemChangedListener { _, position ->
            viewModel.selectRecordMode(position)
        }
        // Fades out the record modes that are not in the middle of the scroll view.
        binding.scrollViewMode.setItemTransformer { item, position ->
            item.alpha = 1f - abs(position) * 0.5f
        }
        binding.btnFlash.setOnSingleClickListener(action = CameraActionLambda2(this, 4))
    }

    override fun onStart() {
        super.onStart()
        // A new holder around the same surface view is handed over on every start, after onStop
        // released the previous one.
        viewModel.setSurface(SurfaceViewHolder(binding.surfaceView))
    }

    override fun onResume() {
        viewModel.resumeCamera()
        super.onResume()
        logEvent(ScreenViewEvent(viewModel.profileRepository.cachingProfileId, 21))
    }

    override fun onStop() {
        // When sdkManager gives null, nothing is released. Otherwise effect playback stops, the
        // camera closes and the surface is released, in that order.
        viewModel.sdkManager()?.let { manager ->
            manager.effectPlayer?.playbackStop()
            manager.closeCamera()
            manager.releaseSurface()
        }
        super.onStop()
    }

    override fun onPause() {
        // Leaving the foreground stops recording, pauses music and pauses effect playback. The
        // camera itself stays open until onStop.
        with(viewModel) {
            stopRecording()
            pauseMusic()
            sdkManager()?.effectPlayer?.playbackPause()
        }
        super.onPause()
    }

    override fun onDestroy() {
        with(viewModel) {
            sdkManager()?.let { manager ->
                manager.setCallback(null)
                manager.closeCamera()
                manager.releaseSurface()
            }
            // Cancels any running recording job, drops the reference and clears the pending record
            // event, so none of them outlives the screen.
            recordingJob?.cancel()
            recordingJob = null
            recordEvent.value = null
            musicPlayer().release()
        }
        val analytics = recordAnalytics
        val profileRepository = analytics.profileRepository
        // Logs up to three events: a total when any time was used, then one for each camera that
        // was used. For example, front 4000 and back 0 logs a total of 4000 and a front event of
        // 4000, but no back event.
        if (analytics.frontCameraDuration + analytics.backCameraDuration > 0L) {
            logEvent(
                CameraDurationEvent(
                    profileRepository.cachingProfileId,
                    kotlin.jvm.internal.m_2.u1(analytics.frontCameraDuration + analytics.backCameraDuration),
                    1,
                ),
            )
        }
        if (analytics.frontCameraDuration > 0L) {
            logEvent(
                CameraDurationEvent(
                    profileRepository.cachingProfileId,
                    kotlin.jvm.internal.m_2.u1(analytics.frontCameraDuration),
                    13,
                ),
            )
        }
        if (analytics.backCameraDuration > 0L) {
            logEvent(
                CameraDurationEvent(
                    profileRepository.cachingProfileId,
                    kotlin.jvm.internal.m_2.u1(analytics.backCameraDuration),
                    4,
                ),
            )
        }
        // The check keeps an already closed scope from being closed again. Only this screen's
        // scope is closed, not the one it was linked to in initScope.
        if (!scope.closed) {
            scope.close()
        }
        super.onDestroy()
    }

    companion object {
        const val DEFAULT_STATE = 0

        /**
         * Builds a 150 ms fade from alpha 1 to 0. Because the start value is given, a view that is
         * already faded jumps back to full alpha before it fades.
         */
        private fun fadeOutAnimator(view: View): ObjectAnimator {
            val animator = ObjectAnimator.ofFloat(view, "alpha", 1.0f, 0.0f)
            animator.duration = 150L
            return animator
        }

        /**
         * Every exit logs a close event first. With no sound, effect, filter or beauty selected,
         * timer 0 and speed 1, the screen closes at once unless clips exist, in which case it asks
         * before discarding them. Any other setting always brings up a confirmation, even when
         * there are no clips.
         */
        fun confirmExit(activity: VECameraActivity) {
            with(activity) {
                logEvent(CameraCloseEvent(viewModel.profileRepository.cachingProfileId))
                if (
                    viewModel.currentSound() == null &&
                    viewModel.selectedEffect.value == null &&
                    viewModel.selectedFilter.value == null &&
                    viewModel.selectedBeauty.value == null &&
                    viewModel.timerSeconds == 0 &&
                    viewModel.recordSpeed == 1f
                ) {
                    if (viewModel.hasRecordedVideos()) {
                        // The delete button finishes the screen, and cancel does nothing, which
                        // keeps the clips.
                        CommonDialog.create(
                            this,
                            getString(R.string.lose_all_video_title),
                            null,
                            DeleteButtonStyle,
                            CancelButtonStyle,
                            R.string.delete,
                            R.string.cancel,
                            { finish() },
                            {},
                            false,
                            false,
                        ).show()
                    } else {
                        finish()
                    }
                } else {
                    CommonDialog.create(
                        activity,
                        getString(R.string.camera_back_button_popup_title),
                        null,
                        DeleteButtonStyle,
                        CancelButtonStyle,
                        R.string.delete,
                        R.string.cancel,
                        { finish() },
                        {},
                        false,
                        false,
                    ).show()
                }
            }
        }

        /**
         * A tap is ignored when no recording time remains or when the timer, start or stop
         * animation is still playing, so these animations never overlap. A running recording plays
         * the stop animation. With no clips yet, the start animation plays, or the countdown when
         * a timer is set. After earlier clips, the stop animation runs backwards, or the countdown
         * plays.
         */
        fun updateRecordingAnimations(activity: VECameraActivity) {
            with(activity) {
                if (
                    viewModel.remainingDuration() > 0 &&
                    !binding.lottieTimer.isAnimating &&
                    !binding.lottieStartRecord.isAnimating &&
                    !binding.lottieStopRecord.isAnimating
                ) {
                    with(binding) {
                        when {
                            viewModel.isRecording.value -> {
                                lottieStopRecord.show()
                                lottieStopRecord.playFromStart()
                            }

                            !viewModel.hasRecordedVideos() -> {
                                if (isTimerOff(viewModel.timerSeconds)) {
                                    lottieStartRecord.playFromStart()
                                } else {
                                    lottieTimer.show()
                                    lottieTimer.playFromStart()
                                }
                            }

                            else -> {
                                if (isTimerOff(viewModel.timerSeconds)) {
                                    // Plays the stop animation backwards to get the record button back.
                                    lottieStopRecord.speed = -1f
                                    lottieStopRecord.playAnimation()
                                } else {
                                    lottieTimer.show()
                                    lottieTimer.playFromStart()
                                }
                            }
                        }
                    }
                }
            }
        }

        @JvmStatic
        fun updatePreviewThumbnail(activity: VECameraActivity) {
            val videos = activity.viewModel.recordedVideos.value
            if (videos.isNotEmpty()) {
                if (videos.size == 1) {
                    activity.binding.imgPrevious.setImageDrawable(null)
                } else {
                    val previewDrawable =
                        activity.viewModel.videoThumbnails.value
                            .firstOrNull {
                                it.first == videos[videos.lastIndex - 1].id
                            }?.second
                    activity.binding.imgPrevious.setImageBitmap(previewDrawable)
                }
            }
        }

        /**
         * Hides the label, keeping its space, only for the exact text 0:00. Any other text, null
         * included, stays visible and is bound as given.
         */
        fun updateDurationText(
            activity: VECameraActivity,
            duration: String?,
        ) {
            with(activity) {
                binding.tvRecordedDuration.isInvisible = duration == "0:00"
                binding.setRecordedDuration(duration)
            }
        }
    }

    /**
     * Fades every view of the bottom controls group from 1 to 0 together, plus the previous and
     * next buttons and their labels when they are visible. This runs as the start animation
     * begins.
     */
    fun animateControlsIn() {
        val controlAnimators =
            binding.bottomControlsGroup.referencedIds.map { resId ->
                fadeOutAnimator(binding.root.findViewById<View>(resId))
            }.toMutableList()
        if (binding.btnPrevious.isVisible) {
            controlAnimators.add(fadeOutAnimator(binding.btnPrevious))
            controlAnimators.add(fadeOutAnimator(binding.imgPrevious))
            controlAnimators.add(fadeOutAnimator(binding.root.findViewById(R.id.tvDelete)))
        }
        if (binding.btnNext.isVisible) {
            controlAnimators.add(fadeOutAnimator(binding.btnNext))
            controlAnimators.add(fadeOutAnimator(binding.root.findViewById(R.id.tvNext)))
        }

        AnimatorSet()
            .apply {
                playTogether(controlAnimators.toList())
                start()
            }
    }

    /**
     * Brings back only the bottom group, from 0 to 1 over 150 ms. The previous and next buttons
     * get their alpha back in updateControlVisibility when the clip list changes.
     */
    fun animateControlsOut() {
        val controlAnimators =
            binding.bottomControlsGroup.referencedIds.map { resId ->
                ObjectAnimator.ofFloat(binding.root.findViewById<View>(resId), "alpha", 0.0f, 1.0f).apply {
                    duration = 150L
                }
            }

        AnimatorSet()
            .apply {
                playTogether(controlAnimators)
                start()
            }
    }

    /**
     * Resets the alpha that the fades changed, then sets visibility from the clips. With no clips,
     * the previous button, its image and its delete label are invisible and the duration choices
     * are shown. Next and its label appear only once recordedDuration reaches 3000: 2999 keeps
     * them invisible, and 3000 shows them.
     */
    fun updateControlVisibility(list: List<VideoInfo>) {
        binding.apply {
            btnPrevious.alpha = 1.0f
            imgPrevious.alpha = 1.0f
            btnNext.alpha = 1.0f

            btnPrevious.isInvisible = list.isEmpty()
            imgPrevious.isInvisible = list.isEmpty()
            durationGroupView.isGone = list.isNotEmpty()
            btnNext.isInvisible = viewModel.recordedDuration() < 3000L
            // The buttons' words (the layout's labels over them) show only with them.
            root.findViewById<View>(R.id.tvDelete).apply { alpha = 1.0f; isInvisible = list.isEmpty() }
            root.findViewById<View>(R.id.tvNext).apply { alpha = 1.0f; isInvisible = btnNext.isInvisible }
        }
    }
}
