package app.player

import android.content.Context
import android.view.TextureView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import com.google.android.exoplayer2.upstream.DefaultHttpDataSource
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.source.MediaSource
import com.google.android.exoplayer2.upstream.cache.Cache
import com.google.android.exoplayer2.upstream.cache.CacheDataSource
import com.google.android.exoplayer2.video.VideoSize
import java.lang.ref.WeakReference
import java.util.concurrent.CopyOnWriteArraySet
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import playback.PlayerSettings

/**
 * The feed's video player: one ExoPlayer, built by PlayerProvider, that plays the HLS stream of the
 * holder on screen through the disk cache that the feed's preloads (app.hls.HlsSegmentSource) fill.
 * A holder binds itself with setItem; the player hands its events to the holder's Player.Listener
 * and its position, every 32 ms while playing (PlaybackWatchdog), to the holder's TimerCallback.
 */
class VideoPlayer(val context: Context, settings: PlayerSettings) : Player.Listener {

    val cache: Cache = settings.cache

    val httpFactory: Lazy<Any> = lazy(ComponentProvider.SECONDARY_HTTP_FACTORY)

    val loadControl: Lazy<Any> = lazy(ComponentProvider.LOAD_CONTROL_FACTORY)

    /** Reads the cache first and writes what it fetches into it; the feed's adapters build their sources on it. */
    val cacheDataSourceFactory: CacheDataSource.Factory by lazy { PlayerProvider(0, this).invoke() as CacheDataSource.Factory }

    val player: ExoPlayer by lazy { PlayerProvider(1, this).invoke() as ExoPlayer }

    /** Scales the picture to the view's width (true) or height (false) when the video size is known. */
    var fitToWidth = true

    /** Whether the bound item may play; a blocked or sensitive item turns it off. */
    var enabled = true

    var videoSurfaceRef: WeakReference<TextureView>? = null

    /** The timer callbacks of the bound holder, told of position and duration. */
    @JvmField
    val sessions: MutableSet<TimerCallback> = CopyOnWriteArraySet()

    val listeners: MutableSet<TimerCallback>
        get() = sessions

    /** The bound holder's player listeners, told of the player's events. */
    private val playerListeners: MutableSet<Player.Listener> = CopyOnWriteArraySet()

    private var holder: PlayerMarker? = null

    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main.immediate)

    /** Runs PlayerLaunchAction, which starts the position watchdog; cancelled when the screen pauses. */
    var job: Job? = null

    /** The position watchdog's job, set by PlayerLaunchAction. */
    @JvmField
    var playbackJob: Job? = null

    var updateJob: Job?
        get() = playbackJob
        set(value) {
            playbackJob = value
        }

    val currentPosition: Long
        get() = player.currentPosition

    fun player(): Any = player

    fun exoPlayer(): Any = player

    fun isOwnedBy(owner: Any): Boolean = holder === owner

    /**
     * Binds the holder on screen (the screen pauses the previous one first): it gets onPlayerReady,
     * where it resets the player and attaches its listeners, view and source. Null unbinds and stops
     * the player.
     */
    fun setItem(item: PlayerMarker?, mediaSource: MediaSource?) {
        holder = item
        if (item == null) {
            reset()
            return
        }
        item.onPlayerReady(this)
        if (mediaSource != null) {
            setMediaSource(mediaSource)
            player.prepare()
        }
    }

    /** Stops the player and drops the previous holder's listeners, view and source. */
    fun reset() {
        player.stop()
        player.clearMediaItems()
        sessions.clear()
        playerListeners.clear()
        videoSurfaceRef?.get()?.let { player.clearVideoTextureView(it) }
        videoSurfaceRef = null
    }

    fun prepare() = reset()

    fun addListener(listener: Player.Listener, callback: TimerCallback) {
        playerListeners.add(listener)
        sessions.add(callback)
    }

    fun attachListeners(listener: Player.Listener, callback: TimerCallback) = addListener(listener, callback)

    fun attachTextureView(view: TextureView) {
        videoSurfaceRef = WeakReference(view)
        player.setVideoTextureView(view)
    }

    fun setMediaSource(mediaSource: MediaSource) {
        player.setMediaSource(mediaSource)
    }

    fun setPlaybackAllowed(allowed: Boolean) {
        enabled = allowed
        if (!allowed) {
            stopPlayback()
        }
    }

    fun setPlaybackEnabled(allowed: Boolean) = setPlaybackAllowed(allowed)

    fun stopPlayback() {
        player.pause()
    }

    /** Plays when asked to and the bound item may play. */
    fun setPlaying(playing: Boolean) {
        player.playWhenReady = playing && enabled
    }

    /** Starts the position watchdog unless it runs already. */
    fun activate() {
        if (job?.isActive == true && playbackJob?.isActive == true) return
        job?.cancel()
        job = scope.launch(block = PlayerLaunchAction(this, null) as suspend CoroutineScope.() -> Unit)
    }

    /** Called by PlaybackStateHandler once the player is ready. */
    fun onReady() {
        if (player.playWhenReady) {
            activate()
        }
    }

    /** Sends the CDN's signed cookie with every request for the videos. */
    fun setCachingCookie(cookie: String) {
        (httpFactory.value as DefaultHttpDataSource.Factory).setDefaultRequestProperties(mapOf("Cookie" to cookie))
    }

    fun applyCachingCookie(cookie: String) = setCachingCookie(cookie)

    /** Pauses playback while the screen of [owner] is stopped. */
    fun bindLifecycleOwner(owner: LifecycleOwner) {
        owner.lifecycle.addObserver(LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_STOP) stopPlayback()
        })
    }

    fun launchWatchdog(scope: CoroutineScope): Job = scope.launch { PlaybackWatchdog(this@VideoPlayer).run() }

    fun release() {
        scope.cancel()
        player.release()
    }

    override fun onPlaybackStateChanged(playbackState: Int) {
        dispatch(playerListeners, PlaybackStateHandler(playbackState, this))
    }

    override fun onIsPlayingChanged(isPlaying: Boolean) {
        dispatch(playerListeners) { it.onIsPlayingChanged(isPlaying) }
    }

    override fun onRenderedFirstFrame() {
        dispatch(playerListeners, FirstFrameHandler.RENDERED_FIRST_FRAME)
    }

    override fun onPositionDiscontinuity(oldPosition: Player.PositionInfo, newPosition: Player.PositionInfo, reason: Int) {
        dispatch(playerListeners, PositionDiscontinuityHandler(oldPosition, newPosition, reason))
    }

    override fun onVideoSizeChanged(videoSize: VideoSize) {
        if (videoSize.width == 0 || videoSize.height == 0) return
        videoSurfaceRef?.get()?.let(AspectRatioHandler(this, videoSize.width.toFloat(), videoSize.height.toFloat()))
    }

    companion object {

        @JvmStatic
        fun <T> dispatch(targets: Collection<T>, action: (T) -> Unit) {
            targets.toList().forEach(action)
        }

        @JvmStatic
        fun <T> collect(targets: Collection<T>, action: (T) -> Unit) = dispatch(targets, action)
    }
}
