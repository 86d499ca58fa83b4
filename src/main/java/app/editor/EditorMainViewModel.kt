/*
 * Runs a video editor screen by turning each EditorAction into state changes and launched tasks
 * that drive one VideoPlayer. handleAction is the single entry point: it updates the state flows
 * for loading, the selected sound, the two volumes and the effect index, and it edits the lists of
 * visual and music effects. The player can only be prepared once a SurfaceReady action supplies a
 * holder; that path builds the playlist, picks the volumes and passes the current effects to
 * PlayerPrepareTask. Many properties expose the same backing flows and fields under second names,
 * so loaders and tasks that receive this instance can read and write them. clearRegisteredSurface
 * tears everything down and also runs from onCleared.
 */
package app.editor

import android.graphics.Bitmap
import android.view.SurfaceHolder

import com.fenriro.sdk.core.data.MediaDataGalleryValidator
import com.fenriro.sdk.playback.PlayerScaleType
import com.fenriro.sdk.playback.VideoPlayer
import com.fenriro.sdk.ve.effects.TypedTimedEffect
import com.fenriro.sdk.ve.effects.VisualTimedEffect
import com.fenriro.sdk.ve.media.VideoGalleryResourceValidator

import io.ixteto.core.data.model.Sound
import io.ixteto.core.data.model.isNotValid
import io.ixteto.core.data.model.isValid
import io.ixteto.data.model.AnalyticEditor
import io.ixteto.data.model.VideoRatio
import io.ixteto.lib.model.VideoInfo
import io.ixteto.ui.ve.editor.main.model.ScreenShotType

import analytics.AnalyticsRequest
import app.prefs2.AuthLocalRepo
import app.prefs2.AuthLocalRepoImpl
import q9.launch
import q9.launchInBackground as launchIo
import q9.launch as launchWithResult
import preview.render.StickerEffectProcessor as GifVisualEffects
import app.images.flow.LutThumbnailFlow as FilterAdapterData
import app.images.flow.LutPreviewFlow as SingleFilterPreview
import app.playback.PlayerCallbacks
import app.playback.PlayerPrepareTask
import app.playback.PlayerSetup
import app.playback.PlaylistLoader
import app.sound.MusicEffectsCreator
import app.editor.timeline.TimedEffectsFlow
import app.inbox2.calculateSize
import app.viewmodel.BaseViewModel
import editor.action.TakeScreenShot as ActionScreenShot
import editor.action.ApplyMultipleEffects as AddVisualEffectsAction
import editor.action.AnalyticAddText
import editor.action.AnalyticCutSegment
import editor.action.AnalyticDeleteSegment
import editor.action.AnalyticRotateSegment
import editor.action.ApplyFilter
import editor.action.PrepareGifsForExport as ApplyGifsAction
import editor.action.UpdateConfig as CacheBitmap
import editor.action.ChangeCustomMusicVolume
import editor.action.ChangeOriginalMusicVolume
import editor.action.ClearAllSetting
import editor.action.EditorAction
import editor.action.OpenExportScreen
import editor.action.PausePlayer
import editor.action.PlayPlayer
import editor.action.ResetToDefaultEffects
import editor.action.SeekTo
import editor.action.PreviewSingleFilter as SelectEffectAction
import editor.action.AddMusicEffectsToPlayback as SoundChanged
import editor.action.SetUpPlayer as SurfaceReady
import editor.action.SwitchPlayerState
import editor.action.PreviewMultipleEffect as UpdateEffectList

import kotlinx.coroutines.Job
import kotlinx.coroutines.CoroutineScope
import app.filter.FilterData
import com.fenriro.sdk.core.data.MediaDataGalleryValidator as GalleryValidator
import com.fenriro.sdk.ve.effects.music.MusicEffect
import app.editor.EffectResetAction as EffectsAction
import app.viewmodel.hideLoading
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow

import lz.f0_2

import java.util.ArrayList

/**
 * Collaborators arrive through the constructor. videoValidator is not kept as a property of its
 * own; it is stored only in mediaDataGalleryValidator, which galleryValidator exposes.
 */
class EditorMainViewModel(
    val authLocalRepo: AuthLocalRepo,
    private val player: VideoPlayer,
    videoValidator: VideoGalleryResourceValidator,
    private val createFilterAdapterData: FilterAdapterData,
    private val prepareVideoPlayer: PlayerPrepareTask,
    private val addVideosToPlayback: PlaylistLoader,
    val previewSingleFilter: SingleFilterPreview,
    val createMultipleEffect: TimedEffectsFlow,
    val createMusicEffects: MusicEffectsCreator,
    val createGifVisualEffects: GifVisualEffects
) : BaseViewModel<EditorAction>(0) {

    /**
     * Typed as MediaDataGalleryValidator, so callers reach only that interface through
     * galleryValidator.
     */
    private val mediaDataGalleryValidator: MediaDataGalleryValidator = videoValidator

    /**
     * Null until something assigns it; coverBitmap returns whatever is stored here.
     */
    @JvmField var previewBitmap: Bitmap? = null

    /** The frame that the trimming dialog shows while it opens. */
    val coverBitmap: Bitmap? get() = previewBitmap
    /**
     * Set by SurfaceReady and set back to null by clearRegisteredSurface; the player is prepared
     * only while this is non-null.
     */
    var surfaceHolder: SurfaceHolder? = null

    /**
     * Empty until a loader fills it, and getTotalDuration, videoDuration and getTimeline all read
     * it.
     */
    private val videoInfoFlow = MutableStateFlow<List<VideoInfo>>(emptyList())
    val videoInfoList = videoInfoFlow.asStateFlow()
    /**
     * Its calculateSize() result becomes the render size in PlayerSetup, and ClearAllSetting
     * replaces it with reset().
     */
    var videoRatio = VideoRatio()
    private val filterStack = ArrayList<Any>()
    /**
     * Replaced on every SoundChanged and handed to PlayerSetup, so a new sound reaches the player
     * only at the next surface setup or through a task.
     */
    var itemSound: List<MusicEffect> = emptyList()
    /**
     * Starts true. showLoading sets it true and launches PlayPlayerTask, while pause paths set it
     * false first, so the value follows whichever of play or pause was requested last.
     * SwitchPlayerState toggles on it.
     */
    private val isLoadingFlow = MutableStateFlow(true)
    val isLoading = isLoadingFlow.asStateFlow()
    private val effectIndex = MutableStateFlow(0)
    val selectedEffectIndex = effectIndex.asStateFlow()
    private val selectedSoundFlow = MutableStateFlow(Sound())
    val selectedSound = selectedSoundFlow.asStateFlow()
    /**
     * Both volumes start at 0 and get their first real pair (0 and 1, or 1 and 0) on SurfaceReady.
     */
    private val videoVolumeFlow = MutableStateFlow(0F)
    val videoVolume = videoVolumeFlow.asStateFlow()
    private val musicVolumeFlow = MutableStateFlow(0F)
    val musicVolume = musicVolumeFlow.asStateFlow()
    /**
     * "-1" is the value for no effect applied; SelectEffectAction tests for it and ClearAllSetting
     * restores it.
     */
    private var appliedEffectId = "-1"
    private val appliedEffects = MutableStateFlow<List<Any>>(emptyList())
    val allEffects = appliedEffects.asStateFlow()
    /**
     * Kept as a mutable ArrayList because ClearAllSetting clears it in place, and the effects
     * setter replaces it with a copy.
     */
    @JvmField var visualEffects = ArrayList<TypedTimedEffect<*>>()
    @JvmField var musicEffects: List<TypedTimedEffect<*>> = emptyList()
    /**
     * Each Analytic* action sets one flag through copy(), leaving the others as they were;
     * ClearAllSetting does not reset it.
     */
    var analyticEditor = AnalyticEditor()

    @JvmField var screenShotType: ScreenShotType? = null
    /**
     * Cancelled, when set, by clearRegisteredSurface before the player is released.
     */
    @JvmField var filterJob: Job? = null
    @JvmField var playbackJob: Job? = null
    @JvmField var effectJob: Job? = null
    private var selectedEffect: VisualTimedEffect? = null
    /**
     * Receives one entry per AddVisualEffectsAction: the timelines joined with the default ", "
     * separator.
     */
    private val previousStates = ArrayList<String>()
    /**
     * Set true by ApplyFilter and AddVisualEffectsAction and false by ClearAllSetting; read and
     * written through hasChanges.
     */
    private var isModified = false

    override fun onStart() {
        launch(VideoUriLoader(this))
    }

    /**
     * Sums durationMs over the current videos, for example clips of 3000 and 4500 ms give 7500. It
     * returns 0 while the list is empty.
     */
    fun getTotalDuration(): Long = videoInfos.sumOf { it.durationMs }

    val videoInfos: List<VideoInfo>
        get() = videoInfoFlow.value

    /** [videoInfos] under the name the error reports and loaders give it. */
    fun currentVideos(): List<VideoInfo> = videoInfos

    fun isLoadingActive() = isLoading.value

    /**
     * Casts to AuthLocalRepoImpl, so any other AuthLocalRepo implementation throws
     * ClassCastException here and in previewSound.
     */
    fun getCachingProfileId(): Int = (authLocalRepo as AuthLocalRepoImpl).cachingProfileId

    /**
     * The jobs are cancelled before the surface is detached and the player released, so no filter,
     * playback or effect task is left running against a released player.
     */
    fun clearRegisteredSurface() {
        filterJob?.cancel(null)
        playbackJob?.cancel(null)
        effectJob?.cancel(null)
        surfaceHolder?.let {
            player.clearSurfaceHolder(it)
        }
        // Cleared so that a later SurfaceReady is the only way to set up a surface again.
        surfaceHolder = null
        player.release()
    }

    override fun onCleared() {
        clearRegisteredSurface()
    }

    /**
     * Each branch changes state synchronously and then, where needed, launches a task. Launched
     * tasks are not awaited, so code after a launch runs before the task finishes.
     */
    override suspend fun handleAction(action: EditorAction) {
        when (action) {
            is ActionScreenShot -> {
                val type = action.type
                val photoList = action.elementViews
                // Stored before the task starts, so the type is already readable when the
                // screenshot task runs.
                screenShotType = type
                launchWithResult(TakeScreenshotAction(photoList, this, type, null) as suspend CoroutineScope.() -> Unit);
            }
            is ApplyFilter -> {
                isModified = true
                launchWithResult(SelectedEffectUpdater(this));
            }
            is ApplyGifsAction -> {
                // With elements present, the playlist is rebuilt and SurfaceRenderer applies them,
                // with EffectsAction(this, 0) called on completion. With null, the loading state
                // is hidden and the export screen opens at once. addVideoToPlayer runs in both
                // cases.
                val gifs = action.elementViews
                addVideoToPlayer()
                gifs?.let {
                    val onApplied = EffectsAction(this, 0)
                    launch(SurfaceRenderer(this, it, onApplied));
                } ?: run {
                    hideProgress()
                    sendEffect(OpenExportScreen.INSTANCE)
                }
            }
            is ChangeCustomMusicVolume -> {
                val v = action.volume
                musicVolumeFlow.value = v
            }
            is ChangeOriginalMusicVolume -> {
                val v = action.volume
                videoVolumeFlow.value = v
            }
            is SelectEffectAction -> {
                val effect = action.id
                val effectPath = action.filterPath
                // Launched without waiting, so the branch below runs right away and does not
                // depend on this task's result.
                launchWithResult(EffectSelectionUpdater(this, effect))
                // "-1" means no effect is selected: restore the visual effects except type 0 together with the music effects
                if (effect == "-1") {
                    val tracks1 = visualEffects
                    val tracks2 = mutableListOf<TypedTimedEffect<*>>()
                    tracks1.forEach { trackItem ->
                        if (trackItem.drawable.type != 0) {
                            tracks2.add(trackItem)
                        }
                    }
                    tracks2.addAll(musicEffects)
                    // Music effects go after the kept visual effects. For example, visual types 0,
                    // 2, 0 plus one music effect give a list of two: the type 2 effect, then the
                    // music effect.
                    applyEffectsToPlayer(tracks2.toList(), EffectsAction(this, 1))
                } else {
                    // For any other id, the effect's filterPath is handed to ClipLoadCollector
                    // instead of the list being rebuilt here.
                    launch(ClipLoadCollector(this, effectPath))
                }
            }
            is SeekTo -> {
                val position = action.positionMs
                launchWithResult(SeekPlayerAction(this, position, true, null) as suspend CoroutineScope.() -> Unit)
            }
            is SoundChanged -> {
                val sound = action.sound
                val items = action.musicEffects
                // The check reads the previously selected sound before it is replaced, so original
                // video volume is muted only when switching from an invalid sound to a valid one. Choosing a
                // valid sound after a valid one leaves the volume as it was.
                if (selectedSoundFlow.value.isNotValid() && sound.isValid()) {
                    videoVolumeFlow.value = 0F
                }
                selectedSoundFlow.value = sound
                // The new music effects are stored but not sent to the player here.
                itemSound = items
            }
            is SurfaceReady -> {
                // Stored first so the surfaceHolder?.let below and the later PlayerSetup read this
                // holder.
                surfaceHolder = action.surfaceHolder
                addVideoToPlayer()
                // A valid selected sound plays alone (video 0, music 1); otherwise only the
                // original audio plays (video 1, music 0).
                if (selectedSound.value.isValid()) {
                    videoVolumeFlow.value = 0F
                    musicVolumeFlow.value = 1F
                } else {
                    videoVolumeFlow.value = 1F
                    musicVolumeFlow.value = 0F
                }
                surfaceHolder?.let {
                    // Reads videoVolume after it was set above, so the player starts with that new
                    // value, along with the current itemSound and visualEffects.
                    val args = PlayerSetup(
                        player,
                        it,
                        PlayerScaleType.FIT_SCREEN_HEIGHT,
                        itemSound,
                        visualEffects,
                        videoRatio.calculateSize(),
                        videoVolume.value
                    )
                    // Five callbacks built on this instance; the ErrorHandlerReference ones differ
                    // only by their index.
                    val callback = PlayerCallbacks(
                        PlayerCallback(this, 1),
                        ErrorHandlerReference(this, 2),
                        ErrorHandlerReference(this, 4),
                        ErrorHandlerReference(this, 5),
                        ErrorHandlerReference(this, 3)
                    )
                    prepareVideoPlayer.execute(args, callback)
                }
            }
            is SwitchPlayerState -> {
                // When the flag is true, it is set false and the player pauses; otherwise
                // showLoading sets it true and starts playback.
                if (isLoadingActive()) {
                    isLoadingFlow.value = false
                    launchWithResult(PausePlayerTask(this, null) as suspend CoroutineScope.() -> Unit);
                } else {
                    showLoading();
                }
            }
            is PausePlayer -> {
                isLoadingFlow.value = false
                launchWithResult(PausePlayerTask(this, null) as suspend CoroutineScope.() -> Unit);
            }
            is PlayPlayer -> {
                showLoading();
            }
            is AddVisualEffectsAction -> {
                isModified = true
                // The entry is recorded before the effects are loaded, so it is added even if
                // TrackListLoader later fails.
                previousStates.add(action.timelines.joinToString { it.toString() })
                val effects = action.timelines
                launch(TrackListLoader(this, effects));
            }
            is AnalyticAddText -> {
                analyticEditor = analyticEditor.copy(text = true)
            }
            is AnalyticDeleteSegment -> {
                analyticEditor = analyticEditor.copy(cutDelete = true)
            }
            is AnalyticCutSegment -> {
                analyticEditor = analyticEditor.copy(cutSegment = true)
            }
            is AnalyticRotateSegment -> {
                analyticEditor = analyticEditor.copy(cutRotate = true)
            }
            is ResetToDefaultEffects -> {
                // Only the visual effects are reapplied, without the music effects and with no
                // callback.
                applyEffectsToPlayer(visualEffects, null);
            }
            is ClearAllSetting -> {
                // Resets the modified flag, the effect selection, both effect lists and the ratio.
                // The sound, the volumes and the player are left as they are.
                isModified = false
                appliedEffectId = "-1"
                selectedEffect = null
                visualEffects.clear()
                musicEffects = emptyList()
                videoRatio = videoRatio.reset()
            }
            is UpdateEffectList -> {
                launch(EffectsLoader(this, action.timelines))
            }
            is CacheBitmap -> {
                // Runs through launchIo rather than launch, with the action itself passed to the
                // applier.
                launchIo(VideoSettingsApplier(action, this));
            }
        }
    }

    fun previewSound() {
        // Sends the cached profile id and the selected sound's id with event code 29.
        f0_2.trackEvent(AnalyticsRequest((authLocalRepo as AuthLocalRepoImpl).cachingProfileId, selectedSound.value.id, 29))
    }

    /** Pauses the preview (a sheet opens over it). */
    fun pausePreview() = sendIntent(PausePlayer.INSTANCE)

    /**
     * Sets the flag before the play task starts, so observers see true even before playback
     * begins.
     */
    fun showLoading() {
        isLoadingFlow.value = true
        launchWithResult(PlayPlayerTask(this, null) as suspend CoroutineScope.() -> Unit)
    }

    fun applyEffectsToPlayer(
        effects: List<TypedTimedEffect<*>>,
        onSuccess: (() -> Unit)?
    ) {
        // invokeOnCompletion calls onSuccess however the job ends, including cancellation or
        // failure, so onSuccess can run even if the effects never reached the player.
        launchWithResult(ApplyEffectsTask(this, effects, null) as suspend CoroutineScope.() -> Unit).invokeOnCompletion {
            onSuccess?.invoke()
        }
    }

    // The view model's state under the names its screen, loaders, collectors and tasks read.

    @JvmField
    val videoPlayer: VideoPlayer = player

    val galleryValidator: GalleryValidator
        get() = mediaDataGalleryValidator

    /** The videos to play, as the screen hands them over before [load]. */
    val videoInfosState: MutableStateFlow<List<VideoInfo>>
        get() = videoInfoFlow

    /**
     * selectedSoundState and soundState return the same flow, so a write through either one is
     * seen by both.
     */
    val selectedSoundState: MutableStateFlow<Sound>
        get() = selectedSoundFlow

    val soundState: MutableStateFlow<Sound>
        get() = selectedSoundFlow

    val videoVolumeState: MutableStateFlow<Float>
        get() = videoVolumeFlow

    /**
     * Both this and selectedIndexState are the backing flows themselves, so writers skip the
     * handleAction paths.
     */
    @JvmField
    val loadingState: MutableStateFlow<Boolean> = isLoadingFlow

    @JvmField
    val selectedIndexState: MutableStateFlow<Int> = effectIndex

    /** The filters of the filter list, the selected one marked. */
    internal val selectedTracksState = MutableStateFlow<List<FilterData>>(emptyList())

    /** The ranges the player plays, from the last playlist built. */
    val playlist = ArrayList<com.fenriro.sdk.ve.domain.VideoRecordRange>()

    /** The music effects of the selected sound, as the player plays them. */
    var sounds: List<MusicEffect>
        get() = itemSound
        set(value) {
            itemSound = value
        }

    val playlistUseCase: PlaylistLoader
        get() = addVideosToPlayback

    val effectsUseCase: TimedEffectsFlow
        get() = createMultipleEffect

    val filterAdapterData: FilterAdapterData
        get() = createFilterAdapterData

    /** Turns the elements placed over the video into its sticker and text effects. */
    val previewRenderer: GifVisualEffects
        get() = createGifVisualEffects

    /** The effects kept on the video: the applied visual effects. */
    var effects: MutableList<TypedTimedEffect<*>>
        get() = visualEffects
        set(value) {
            // Copies into a new ArrayList, so a later clear() from ClearAllSetting does not touch
            // the list the caller passed in.
            visualEffects = ArrayList(value)
        }

    /** The effects played besides them: the music effects. */
    var extraEffects: List<TypedTimedEffect<*>>
        get() = musicEffects
        set(value) {
            musicEffects = value
        }

    var selectedVisualEffect: VisualTimedEffect?
        get() = selectedEffect
        set(value) {
            selectedEffect = value
        }

    var selectedEffectId: String
        get() = appliedEffectId
        set(value) {
            appliedEffectId = value
        }

    var hasChanges: Boolean
        get() = isModified
        set(value) {
            isModified = value
        }

    fun getTimeline(): List<VideoInfo> = videoInfos

    /** The sound selected before the music picker or the music editor opens over the editor. */
    var cachedSound: Sound = Sound()
        /**
         * Only cacheSelectedSound writes it, taking the selected sound at the moment of the call.
         */
        private set

    fun cacheSelectedSound() {
        cachedSound = selectedSound.value
    }

    // What the export screen reads: the effects laid on the video, the sound, its volume and
    // the length of the edited video.

    /** The one-time effects for the screen (screenshots' motions, the export and trimming screens). */
    val effect: kotlinx.coroutines.flow.Flow<Any?>
        get() = effectFlow

    /**
     * The same list instance as visualEffects, so in-place changes such as ClearAllSetting are
     * visible through it.
     */
    val timedEffects: List<TypedTimedEffect<*>>
        get() = visualEffects

    val sound: kotlinx.coroutines.flow.StateFlow<Sound>
        get() = selectedSound

    /**
     * Despite its name, this exposes the music volume, not the original video volume.
     */
    val soundVolume: kotlinx.coroutines.flow.StateFlow<Float>
        get() = musicVolume

    /**
     * Computed again on every read from the current video list.
     */
    val videoDuration: Long
        get() = getTotalDuration()

    fun isPlaying(): Boolean = player.isPlaying()

    fun profileId(): Int = getCachingProfileId()

    /** Builds the playlist of the videos and hands it to the player. */
    fun addVideoToPlayer() {
        // Only launches PreviewLoader and returns at once; the playlist is ready only when that
        // task finishes.
        launch(PreviewLoader(this))
    }

    /**
     * Sets the flag to false before calling hideLoading, so observers of isLoading see false as
     * well.
     */
    fun hideProgress() {
        isLoadingFlow.value = false
        hideLoading()
    }

    fun applyEffects(effects: List<TypedTimedEffect<*>>, onSuccess: (() -> Unit)?) =
        applyEffectsToPlayer(effects, onSuccess)

    /** Frees the player when the screen goes. */
    fun releaseResources() = clearRegisteredSurface()
}
