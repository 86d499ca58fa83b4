/*
 * Tests two parts of feed playback against local files and a real ExoPlayer SimpleCache in a
 * temporary folder. In the first test, HlsSegmentSource pre-downloads an HLS playlist through a
 * cache-backed data source, and the test reads back which files ended up in the cache. In the
 * second, a VideoPlayer hands itself to the item bound to it, and the item's callbacks append to
 * one list so that their order can be checked. JUnit builds a fresh instance for each test, so
 * each test gets its own folder and cache, and tearDown releases and deletes them.
 */
package app.player

import android.app.Application
import android.net.Uri
import app.hls.HlsSegmentSource
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.database.StandaloneDatabaseProvider
import com.google.android.exoplayer2.upstream.FileDataSource
import com.google.android.exoplayer2.upstream.cache.CacheDataSource
import com.google.android.exoplayer2.upstream.cache.NoOpCacheEvictor
import com.google.android.exoplayer2.upstream.cache.SimpleCache
import java.io.File
import java.nio.file.Files
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import playback.PlayerSettings

/** Watching a feed video: the item's stream is cached ahead (first two segments) and the shared player drives the item on screen. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class FeedPlayerTest {

    /**
     * A new temporary folder for each test instance, holding both the cache and the test's media
     * files.
     */
    private val dir: File = Files.createTempDirectory("feed-player").toFile()
    private val cache = SimpleCache(File(dir, "cache"), NoOpCacheEvictor(), StandaloneDatabaseProvider(RuntimeEnvironment.getApplication()))

    @After
    fun tearDown() {
        // The cache is released before its folder is deleted, so it lets go of its files and its
        // hold on the folder first.
        cache.release()
        dir.deleteRecursively()
    }

    @Test
    fun preloadCachesThePlaylistAndItsFirstTwoSegmentsOnly() {
        // Five 188-byte segments, more than the two that should be cached, so the test can tell a
        // partial preload from a full one.
        val segments = (0 until 5).map { File(dir, "seg$it.ts").apply { writeBytes(ByteArray(188) { i -> i.toByte() }) } }
        val playlist = File(dir, "video.m3u8")
        // A finished (ENDLIST) media playlist of 2-second segments, named relative to the playlist
        // so that each one resolves to a sibling file in the same folder.
        playlist.writeText(
            "#EXTM3U\n#EXT-X-VERSION:3\n#EXT-X-TARGETDURATION:2\n#EXT-X-MEDIA-SEQUENCE:0\n" +
                segments.joinToString("") { "#EXTINF:2.0,\n${it.name}\n" } + "#EXT-X-ENDLIST\n"
        )
        // Reads go through the cache to plain files, so whatever the download fetches is stored
        // under its URI as the cache key.
        val factory = CacheDataSource.Factory().setCache(cache).setUpstreamDataSourceFactory(FileDataSource.Factory())

        HlsSegmentSource(MediaItem.fromUri(Uri.fromFile(playlist)), factory).download(null)

        // Each cache key is a URI, so its last path segment is the file name. Here it is the
        // playlist plus seg0 and seg1, and none of seg2 to seg4.
        val cached = cache.keys.map { Uri.parse(it).lastPathSegment }.toSet()
        assertEquals(setOf("video.m3u8", "seg0.ts", "seg1.ts"), cached)
    }

    @Test
    fun boundItemGetsThePlayerAndItsDurationWhenReady() {
        val player = VideoPlayer(RuntimeEnvironment.getApplication() as Application, PlayerSettings(cache))
        val events = mutableListOf<String>()
        val item = object : PlayerMarker, TimerCallback {
            override fun getMaxPosition() = Int.MAX_VALUE
            override fun onPlayerReady(player: VideoPlayer) {
                events += "ready"
                player.addListener(object : Player.Listener {
                    override fun onPlaybackStateChanged(playbackState: Int) {
                        events += "state $playbackState"
                    }
                }, this)
            }
            override fun onPlayerPaused() {
                events += "paused"
            }
            override fun onPositionChanged(positionMs: Long) {
                events += "position"
            }
            override fun onDurationChanged(durationMs: Long) {
                events += "duration"
            }
            override fun onTimerFinished() {
                events += "finished"
            }
        }

        // Binding alone makes the item the player's owner and calls onPlayerReady, which records
        // "ready" and adds the state listener.
        item.bind(player)
        assertTrue(player.isOwnedBy(item))
        // Driving STATE_READY (3) by hand reports the duration to the owner before the added
        // listener sees the state, hence "duration" comes before "state 3".
        player.onPlaybackStateChanged(Player.STATE_READY)
        item.pause()

        assertEquals(listOf("ready", "duration", "state 3", "paused"), events)
        // The player property and the player() method give back the same instance.
        assertSame(player.player, player.player())
        // Clearing the item with nulls ends ownership, so the item no longer owns the player.
        player.setItem(null, null)
        assertTrue(!player.isOwnedBy(item))
        player.release()
    }
}
