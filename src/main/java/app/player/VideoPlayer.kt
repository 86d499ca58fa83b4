package app.player

import android.content.Context
import android.view.TextureView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.LoadControl
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.source.MediaSource
import com.google.android.exoplayer2.upstream.DefaultHttpDataSource
import com.google.android.exoplayer2.upstream.cache.Cache
import com.google.android.exoplayer2.upstream.cache.CacheDataSource
import com.google.android.exoplayer2.video.VideoSize
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import playback.PlayerSettings
import java.lang.ref.WeakReference
import java.util.concurrent.CopyOnWriteArraySet

/** The feed holders' name for the player. */
typealias FeedPlayer = VideoPlayer

/** The feed fragment's name for the player it presents its items with. */
typealias SetLoadingJob = VideoPlayer

/** The video list's name for the player. */
typealias PlayerController = VideoPlayer

/**
 * The feed's video player: one ExoPlayer, fed through the disk cache of played videos, that the
 * visible feed item borrows. The item's holder resets the player, registers its listeners,
 * attaches its texture view and media source; while the video plays the holder's TimerCallback
 * gets the duration once it is known, the position about every 32 ms and the end of each loop.
 */
class VideoPlayer(val context: Context, val settings: PlayerSettings) : Player.Listener {

    val cache: Cache get() = settings.cache

    @Suppress("UNCHECKED_CAST")
    val httpFactory: Lazy<DefaultHttpDataSource.Factory> =
        lazy(ComponentProvider.SECONDARY_HTTP_FACTORY) as Lazy<DefaultHttpDataSource.Factory>

    @Suppress("UNCHECKED_CAST")
    val loadControl: Lazy<LoadControl> = lazy(ComponentProvider.LOAD_CONTROL_FACTORY) as Lazy<LoadControl>

    /** Reads from the cache first and fills it from the network; the holders build their HLS sources on it. */
    val cacheDataSourceFactory: CacheDataSource.Factory by lazy { PlayerProvider(0, this).invoke() as CacheDataSource.Factory }

    /** Built on first use, looping, with this player as its listener. */
    val player: ExoPlayer by lazy { PlayerProvider(1, this).invoke() as ExoPlayer }

    /** The holders' timer callbacks. */
    @JvmField
    val sessions: MutableSet<TimerCallback> = CopyOnWriteArraySet()

    private val playerListeners: MutableSet<Player.Listener> = CopyOnWriteArraySet()

    /** The position updates; runs while the player is ready. */
    @JvmField
    var playbackJob: Job? = null

    /** Whether a landscape video is fitted to the view's width rather than cropped to fill it. */
    var fitToWidth: Boolean = false

    /** Whether the current item may play; a blocked or sensitive item may not. */
    var enabled: Boolean = true

    var videoSurfaceRef: WeakReference<TextureView>? = null

    private var scope: CoroutineScope = MainScope()

    val listeners: Set<TimerCallback> get() = sessions
    val updateJob: Job? get() = playbackJob
    val job: Job? get() = playbackJob

    fun player(): ExoPlayer = player
    fun exoPlayer(): ExoPlayer = player

    /** Detaches the previous item: stops playback and drops its media, listeners and view. */
    fun reset() {
        playbackJob?.cancel()
        playbackJob = null
        player.stop()
        player.clearMediaItems()
        videoSurfaceRef?.get()?.let { player.clearVideoTextureView(it) }
        videoSurfaceRef = null
        playerListeners.clear()
        sessions.clear()
        enabled = true
    }

    /** Same as [reset], under the name the creator holders call. */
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

    fun setMediaSource(source: MediaSource) = player.setMediaSource(source)

    /** Sets the item to play on the given view; with nulls the player is left without an item. */
    fun setItem(source: MediaSource?, view: TextureView?) {
        reset()
        if (source == null || view == null) return
        attachTextureView(view)
        player.setMediaSource(source)
        player.prepare()
    }

    fun setPlaying(playing: Boolean) {
        player.playWhenReady = playing && enabled
    }

    fun stopPlayback() = player.pause()

    fun setPlaybackEnabled(allowed: Boolean) {
        enabled = allowed
        if (!allowed) player.pause()
    }

    fun setPlaybackAllowed(allowed: Boolean) = setPlaybackEnabled(allowed)

    /** Restarts the position updates when the player is ready, as after the screen resumes. */
    fun activate() {
        if (player.playbackState == Player.STATE_READY) onReady()
    }

    /** Starts the position updates, replacing any running ones. */
    fun onReady() {
        playbackJob?.cancel()
        playbackJob = PlaybackWatchdog.launchIn(scope, this)
    }

    /** The video list's signed-cookie value, sent with every video request. */
    fun setCachingCookie(cookie: String?) {
        httpFactory.value.setDefaultRequestProperties(if (cookie == null) emptyMap() else mapOf("Cookie" to cookie))
    }

    /** Ties the position updates to owner and pauses while it is paused. */
    fun attachLifecycleOwner(owner: LifecycleOwner) {
        scope = owner.lifecycleScope
        owner.lifecycle.addObserver(object : LifecycleEventObserver {
            override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
                when (event) {
                    Lifecycle.Event.ON_PAUSE -> player.pause()
                    Lifecycle.Event.ON_DESTROY -> {
                        playbackJob?.cancel()
                        source.lifecycle.removeObserver(this)
                        scope = MainScope()
                    }
                    else -> Unit
                }
            }
        })
    }

    override fun onPlaybackStateChanged(playbackState: Int) {
        dispatch(playerListeners, PlaybackStateHandler(playbackState, this))
    }

    override fun onRenderedFirstFrame() {
        dispatch(playerListeners, FirstFrameHandler.RENDERED_FIRST_FRAME)
    }

    override fun onIsPlayingChanged(isPlaying: Boolean) {
        for (listener in playerListeners) listener.onIsPlayingChanged(isPlaying)
    }

    override fun onPositionDiscontinuity(
        oldPosition: Player.PositionInfo,
        newPosition: Player.PositionInfo,
        reason: Int,
    ) {
        dispatch(playerListeners, PositionDiscontinuityHandler(oldPosition, newPosition, reason))
        // A looping player moves back to the start on its own at the end of each loop.
        if (reason == Player.DISCONTINUITY_REASON_AUTO_TRANSITION) {
            dispatch(sessions, ListenerDispatcher(1, this))
        }
    }

    override fun onVideoSizeChanged(videoSize: VideoSize) {
        if (videoSize.width == 0 || videoSize.height == 0) return
        fitToWidth = videoSize.width > videoSize.height
        videoSurfaceRef?.get()?.let(AspectRatioHandler(this, videoSize.width.toFloat(), videoSize.height.toFloat()))
    }

    companion object {
        /** Calls action with each of targets. */
        @JvmStatic
        fun <T> dispatch(targets: Iterable<T>, action: (T) -> Unit) {
            for (target in targets) action(target)
        }

        /** Same as [dispatch], under the name the watchdog's step uses. */
        @JvmStatic
        fun <T> collect(targets: Iterable<T>, action: (T) -> Unit) = dispatch(targets, action)
    }
}
