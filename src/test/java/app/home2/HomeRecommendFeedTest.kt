package app.home2

import android.os.Looper
import app.feed.action.GetFeeds
import io.ixteto.ui.activities.main.MainActivity
import launch.FakeBackend
import launch.SandboxAbi
import launch.SandboxGles
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.time.Duration

// Job 6: the home tab's Recommend feed. Its view model (FeedLoader, the tab's PointsViewModel) reloads as the tab
// does on reselect (reset, then GetFeeds) and holds the backend's first page. The tab itself is not reached from
// MainActivity: nothing puts the home feed screen into the home tab's container (see the feed-home readme note).
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [SandboxGles::class, SandboxAbi::class])
class HomeRecommendFeedTest {

    private fun idle() = repeat(2) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)); Thread.sleep(200) }

    private fun loader(): FeedLoader {
        val app = RuntimeEnvironment.getApplication()
        Robolectric.buildActivity(MainActivity::class.java, app.packageManager.getLaunchIntentForPackage(app.packageName)).setup()
        idle()
        return GlobalContext.get().get<FeedLoader>().also { it.start() }
    }

    /** Idles until the loader holds [size] feeds, for at most 5 s (the use cases answer on the IO dispatcher). */
    private fun await(loader: FeedLoader, size: Int) {
        val end = System.currentTimeMillis() + 5000
        while ((loader.feedItems.value?.size ?: 0) < size && System.currentTimeMillis() < end) idle()
    }

    @Test
    fun reselectLoadsTheFirstRecommendedPage() {
        val loader = loader()

        loader.reset()
        loader.dispatch(GetFeeds.INSTANCE)
        await(loader, 1)

        assertTrue(FakeBackend.requests.any { it.path == "/resource/v1/recommend-feeds/admin?pageNo=1" })
        assertEquals(listOf(21), loader.feedItems.value!!.map { it.id })
    }

    @Test
    fun aShortRecommendedPageGoesOnWithThePersonalFeed() {
        val loader = loader()
        loader.reset()
        await(loader, 1)

        loader.dispatch(GetFeeds.INSTANCE)
        await(loader, 2)

        assertTrue(FakeBackend.requests.any { it.path == "/resource/v1/recommend-feeds/personalize?pageNo=1" })
        assertTrue(loader.feedItems.value!!.map { it.id }.containsAll(listOf(11, 12)))
    }

    @After
    fun stopApp() = stopKoin()

    companion object {
        private fun feed(id: Int) = """{"id":$id,"content":"c$id","videoUrl":"https://cdn.example/v$id.m3u8","thumbnailUrl":"https://cdn.example/t$id.jpg","likeCount":0,"replyCount":0,"isLike":false,"isAllowReply":true,"profile":{"id":5,"nickname":"ann"}}"""

        @BeforeClass @JvmStatic
        fun startBackend() = FakeBackend.start(mapOf(
            "/resource/v1/recommend-feeds/personalize" to "[${feed(11)},${feed(12)}]",
            "/resource/v1/recommend-feeds/admin" to "[${feed(21)}]",
        ))

        @AfterClass @JvmStatic
        fun stopBackend() = FakeBackend.stop()
    }
}
