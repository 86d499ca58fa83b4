package app.camera

import app.editor.action2.AddVideoSegmentFromGallery
import app.editor.action2.ApplyAR
import app.editor.action2.ApplyBeauty
import app.editor.action2.ApplySound
import action.ChangeDuration
import app.editor.action2.ChangeSpeed
import app.editor.action2.ChangeTimer
import app.editor.action2.ClearEffect
import app.editor.action2.EditorAction
import app.editor.action2.GetLatestPicture
import app.editor.action2.NavigateToEditor
import camerasurface.SurfaceViewHolder
import io.ixteto.ui.ve.view.CameraToolsView
import app.editor.action2.GrantedAllPermissions
import app.editor.action2.JumpToStopAnimation
import app.editor.action2.OpenCamera
import app.editor.action2.PrepareSdk
import app.editor.action2.RemoveLastSegment
import app.editor.action2.RemoveMetaData
import app.editor.action2.SaveCameraFacingSetting
import app.editor.action2.StartRecord
import app.editor.action2.StopRecord
import app.editor.action2.SwitchFacing
import app.editor.action2.SwitchFlashlightState
import app.editor.action2.UpdateMusicThumbnail
import app.analytics2.AnalyticsEvent
import analytics.send
import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import androidx.core.content.ContextCompat
import ar.EffectClearFlow
import app.ar.EffectFileFlow
import app.ar.EffectListFlow
import app.ar.EffectLoaderFlow
import app.ar.VideoFrameFlow
import app.prefs2.AuthLocalRepo
import app.viewmodel.BaseViewModel
import app.viewmodel.BaseState
import androidx.lifecycle.LiveData
import androidx.lifecycle.asLiveData
import com.fenriro.sdk.camera.Facing
import com.fenriro.sdk.manager.FenriroSdkManager
import com.google.android.exoplayer2.DeviceInfo
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.MediaMetadata
import com.google.android.exoplayer2.PlaybackException
import com.google.android.exoplayer2.PlaybackParameters
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.Timeline
import com.google.android.exoplayer2.Tracks
import com.google.android.exoplayer2.metadata.Metadata
import com.google.android.exoplayer2.text.Cue
import com.google.android.exoplayer2.text.CueGroup
import com.google.android.exoplayer2.trackselection.TrackSelectionParameters
import com.google.android.exoplayer2.video.VideoSize
import app.crashlytics.CrashReporter
import app.effects3.FenriroEffectHelper
import app.effects3.Effect
import app.slideshow.LatestGalleryThumbnailFlow
import io.ixteto.core.data.model.Sound
import io.ixteto.core.data.model.isNotValid
import io.ixteto.data.model.AnalyticCamera
import io.ixteto.data.model.VideoRatio
import io.ixteto.data.repo.video.VideoSoundRepository
import io.ixteto.lib.model.VideoInfo
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.SharingStarted
import androidx.lifecycle.viewModelScope
import app.editor.action2.VideoAction
import app.editor.action2.RecordEnabledAction
import android.graphics.Bitmap
import app.recording2.RecordingPaths
import app.sound.GenerateSoundWaveformUseCase
import app.sound.WaveformResult2
import editor.trimmer.FrameHolder
import app.util2.CoroutineLauncher
import kotlin.math.max
import app.viewmodel.hideLoading

/** ViewModel for the camera screen with filters, effects, and recording. */
class CameraViewModel(
    @JvmField val appContext: Context,
    val authRepo: AuthLocalRepo,
    @JvmField val veRepo: VideoSoundRepository,
    private val variableStore: FrameHolder,
    private val getLatestPictureBitmapUseCase: LatestGalleryThumbnailFlow,
    applyCameraFilter: EffectFileFlow,
    val applyCameraBeautyUseCase: EffectListFlow,
    val applyCameraArUseCase: EffectLoaderFlow,
    private val clearCameraEffectUseCase: EffectClearFlow,
    private val getPreviousThumbnailUseCase: VideoFrameFlow,
    private val saveSoundToLocalUseCase: GenerateSoundWaveformUseCase,
) : BaseViewModel<EditorAction>(0), Player.Listener {

    /**
     * Holds null until the SDK manager is set; getCameraManager() and every camera call guarded by
     * ?. do nothing until then.
     */
    @JvmField val cameraManagerState = MutableStateFlow<FenriroSdkManager?>(null)
    @JvmField val isLoadingState = MutableStateFlow(false)

    /**
     * The screen's state: whether it shows its loading overlay, from the permissions' grant until
     * the SDK's camera manager exists.
     */
    override val uiState: LiveData<BaseState?> =
        combine(isLoadingState, cameraManagerState) { loading, manager -> (loading && manager == null) as BaseState? }.asLiveData()
    /**
     * Emits only after a manager exists: the loading flag (EnabledFlagSuspend), so the screen
     * learns when the camera is set up while it still loads.
     */
    val uiStateFlow = combine(
        cameraManagerState.filterNotNull(),
        isLoadingState,
        EnabledFlagSuspend() as suspend (FenriroSdkManager, Boolean) -> Boolean
    ).distinctUntilChanged()


    /**
     * Built on first access, which is the first beauty apply in ThumbnailFlowCollector.
     */
    val lazyCameraConfig = lazy {
        FenriroEffectHelper
    }
    /**
     * The player is created on the first getPlayer() call, using the application context.
     */
    private val lazyPlayer = lazy {
        ExoPlayer.Builder(appContext).build()
    }

    @JvmField val lock = Object()

    private var isFlashlightOn: Boolean = false
    private var startTimeMillis: Long = 0L

    /** Stores the Sound object selected by the User**/
    private val selectedSoundState = MutableStateFlow<Sound?>(null)
    val soundState = MutableStateFlow<Sound?>(null)
    val soundStateFlow = soundState.filterNotNull()

    private val _clips = MutableStateFlow<List<VideoInfo>>(emptyList())
    val clips: StateFlow<List<VideoInfo>> = _clips.asStateFlow()

    private val _draft = MutableStateFlow<Effect?>(null)
    val draft: StateFlow<Effect?> = _draft.asStateFlow()

    private val _pendingEffect = MutableStateFlow<Effect?>(null)
    val pendingEffect: StateFlow<Effect?> = _pendingEffect.asStateFlow()

    private val _pendingFilter = MutableStateFlow<Effect?>(null)
    val pendingFilter: StateFlow<Effect?> = _pendingFilter.asStateFlow()

    /**
     * Recording limit in milliseconds. The default of 15_000 matches one of durationOptions.
     */
    private val _recordingDurationMs = MutableStateFlow(15_000L)
    val recordingDurationMs = _recordingDurationMs.asStateFlow()
    var selectedFilterIndex: Int = 0
    var recordingJob: Job? = null
    val durationOptions = listOf(60_000L, 30_000L, 15_000L)

    /**
     * The initial facing comes from the saved preference, so the view model starts in sync with
     * SaveCameraFacingSetting.
     */
    private val _isFrontCamera = MutableStateFlow(veRepo.isFrontCamera())
    val isFrontCamera: StateFlow<Boolean> = _isFrontCamera.asStateFlow()

    private val _selectedRatio = MutableStateFlow<List<VideoRatio>>(emptyList())
    val videoRatio = _selectedRatio.asStateFlow()

    private val _progressMs = MutableStateFlow(0L)
    val progress = _progressMs.asStateFlow()

    private val _isFlashRequested = MutableStateFlow(false)
    val torchRequested = _isFlashRequested.asStateFlow()

    private val _isFlashAvailable = MutableStateFlow(false)
    val isFlashAvailable = _isFlashAvailable.asStateFlow()

    /**
     * Subtracted from wall-clock time in getElapsedTime before dividing by speed.
     */
    private val latencyOffsetMs = 330L
    var playbackSpeed = 1f

    /**
     * Only the sound is emitted. Clip or flash changes re-run the combine, but
     * distinctUntilChanged drops them unless the sound also changed.
     */
    val combinedState = combine(
        selectedSoundState,
        _clips,
        _isFlashRequested
    ) { sound, videos, flashRequested ->
        sound
    }.distinctUntilChanged()

    /**
     * Lets the start-record analytics event go out once per view model.
     */
    private var isFirstRecordingStart = true
    /**
     * The first ChangeDuration updates the limit but sends no analytics event.
     */
    private var skipNextSeekEvent = true
    val recordedClipList = arrayListOf<Pair<String, String>>()
    /**
     * Built from the values at construction. selectedSoundState is declared above, so getSound()
     * is safe here and returns null. With the 15_000 default, duration is 15.
     */
    var analyticsEvent = AnalyticCamera(
        soundId = getSound()?.id,
        timer = selectedFilterIndex,
        speed = playbackSpeed,
        sec = _recordingDurationMs.value.toInt() / 1000,
    )

    /**
     * From API 33 the media read permissions replace the storage ones. hasAllPermissions needs
     * every entry granted.
     */
    val requiredPermissions = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
        arrayOf<String>(
            Manifest.permission.CAMERA,
            Manifest.permission.RECORD_AUDIO,
            Manifest.permission.READ_MEDIA_VIDEO,
            Manifest.permission.READ_MEDIA_IMAGES,
        )
    } else {
        arrayOf(
            Manifest.permission.CAMERA,
            Manifest.permission.RECORD_AUDIO,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE,
        )
    }

    @JvmField val lazyExoPlayer = lazy {
        CameraEventCallback(this)
    }

    private var selectedRatio: VideoRatio? = null
    @JvmField var videoInfo: VideoInfo? = null

    private var effectJob: Job? = null

    fun hasClips(): Boolean {
        return clips.value.isNotEmpty()
    }

    /**
     * Sum of clip durations in milliseconds; 0 when there are no clips.
     */
    fun getTotalRecordedDuration(): Long = _clips.value.sumOf { it.durationMs }

    fun hasAllPermissions(): Boolean {
        return requiredPermissions.all {
            ContextCompat.checkSelfPermission(appContext, it) == PackageManager.PERMISSION_GRANTED
        }
    }

    /**
     * The torch is turned back on before effect playback resumes. turnOnFlashlight still requires
     * isFlashAvailable.
     */
    fun resumePlayback() {
        if (torchRequested.value) {
            turnOnFlashlight()
        }
        getCameraManager()?.effectPlayer?.playbackPlay()
    }

    fun setFacing(facing: Facing) {
        // Updated before calling the manager, so isFrontCamera.value passed below is already the
        // new facing.
        _isFrontCamera.value = (facing == Facing.FRONT)
        getCameraManager()?.setCameraFacing(facing, isFrontCamera.value)
    }

    private var pendingSoundId: String? = null

    private var pendingPlayback: Boolean = false

    override fun onCues(cueGroup: CueGroup) {
    }

    override fun onCues(cues: List<Cue>) {
    }

    override fun onDeviceInfoChanged(deviceInfo: DeviceInfo) {
    }

    override fun onDeviceVolumeChanged(volume: Int, muted: Boolean) {
    }

    override fun onEvents(player: Player, events: Player.Events) {
    }

    override fun onIsLoadingChanged(isLoading: Boolean) {
    }

    override fun onIsPlayingChanged(isPlaying: Boolean) {
    }

    override fun onLoadingChanged(isLoading: Boolean) {
    }

    override fun onMediaItemTransition(mediaItem: MediaItem?, reason: Int) {
    }

    override fun onMediaMetadataChanged(mediaMetadata: MediaMetadata) {
    }

    override fun onMetadata(metadata: Metadata) {
    }

    override fun onPlayWhenReadyChanged(playWhenReady: Boolean, reason: Int) {
    }

    override fun onPlaybackParametersChanged(playbackParameters: PlaybackParameters) {
    }

    override fun onPlaybackStateChanged(playbackState: Int) {
        // Clears the loading indicator only for a playback that asked for it; other READY
        // transitions are ignored.
        if (playbackState == Player.STATE_READY && pendingPlayback) {
            hideLoading()
            pendingPlayback = false
        }
    }

    override fun onPlaybackSuppressionReasonChanged(playbackSuppressionReason: Int) {
    }

    override fun onPlayerError(error: PlaybackException) {
        // An error also ends the pending playback, so the loading indicator does not stay up.
        if (pendingPlayback) {
            hideLoading()
            pendingPlayback = false
        }
    }

    override fun onPlayerErrorChanged(error: PlaybackException?) {
    }

    override fun onPlayerStateChanged(playWhenReady: Boolean, playbackState: Int) {
    }

    override fun onPositionDiscontinuity(reason: Int) {
    }

    override fun onPositionDiscontinuity(
        oldPosition: Player.PositionInfo,
        newPosition: Player.PositionInfo,
        reason: Int
    ) {
    }

    override fun onRenderedFirstFrame() {
    }

    override fun onRepeatModeChanged(repeatMode: Int) {
    }

    fun onSeekProcessed() {
    }

    override fun onShuffleModeEnabledChanged(shuffleModeEnabled: Boolean) {
    }

    override fun onSkipSilenceEnabledChanged(skipSilenceEnabled: Boolean) {
    }

    override fun onSurfaceSizeChanged(width: Int, height: Int) {}

    override fun onTimelineChanged(timeline: Timeline, reason: Int) {
    }

    override fun onTrackSelectionParametersChanged(parameters: TrackSelectionParameters) {
    }

    override fun onTracksChanged(tracks: Tracks) {
    }

    override fun onVideoSizeChanged(videoSize: VideoSize) {}

    override fun onVolumeChanged(volume: Float) {
    }

    override fun onAvailableCommandsChanged(availableCommands: Player.Commands) {
    }

    override fun onStart() {
        CoroutineLauncher.launchInScopeSecond(this, TrimDurationCheck(this, null) as suspend CoroutineScope.() -> Unit)
        setSound(getSound())
    }

    override suspend fun processIntent(intent: EditorAction) {
        when (intent) {
            is PrepareSdk -> {
                val surfaceView = intent.surfaceView
                // The two steps run in separate scopes, so their relative order is left to
                // CoroutineLauncher.
                CoroutineLauncher.launchInScopeThird(this, CheckCameraReady(this, null) as suspend CoroutineScope.() -> Unit)
                CoroutineLauncher.launchInScopeFourth(this, InitFenriroSdk(this, surfaceView, null) as suspend CoroutineScope.() -> Unit)
            }

            is GrantedAllPermissions -> {
                isLoadingState.value = true
            }

            is OpenCamera -> {
                // Does nothing when the manager is not set yet. Facing follows the saved
                // preference before the camera opens.
                val camera = getCameraManager()
                camera?.let {
                    setFacing(if (veRepo.isFrontCamera()) Facing.FRONT else Facing.BACK)
                    camera.openCamera()
                }
            }

            is StartRecord -> {
                val camera = getCameraManager()
                camera?.startVideoRecording(
                    RecordingPaths.getRecordingPath(appContext),
                    hasAllPermissions(),
                    null,
                    playbackSpeed,
                )
                // action is the limit in seconds, e.g. 30_000 ms gives 30.
                if (isFirstRecordingStart) {
                    isFirstRecordingStart = false
                    val analyticsEvent = AnalyticsEvent(
                        userId = authRepo.getCachingProfileId(),
                        action = (_recordingDurationMs.value / 1000).toInt(),
                        eventId = 19
                    )
                    analyticsEvent.send()
                }
            }

            is StopRecord -> {
                stopRecording()
            }

            is SwitchFacing -> {
                // Without all permissions, neither the facing change nor the event happens.
                if (hasAllPermissions()) {
                    val camera = getCameraManager()
                    camera?.let {
                        if (it.getCameraFacing() == Facing.FRONT) setFacing(Facing.BACK)
                        else setFacing(Facing.FRONT)
                    }

                    // setFacing has already updated _isFrontCamera, so this reports the new side.
                    // If the manager is null, the event still goes out with the unchanged side.
                    val analyticsEvent = AnalyticsEvent(
                        userId = authRepo.getCachingProfileId(),
                        action = if (_isFrontCamera.value) "front" else "back",
                        eventId = 20
                    )
                    analyticsEvent.send()
                }
            }

            is SwitchFlashlightState -> {
                // This toggles the availability flag, not the torch request.
                // turnOn/turnOffFlashlight act only while it is true.
                _isFlashAvailable.value = isFlashAvailable.value.not()
            }

            is SaveCameraFacingSetting -> {
                veRepo.setFrontCamera(intent.isFront)
            }

            is GetLatestPicture -> {
                CoroutineLauncher.launchInScopeFirst(this) { getLatestPictureBitmapUseCase(Unit).collect { latestPicture.value = it } }
            }

            is AddVideoSegmentFromGallery -> {
                selectedRatio = intent.videoRatio

                sendEffect(JumpToStopAnimation.INSTANCE)

                val info = intent.videoInfo
                CoroutineLauncher.launchInScopeSecond(this, SaveVideoInfo(this, true, info, null) as suspend CoroutineScope.() -> Unit)

                // The id and gallery type are kept so RemoveLastSegment can drop the entry by id.
                recordedClipList.add(Pair(intent.videoInfo.id, intent.galleryType))

                val analyticsEvent = AnalyticsEvent(
                    userId = authRepo.getCachingProfileId(),
                    action = intent.galleryType,
                    ratio = selectedRatio?.toString(),
                    duration = if (info.duration != 0) info.duration else 0,
                    videoId = info.videoId,
                    msg = intent.totalDuration,
                )
                analyticsEvent.send()
            }

            is RemoveLastSegment -> {
                // Removes the newest clip. Every recordedClipList entry with its id goes. If ids
                // repeat, the clip taken from _clips is the first match, which may not be the last
                // one.
                val currentClips = _clips.value
                if (currentClips.isNotEmpty()) {
                    val toRemove = currentClips.lastOrNull()
                    if (toRemove != null) {
                        recordedClipList.removeAll { it.first == toRemove.id }
                        _clips.value = clips.value.toMutableList().apply {
                            // Only the first clip with the same id is removed
                            val index = indexOfFirst { it.id == toRemove.id }
                            if (index != -1) removeAt(index)
                        }
                        // Tells the view to drop metadata for the removed id.
                        sendEffect(RemoveMetaData(toRemove.id))
                    }
                }
            }

            // The camera is set up (its SDK manager exists): the loading overlay goes.
            is RecordEnabledAction -> isLoadingState.value = false

            is ClearEffect -> {
                _draft.value = null
                _pendingEffect.value = null
                _pendingFilter.value = null
                CoroutineLauncher.launchInScopeFirst(this) { EffectPlayerCollector(this@CameraViewModel)() }
            }

            is ChangeDuration -> {
                val duration = intent.duration
                // Stored before the skip check, so even the first change takes effect.
                _recordingDurationMs.value = duration

                if (skipNextSeekEvent) {
                    skipNextSeekEvent = false
                    // Ends processIntent for this intent; no analytics for the first change.
                    return
                }

                val analyticsEvent = AnalyticsEvent(
                    userId = authRepo.getCachingProfileId(),
                    duration = (_recordingDurationMs.value / 1000).toInt(),
                    eventId = 22
                )
                analyticsEvent.send()
            }

            is ApplySound -> {
                setSound(intent.sound)
            }

            is ApplyBeauty -> {
                CoroutineLauncher.launchInScopeFirst(this, ThumbnailFlowCollector(this))
            }

            is ApplyAR -> {
                // Set before the AR block is launched, so the block sees this id.
                pendingSoundId = intent.arId
                CoroutineLauncher.launchInScopeFirst(this) { SoundTrackCollector(this@CameraViewModel, intent.arName).run() }
            }

            is ChangeSpeed -> {
                playbackSpeed = intent.speed
                val analyticsEvent = AnalyticsEvent(
                    userId = authRepo.getCachingProfileId(),
                    action = playbackSpeed
                )
                analyticsEvent.send()
            }

            is ChangeTimer -> {
                selectedFilterIndex = intent.timer
                val analyticsEvent = AnalyticsEvent(
                    userId = authRepo.getCachingProfileId(),
                    action = selectedFilterIndex,
                    eventId = 26
                )
                analyticsEvent.send()
            }

            else -> {}
        }
    }

    fun logCameraEnter() {
        AnalyticsEvent(userId = authRepo.getCachingProfileId(), eventId = 16).send()
    }

    fun logCameraLeave() {
        AnalyticsEvent(userId = authRepo.getCachingProfileId(), eventId = 17).send()
    }

    fun setSound(sound: Sound?) {
        // Stored even when null or invalid, so clearing the sound is reflected in combinedState.
        this@CameraViewModel.selectedSoundState.value = sound
        if (sound == null || sound.isNotValid()) {
            return
        }

        // A blank thumbnail URL sends no UI update, but a valid sound is still downloaded.
        if (!sound.thumbnailUrl.isBlank()) {
            sendEffect(UpdateMusicThumbnail(sound.thumbnailUrl))
        }
        CoroutineLauncher.launchInScopeFirst(this) { SoundDownloader(this@CameraViewModel, sound) }
    }

    fun turnOffFlashlight() {
        // Calls the manager only when the torch is on, so a repeated turn-off is a no-op.
        if (isFlashAvailable.value && isFlashlightOn) {
            getCameraManager()?.setFlashlightEnabled(false)
            isFlashlightOn = false
        }
    }

    fun turnOnFlashlight() {
        if (isFlashAvailable.value) {
            // Marked on before the call. If the manager is null the flag is still set.
            isFlashlightOn = true
            getCameraManager()?.setFlashlightEnabled(true)
        }
    }

    fun getSound(): Sound? = selectedSoundState.value

    fun getCameraManager() = cameraManagerState.value

    /** The AR effect the recording ran with (the recording's analytics). */
    val recordingOption: String? get() = pendingSoundId

    /** The gallery button's picture source (the thumbnail pipeline at the SDK's start). */
    val flowProvider get() = getLatestPictureBitmapUseCase

    fun getPlayer(): ExoPlayer = lazyPlayer.value

    /**
     * Can be negative when recorded clips exceed the limit, e.g. a limit of 15_000 with 18_000
     * recorded gives -3_000.
     */
    fun getRemainingDuration(): Long = _recordingDurationMs.value - getTotalRecordedDuration()

    /**
     * Clamped at 0 during the first latencyOffsetMs, then scaled by speed. Example: 2_330 ms since
     * start at speed 2.0 gives (2_330 - 330) / 2 = 1_000.
     */
    fun getElapsedTime(): Long = (max(System.currentTimeMillis() - startTimeMillis - latencyOffsetMs, 0L) / playbackSpeed).toLong()

    @SuppressLint("MissingPermission")
    fun stopRecording() {
        // Stop failures are logged to crash reporting instead of thrown.
        runCatching {
            getCameraManager()?.stopVideoRecording()
        }.onFailure {
            logCameraError(it)
        }
    }

    /** The newest gallery picture's thumbnail, for the gallery button. */
    @JvmField val latestPicture = MutableStateFlow<Bitmap?>(null)

    /** Watches the camera's state while it is open (CameraEventCallback). */
    var cameraStateJob: Job? = null

    /** The recording-progress loop of the clip being recorded. */
    @JvmField var pollingJob: Job? = null

    var progressJob: Job?
        get() = pollingJob
        set(value) {
            pollingJob = value
        }

    /** Whether a clip is recording: the flag the recording's progress loop and the torch follow. */
    val isRecording get() = _isFlashRequested

    /** Recorded length, in milliseconds, when the last recording stopped. */
    val recordedDuration = MutableStateFlow(0L)

    /** The clip whose frame the next screenshot becomes. */
    var pendingVideoInfo: VideoInfo?
        get() = videoInfo
        set(value) {
            videoInfo = value
        }

    val recordedMedia get() = recordedClipList

    var startRecordingTime: Long
        get() = startTimeMillis
        set(value) {
            startTimeMillis = value
        }

    val fenriroSdkManager get() = getCameraManager()

    fun getSdkManager() = getCameraManager()

    fun sdkManager() = getCameraManager()

    val elapsedTime @JvmName("elapsedTimeValue") get() = getElapsedTime()

    val totalRecordedDuration @JvmName("totalRecordedDurationValue") get() = getTotalRecordedDuration()

    val recordingDuration get() = recordingDurationMs

    /** The clips recorded so far plus the one that just stopped. */
    fun calculateRecordedDuration(): Long = getTotalRecordedDuration() + getElapsedTime()

    /** The chosen sound plays along while the camera records. */
    fun onRecordingStarted() {
        if (getSound() != null) {
            getPlayer().play()
        }
    }

    fun onRecordingStopped() {
        getPlayer().pause()
    }

    val authLocalRepo get() = authRepo

    val profileRepository get() = authRepo

    val context get() = appContext

    val loadingState get() = isLoadingState

    val selectedSound get() = selectedSoundState

    val progressFlow get() = progress

    @JvmField val progressState = _progressMs

    val recordedVideos get() = clips

    val remainingDuration @JvmName("remainingDurationValue") get() = getRemainingDuration()

    var analyticEvent: AnalyticCamera
        get() = analyticsEvent
        set(value) {
            analyticsEvent = value
        }

    val timer get() = selectedFilterIndex

    fun hasRecordedVideos() = hasClips()

    fun startRecording() {
        sendIntent(StartRecord.INSTANCE)
    }

    /** Keeps the chosen sound's file at hand (SoundDownloader). */
    val soundLoader get() = saveSoundToLocalUseCase

    /** Each recorded clip's thumbnail (VideoInfoLoader). */
    val videoInfoLoader get() = getPreviousThumbnailUseCase

    /** The recorded clips' thumbnails, by clip id. */
    val videoThumbnails = MutableStateFlow<List<Pair<String, Bitmap?>>>(emptyList())

    fun onVideoInfoLoaded(thumbnail: Pair<String, Bitmap?>) {
        videoThumbnails.value = videoThumbnails.value + thumbnail
    }

    fun onVideoInfoLoadFinished() {
        hideLoading()
    }

    /** The camera is let go while the chosen sound downloads, and opened again afterwards. */
    fun releaseCamera() {
        getCameraManager()?.closeCamera()
    }

    fun onSoundDownloadFinished() {
        if (hasAllPermissions()) {
            getCameraManager()?.openCamera()
        }
    }

    /** The downloaded sound is readied in the player from its trim start, to play along with the recording. */
    fun onSoundDownloaded(sound: Sound, result: WaveformResult2) {
        pendingPlayback = true
        getPlayer().setMediaItem(MediaItem.fromUri(result.soundUri))
        getPlayer().prepare()
        getPlayer().seekTo(sound.trimIn)
        soundState.value = sound
    }

    // The camera screen's (VECameraActivity) calls.

    /** Set once the screen's views exist. */
    var isViewCreated = false

    /** The recording limits offered in the screen's picker, and the one chosen. */
    val recordModes get() = durationOptions

    val selectedRecordMode get() = recordingDurationMs

    fun selectRecordMode(position: Int) {
        sendIntent(ChangeDuration(durationOptions[position]))
    }

    /** The recorded length so far (the clips and the one being recorded), as "0:00". */
    val recordedDurationText = combine(clips, progress) { videos, current ->
        kotlin.jvm.internal.m_2.v1(videos.sumOf { it.durationMs } + current)
    }

    /** Starts the intents' handling and the sound already chosen, and fetches the gallery's newest picture. */
    fun initialize() {
        start()
        sendIntent(GetLatestPicture.INSTANCE)
    }

    /** The screen's surface: the SDK draws the camera preview on it. */
    fun setSurface(holder: SurfaceViewHolder) {
        sendIntent(PrepareSdk(holder.surfaceView))
    }

    fun resumeCamera() {
        sendIntent(OpenCamera.INSTANCE)
        resumePlayback()
    }

    /** The speed and timer buttons step through the tools' values, as the tools view shows them. */
    fun showSpeedOptions() {
        val speeds = CameraToolsView.SpeedState.values()
        val index = speeds.indexOfFirst { it.speed == playbackSpeed }
        sendIntent(ChangeSpeed(speeds[(index + 1) % speeds.size].speed))
    }

    fun showFilters() = sendEffect(CameraToolOpened(CameraToolOpened.FILTER))

    fun showBeautyOptions() = sendIntent(ApplyBeauty.INSTANCE)

    fun pauseMusic() = getPlayer().pause()

    fun musicPlayer() = getPlayer()

    fun currentSound() = getSound()

    /** The recording's latest event for the screen; cleared when the screen goes. */
    val recordEvent = MutableStateFlow<EditorAction?>(null)

    val selectedEffect get() = pendingEffect

    val selectedFilter get() = pendingFilter

    val selectedBeauty get() = draft

    val timerSeconds get() = selectedFilterIndex

    val recordSpeed get() = playbackSpeed

    fun remainingDuration() = getRemainingDuration()

    fun recordedDuration() = getTotalRecordedDuration()

    // The state that the Java coroutine bodies (SaveVideoInfo, TrimDurationCheck, ClearExportDirSuspend,
    // TakePhotoSuspend) read as fields.

    /** The recorded clips. */
    @JvmField val clipsState = _clips

    /** The app's context. */
    @JvmField val application: Context = appContext

    /** Whether the newest clip came from the gallery (SaveVideoInfo's flag; false for a recorded clip). */
    @JvmField var setCameraPermission = false

    /** The size of a clip's frame, which the camera takes as the clip's picture (TakePhotoSuspend). */
    @JvmField val ratio = android.util.Size(variableStore.frameWidth, variableStore.frameHeight)

    // The states that the camera follows while it is open (CombinedStateObserver).

    /** The recorded clips' frames, which land once each clip is saved. */
    val videoFrameState get() = videoThumbnails

    /** The recorded clips (the segments). */
    val segmentState get() = clips

    /** The downloaded sound that plays along with the recording. */
    val sourceState get() = soundState

    /**
     * The sound waits where the recorded clips end: after a clip is recorded or the last one is
     * deleted, the player is parked where the clips end (TrimDurationCheck), so the next clip goes
     * on with the music from there. Nothing moves while a clip is recording.
     */
    @Suppress("UNUSED_PARAMETER")
    fun messageListBuilder(frames: List<Pair<String, Bitmap?>>, segments: List<VideoInfo>, sound: Sound?) {
        if (sound == null || isRecording.value) return
        CoroutineLauncher.launchTask(this) {
            (TrimDurationCheck(this@CameraViewModel, null) as suspend CoroutineScope.() -> Unit)(this)
        }
    }

    // The screen's collectors and clicks (VECameraActivity's LaunchCameraCollectorsSuspend,
    // LaunchSubscriptionsSuspend, CameraActionLambda, CameraActionLambda2, EffectCollector) read the
    // states under these names.

    /** The camera's events for its screen (the recording's start and stop, a clip's frame, the AR sheet closing). */
    fun sendEvent(event: VideoAction) = sendEffect(event)

    /** The screen's Java collectors hand their intents on under this name. */
    fun dispatch(action: EditorAction) = sendIntent(action)

    val viewEvents get() = effectFlow

    /** Takes the camera's effect off (EffectPlayerCollector). */
    val effectsProvider get() = clearCameraEffectUseCase

    val cameraStateFlow get() = isRecording

    val profileFlow get() = latestPicture.filterNotNull()

    val cameraState get() = selectedEffect

    val rotateState get() = isFrontCamera

    val processingState get() = recordingDurationMs

    val creatorsState get() = selectedFilter

    /** Whether clips were recorded before the one recording now. */
    val isMultiClip = clips.map { it.isNotEmpty() }.stateIn(viewModelScope, SharingStarted.Eagerly, false)

    val previousClipsDurationInMillis get() = getTotalRecordedDuration()

    val durations get() = durationOptions

    val recordedSegments get() = clips

    val pendingSources get() = clips

    val videoInfos get() = clips

    val selectedDuration get() = recordingDurationMs

    fun currentDuration() = getTotalRecordedDuration()

    /** The recording time left, which the gallery picker may fill. */
    val duration get() = getRemainingDuration()

    fun durationMillis() = getRemainingDuration()

    val sound @JvmName("soundValue") get() = getSound()

    val analyticCamera get() = analyticsEvent

    /** The camera is let go while a page that plays sound (the music sheet) is open. */
    fun pauseCamera() = releaseCamera()

    /** The player of the chosen sound (ReleaseSdkSuspend lets it go). */
    fun getPlaybackControl(): Player = getPlayer()

    /** The effect, filter and beauty waiting to be applied are dropped. */
    fun clearPending() = sendIntent(ClearEffect.INSTANCE)

    /** The editor's main effect ResetCamera: the camera's effects go back to none. */
    fun reset() = clearPending()

    // StateFlowCollector's states (it sets them with untyped values).
    @Suppress("UNCHECKED_CAST")
    @JvmField val draftState = _draft as MutableStateFlow<Any?>

    @Suppress("UNCHECKED_CAST")
    @JvmField val pendingEffectState = _pendingEffect as MutableStateFlow<Any?>

    @Suppress("UNCHECKED_CAST")
    @JvmField val pendingFilterState = _pendingFilter as MutableStateFlow<Any?>

    @JvmField val videoRatioState = MutableStateFlow<List<Pair<*, *>>>(emptyList())

    companion object {
        @JvmStatic
        fun logCameraError(it: Throwable?) {
            // A null throwable is ignored.
            it?.let { CrashReporter.recordError("VECameraIssue", it) }
        }

        fun initSdkFlow(viewModel: CameraViewModel, effect: Effect) {
            // Only the init job is kept in recordingJob; the other two launches are not tracked.
            viewModel.recordingJob = CoroutineLauncher.launchInScopeFirst(viewModel, ClearExportDirSuspend(viewModel, null) as suspend CoroutineScope.() -> Unit)
            CoroutineLauncher.launchInScopeThird(viewModel, LoadEffectAsync(viewModel, effect, null) as suspend CoroutineScope.() -> Unit)
            CoroutineLauncher.launchInScopeFirst(viewModel, PipelineCollectorCoroutine(viewModel))
        }
    }
}
