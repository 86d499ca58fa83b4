package app.gallery.data

import android.content.Context
import com.google.android.exoplayer2.DeviceInfo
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
import io.ixteto.core.data.model.Sound
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import feed.AppViewModel
import app.feed.action.FeedViewModel
import app.feed.action.GetFeeds
import app.feed.action2.CheatFeedCount
import app.feed.action2.CheatFeedViewCount
import app.feed.action2.GetSoundInfo
import app.feed.action2.PauseSound
import app.feed.action2.PlaySound
import app.feed.action2.SeekTo
import soundaction.SoundAction
import app.feed.action2.StopTrackingProgress
import ui.videogrid.adapter.FeedGridAdapter
import ui.videogrid.adapter.PostListItem
import ui.videogrid.adapter.SoundAdapter
import ui.videogrid.adapter.SoundIdle
import ui.videogrid.adapter.SoundListItem
import ui.videogrid.adapter.SoundLoading
import ui.videogrid.adapter.HashTagItem
import app.profile.follow.DeleteFollowRequestAction
import app.profile.follow.GetFeedUrlUseCase
import app.profile.follow.UnfollowProfileAction
import app.util2.executeInScope
import app.util2.launchInScope
import app.prefs2.AuthLocalRepo
import app.cookie.CookieLocalRepo
import app.continuations.DeleteFeedUseCase
import app.continuations.LikeFeedUseCase
import app.continuations.UnLikeFeedUseCase
import app.profile.follow2.RequestFollowProfileUseCase
import soundinfo.FeedsBySoundFetcher
import soundinfo.SoundInfoFetcher
import com.google.android.exoplayer2.upstream.DataSource
import com.google.android.exoplayer2.upstream.DefaultHttpDataSource
import io.ixteto.core.data.model.feed.FeedEntity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

class SoundPlayerViewModel(
    context: Context,
    @JvmField internal val mediaPlayer: com.google.android.exoplayer2.ExoPlayer,
    internal val getSoundInfo: SoundInfoFetcher,
    internal val getFeedsBySound: FeedsBySoundFetcher,
    cookieLocalRepo: CookieLocalRepo,
    internal val authLocalRepo: AuthLocalRepo,
    appViewModel: AppViewModel,
    requestFollowProfileUseCase: RequestFollowProfileUseCase,
    deleteFollowProfileUseCase: DeleteFollowRequestAction,
    unFollowProfileUseCase: UnfollowProfileAction,
    likeFeedUseCase: LikeFeedUseCase,
    unLikeFeedUseCase: UnLikeFeedUseCase,
    getFeedUrlUseCase: GetFeedUrlUseCase,
    deleteFeedUseCase: DeleteFeedUseCase,
) : FeedViewModel(
    context,
    cookieLocalRepo,
    authLocalRepo,
    appViewModel,
    requestFollowProfileUseCase,
    deleteFollowProfileUseCase,
    unFollowProfileUseCase,
    likeFeedUseCase,
    unLikeFeedUseCase,
    getFeedUrlUseCase,
    deleteFeedUseCase
), Player.Listener {

    /**
     * Starts as an empty Sound until sound info is loaded.
     */
    internal var sound = Sound()

    /**
     * Starts with placeholder items from SoundAdapter.initialSounds so the grid has content before
     * loading finishes.
     */
    internal val feedItemsState = MutableStateFlow<List<SoundListItem>>(SoundAdapter.initialSounds())
    private val commentsState = MutableStateFlow<List<PostListItem>>(FeedGridAdapter.initialPosts())

    /**
     * Starts in the loading state; showEmptyState switches it to SoundIdle.
     */
    val statusState = MutableStateFlow<List<HashTagItem>>(listOf(SoundLoading))

    /**
     * At most one progress collector runs; every path that starts a new one cancels the old one
     * first.
     */
    @JvmField var playbackJob: Job? = null

    val feedItemsReadOnly = feedItemsState.asStateFlow()

    val commentsReadOnly = commentsState.asStateFlow()

    val uiStateReadOnly = statusState.asStateFlow()

    // guards seeking together with the restart of the progress job
    @JvmField val lock = Any()
    /**
     * Set once the stream is readied (search.pick.ViewModelCallback kind 15).
     */
    var isPrepared = false
    /**
     * Read lazily, so the cookie is fetched on first use rather than at construction.
     */
    private val userCookie by lazy { cookieLocalRepo.getCookie() }

    override fun onVolumeChanged(volume: Float) {}
    override fun onVideoSizeChanged(videoSize: VideoSize) {}
    override fun onTracksChanged(tracks: Tracks) {}
    override fun onTrackSelectionParametersChanged(parameters: TrackSelectionParameters) {}
    override fun onTimelineChanged(timeline: Timeline, reason: Int) {}
    override fun onSurfaceSizeChanged(width: Int, height: Int) {}
    override fun onSkipSilenceEnabledChanged(skipSilenceEnabled: Boolean) {}
    override fun onShuffleModeEnabledChanged(shuffleModeEnabled: Boolean) {}
    fun onSeekProcessed() {}
    override fun onRepeatModeChanged(repeatMode: Int) {}
    override fun onRenderedFirstFrame() {}

    override fun onPositionDiscontinuity(
        oldPosition: Player.PositionInfo,
        newPosition: Player.PositionInfo,
        reason: Int
    ) {
    }

    override fun onPositionDiscontinuity(reason: Int) {}
    override fun onPlayerStateChanged(playWhenReady: Boolean, playbackState: Int) {}
    override fun onPlayerErrorChanged(error: PlaybackException?) {}

    override fun onPlayerError(error: PlaybackException) {

    }

    override fun onPlaybackSuppressionReasonChanged(playbackSuppressionReason: Int) {}
    override fun onPlaybackParametersChanged(playbackParameters: PlaybackParameters) {}
    override fun onPlayWhenReadyChanged(playWhenReady: Boolean, reason: Int) {}
    override fun onMetadata(metadata: Metadata) {}
    override fun onMediaMetadataChanged(mediaMetadata: MediaMetadata) {}
    override fun onMediaItemTransition(mediaItem: MediaItem?, reason: Int) {}
    override fun onCues(cueGroup: CueGroup) {}
    override fun onCues(cues: List<Cue>) {}
    override fun onDeviceVolumeChanged(volume: Int, muted: Boolean) {}

    /**
     * Only READY, ENDED and IDLE are handled; BUFFERING leaves the progress job running.
     */
    override fun onPlaybackStateChanged(playbackState: Int) {
        when (playbackState) {
            Player.STATE_READY -> {
                if (!mediaPlayer.playWhenReady) return
                // READY can arrive again after a seek or rebuffer, so the job is restarted rather
                // than started a second time.
                restartPlaybackJob()

                // once audio is buffered, mark the sound as playing
                executeInScope {
                    playbackStateEmitter(true)
                }
            }

            Player.STATE_ENDED -> {
                // Progress stops at the end of playback and is restarted only on the next READY.
                playbackJob?.cancel()
                playbackJob = null
            }

            Player.STATE_IDLE -> {
                playbackJob?.cancel()
                playbackJob = null
            }
        }
    }

    override fun onLoadingChanged(isLoading: Boolean) {}
    override fun onIsPlayingChanged(isPlaying: Boolean) {}
    override fun onIsLoadingChanged(isLoading: Boolean) {}

    override fun onEvents(player: Player, events: Player.Events) {

    }

    override fun onDeviceInfoChanged(deviceInfo: DeviceInfo) {}
    override fun onAvailableCommandsChanged(availableCommands: Player.Commands) {}

    /**
     * Intents without work, such as the cheat counts, are accepted and ignored here.
     */
    override suspend fun onIntent(
        intent: Any
    ) {
        when (intent) {

            is GetSoundInfo -> {
                executeInScope {
                    loadSoundInfo()
                }
            }

            is SeekTo -> {
                // The seek and the job restart share the lock so a concurrent seek cannot
                // interleave between them and leave two collectors running.
                synchronized(lock) {
                    (mediaPlayer as com.google.android.exoplayer2.BasePlayer).seekTo(intent.seekMs.toLong())
                    restartPlaybackJob()
                }
            }

            is PlaySound -> {
                executeInScope {
                    playSoundTask()
                }
            }
            is PauseSound -> {
                executeInScope {
                    pauseSoundTask()
                }
            }
            is StopTrackingProgress -> {
                // Cancelling leaves playback itself running; only progress updates stop.
                playbackJob?.cancel()
                playbackJob = null
            }

            is CheatFeedCount -> {

            }

            is CheatFeedViewCount -> {

            }
        }
    }

    /**
     * Resets paging to page 1 and marks a refresh before reloading both the sound info and the
     * first feed page.
     */
    override suspend fun onIdle() {

        currentPage = 1
        isLoaded = false
        isRefreshing = true
        sendIntent(GetSoundInfo.INSTANCE)
        sendFeedIntent(GetFeeds.INSTANCE)
    }

    /**
     * Clears the feed list and switches the ui to the empty state.
     */
    internal suspend fun showEmptyState() {
        // The adapter is cleared before the ui switches to idle, so the empty state never shows
        // stale items.
        updateFeeds(emptyList())
        statusState.value = listOf(SoundIdle)
    }

    /**
     * The previous job is cancelled before the new one is assigned, keeping a single collector.
     */
    fun restartPlaybackJob() {
        playbackJob?.cancel()
        playbackJob = launchInScope {
            collectPlaybackProgress()
        }
    }

    fun release() {
        // Failures while releasing the player are swallowed so release never throws.
        runCatching {
            (mediaPlayer as com.google.android.exoplayer2.ExoPlayer).stop()
            (mediaPlayer as com.google.android.exoplayer2.ExoPlayer).release()
        }
    }

    override fun startObservers() {
        super.startObservers()
        // Adapter actions are observed before the first loads are sent, so early actions are not
        // missed.
        executeInScope {
            observeAdapterActions()
        }
        sendFeedIntent(GetFeeds.INSTANCE)
        sendIntent(GetSoundInfo.INSTANCE)
    }

    override suspend fun onRefresh() {
        // Once the last page has been loaded, further refreshes do nothing.
        if (isLoaded) return
        executeInScope {
            loadNextPage()
        }
    }

    // The view model's parts under the names its loaders (the files of app.gallery.data) use.

    /** The sound's info and a page of the videos made with it. */
    internal val soundInfoSource get() = getSoundInfo
    internal val feedsBySoundSource get() = getFeedsBySound

    /** The page that the next request for the sound's videos asks for. */
    internal val soundState get() = currentPage

    /** The grid's cells (shimmer cells until the first page arrives). */
    internal val gridItemsState get() = commentsState

    /** The screen's three lists as its collectors read them: the grid's cells, the status row under it. */
    val gridItems get() = commentsReadOnly
    val events get() = uiStateReadOnly

    /** The videos that can be shown; each list becomes the grid's cells (observeAdapterActions). */
    val feeds get() = stateFlowImpl

    /** The sound's HLS stream is fetched with the stored S3 cookie on every request. */
    internal val cookieLazy: Lazy<DataSource.Factory> = lazy {
        DefaultHttpDataSource.Factory().setDefaultRequestProperties(mapOf("Cookie" to userCookie))
    }

    /** A feed action for the base's handler (GetFeeds loads the sound's videos through refresh). */
    fun sendFeedIntent(intent: Any) = dispatch(intent)

    /** GetFeeds and the app's refresh events load the next page of the sound's videos. */
    override fun refresh() = loadFeeds()

    /** The sound's info; a success shows the sound in the header and readies its stream (ResultCollector). */
    internal suspend fun loadSoundInfo() = CollectSoundPages(this)()

    /** The next page of the sound's videos. */
    internal suspend fun CoroutineScope.loadNextPage() =
        with(AlbumFlowCollector(this@SoundPlayerViewModel)) { collectAlbums() }

    /** Plays or pauses the sound under the lock, with the header's play state and the progress job. */
    internal suspend fun CoroutineScope.playSoundTask() =
        (StartLoadingCoroutine(this@SoundPlayerViewModel, null) as suspend CoroutineScope.() -> Unit).invoke(this)

    internal suspend fun CoroutineScope.pauseSoundTask() =
        (StopLoadingCoroutine(this@SoundPlayerViewModel, null) as suspend CoroutineScope.() -> Unit).invoke(this)

    /** The header's progress while the sound plays. */
    internal suspend fun collectPlaybackProgress() = PollPlaybackPosition(this)()

    /** Each list of videos becomes the grid's cells. */
    internal suspend fun observeAdapterActions() = ObserveAdapterUpdates(this)()

    /** The status row turns to the empty state after a short delay (300 ms), once a list came back empty. */
    internal suspend fun emitIdleAfterDelay() {
        delay(300L)
        statusState.value = listOf(SoundIdle)
    }

    /** Ends the loading state with [feeds] as the list (empty after a failed first page). */
    internal suspend fun clearLoading(feeds: List<FeedEntity>) {
        hideLoading()
        updateFeeds(feeds)
    }

    /** The player goes with the view model. */
    override fun onCleared() {
        release()
        super.onCleared()
    }
}
