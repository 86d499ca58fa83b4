package app.home2

import android.os.Bundle
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.binding.CreatorWrapperBinding
import app.home.HomeNavFragment
import app.tagging.CreatorAdapter
import app.tagging.CreatorWrapperViewHolder
import app.tagging.HomeAdapter
import io.ixteto.lib.scrollview.IxteToScrollView
import io.ixteto.th.R
import io.ixteto.ui.activities.main.MainActivity
import io.ixteto.ui.v2.home.HomeFragment
import io.ixteto.ui.v2.videogrid.profile.other.OtherProfileActivity
import launch.FakeBackend
import launch.Screenshot
import launch.fingerTap
import launch.SandboxAbi
import launch.SandboxGles
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.time.Duration

// The home feed, from MainActivity as the app starts: the home tab's Recommend tab loads the backend's admin feed,
// a short page goes on with the personal feed after it, and a tap on the selected home tab loads it afresh from the admin feed's
// first page.
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi", shadows = [SandboxGles::class, SandboxAbi::class])
class HomeRecommendFeedTest {

    private fun recommendTab(): HomeRecommendFragment {
        FakeBackend.requests.clear()
        val app = RuntimeEnvironment.getApplication()
        val activity = Robolectric.buildActivity(MainActivity::class.java, app.packageManager.getLaunchIntentForPackage(app.packageName)).setup().get()
        val home = activity.supportFragmentManager.fragments[0] as HomeNavFragment
        var tab: HomeRecommendFragment? = null
        await { tab = runCatching { feedScreen(home).childFragmentManager.fragments.filterIsInstance<HomeRecommendFragment>().single() }.getOrNull(); tab != null }
        return tab!!
    }

    private fun feedScreen(home: HomeNavFragment) =
        (home.childFragmentManager.findFragmentById(R.id.homeFragment999) as HomeFragment).childFragmentManager.fragments.single() as HomeFragment2

    private fun shown(tab: HomeRecommendFragment) = (0 until tab.feedList.size()).map { tab.feedList.getEntity(it).id }

    private fun asked(path: String) = FakeBackend.requests.count { it.path == path }

    /** Runs the main looper until [done], for at most 10 s (the backend answers on OkHttp's threads). */
    private fun await(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(20)
        }
    }

    @Test
    fun theRecommendTabShowsTheAdminFeedThenThePersonalFeed() {
        val tab = recommendTab()
        await { shown(tab) == listOf(21) }
        assertEquals(1, asked(ADMIN))

        await { 11 in shown(tab) }
        assertEquals(1, asked(PERSONAL))
        // The personal feed follows the admin feed, and the player stays on the video shown first.
        assertEquals(listOf(21, 11, 12), shown(tab))
        assertEquals("https://cdn.example/v21.m3u8", tab.presenter.player.currentMediaItem!!.localConfiguration!!.uri.toString())

        // The item shows the feed's text, not a count bound over it.
        val list = tab.viewPager.getChildAt(0) as RecyclerView
        await { list.findViewHolderForAdapterPosition(0) != null }
        val item = list.findViewHolderForAdapterPosition(0)!!.itemView
        assertEquals("c${shown(tab)[0]}", item.findViewById<TextView>(R.id.tvContent).text.toString())
        // The author's name shows.
        val name = item.findViewById<TextView>(R.id.tvName)
        assertEquals("ann", name.text.toString())
        assertEquals(View.VISIBLE, name.visibility)
        // The user follows ann: her video shows no follow button.
        assertTrue(!item.findViewById<View>(R.id.tvFollow).isShown)
        Screenshot.of(tab.requireActivity(), "home-feed")
    }

    @Test
    fun aTapOnTheSelectedHomeTabReloadsTheFirstPage() {
        val tab = recommendTab()
        await { 11 in shown(tab) }

        val homeTab = (tab.parentFragment as HomeFragment2).requireView().findViewById<View>(R.id.bottomNav).findViewWithTag<View>("home")
        homeTab.performClick()
        await { asked(PERSONAL) >= 2 && 11 in shown(tab) }

        assertTrue(asked(ADMIN) > 1)
        assertTrue(shown(tab).containsAll(listOf(11, 12)))
    }

    @Test
    fun aFingersSwipeUpShowsTheNextVideo() {
        val tab = recommendTab()
        await { 11 in shown(tab) }

        // A finger's swipe up through the window: down low on the video, up high.
        val window = tab.requireActivity().window.decorView
        swipe(window, window.width / 2f, window.height * 0.7f, window.width / 2f, window.height * 0.3f)
        await { tab.viewPager.currentItem == 1 }

        assertEquals(1, tab.viewPager.currentItem)
    }

    // A reported feed's result moves the pager on to the next video 5 s later, the last one too.
    @Test
    fun aReportOnTheSecondToLastVideoMovesOnToTheLast() {
        val tab = recommendTab()
        await { shown(tab) == listOf(21, 11, 12) }
        tab.viewPager.setCurrentItem(1, false)
        tab.childFragmentManager.setFragmentResult("report_result", Bundle().apply { putString("TYPE", "TYPE_FEED"); putInt("ID", 11) })
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6))
        await { tab.viewPager.currentItem == 2 }

        assertEquals(2, tab.viewPager.currentItem)
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    @Config(qualifiers = "w360dp-h640dp-xhdpi", shadows = [SandboxGles::class, SandboxAbi::class])
    fun theFollowingTabShowsTheRecommendedCreators() {
        val following = followingWithCreators()
        val creators = following.creatorAdapterLazy.value as CreatorAdapter
        assertEquals(1, asked(CELEBS))

        // The carousel is the tab's page after its (empty) feed, and its cards name the creators.
        await { texts(following.requireView()).containsAll(listOf("kim", "lee")) }
        assertEquals(1, following.viewPager.adapter!!.itemCount)
        val carousel = (following.viewPager.getChildAt(0) as RecyclerView).findViewHolderForAdapterPosition(0)!!.itemView
        assertTrue(carousel.findViewById<View>(R.id.viewPager) is IxteToScrollView)
        // A card's video leaves room for its avatar and follow button on the page.
        val follow = carousel.findViewById<TextView>(R.id.tvFollow)
        val box = android.graphics.Rect().also { follow.getDrawingRect(it); (carousel as android.view.ViewGroup).offsetDescendantRectToMyCoords(follow, it) }
        assertTrue("$box", box.bottom <= carousel.height)
        Screenshot.of(following.requireActivity(), "home-following-creators")
    }

    // The home tab's Following page, once its creators' carousel holds the two seeded creators.
    private fun followingWithCreators(): FollowingFragment {
        val screen = recommendTab().parentFragment as HomeFragment2
        HomeFragment2.getBinding(screen).pager.currentItem = 1
        val following = screen.childFragmentManager.fragments.filterIsInstance<FollowingFragment>().single()
        val creators = following.creatorAdapterLazy.value as CreatorAdapter
        await { creators.itemCount == 2 && (following.homeAdapterLazy.value as HomeAdapter).hasCreators }
        return following
    }

    // The carousel's closing card (the creators' load failed) shows its way to the Recommend tab; creators that load
    // after it hide that way again.
    @Test
    fun creatorsLoadedAfterTheClosingCardHideItsWay() {
        val following = followingWithCreators()
        val creators = following.creatorAdapterLazy.value as CreatorAdapter
        val loaded = following.viewModel.followState.value!!
        val way = { DataBindingUtil.getBinding<CreatorWrapperBinding>((following.viewPager.getChildAt(0) as RecyclerView).getChildAt(0))!!.includedItem.root }
        following.viewModel.followState.value = mutableListOf(NO_CREATOR)
        await { creators.itemCount == 1 && way().visibility == View.VISIBLE }
        following.viewModel.followState.value = loaded.toMutableList()
        await { creators.itemCount == 2 }
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(View.GONE, way().visibility)
    }

    @Test
    fun theFollowingTabOpensOnItsFirstVideoWhenTheCreatorsAnswerFirst() {
        // The following feed's first page answers a second after the creators, whose row is then the pager's item 0.
        FakeBackend.failures[FOLLOWING] = FakeBackend.ok("[${feed(41)},${feed(42)},${feed(43)}]").setHeadersDelay(1, java.util.concurrent.TimeUnit.SECONDS)
        val screen = recommendTab().parentFragment as HomeFragment2
        HomeFragment2.getBinding(screen).pager.currentItem = 1
        val following = screen.childFragmentManager.fragments.filterIsInstance<FollowingFragment>().single()
        await { (following.homeAdapterLazy.value as HomeAdapter).hasCreators }
        await { following.feedList.size() == 3 && following.presenter.player.currentMediaItem != null }

        assertEquals(0, following.viewPager.currentItem)
        assertEquals("https://cdn.example/v41.m3u8", following.presenter.player.currentMediaItem!!.localConfiguration!!.uri.toString())
    }

    @Test
    fun aFingersFirstTapOnTheOnlyCreatorAfterASwipeOpensTheProfile() {
        FakeBackend.failures[CELEBS] = FakeBackend.ok("[${creator(31, "kim")}]")
        val screen = recommendTab().parentFragment as HomeFragment2
        HomeFragment2.getBinding(screen).pager.currentItem = 1
        val following = screen.childFragmentManager.fragments.filterIsInstance<FollowingFragment>().single()
        await { texts(following.requireView()).contains("kim") }
        val row = ((following.viewPager.getChildAt(0) as RecyclerView).findViewHolderForAdapterPosition(0) as CreatorWrapperViewHolder).scrollView
        val cover = row.getChildAt(0).findViewById<View>(R.id.ivHolder)

        // A finger's swipe to the left on the card, which stays centred, then one tap on its cover.
        val at = IntArray(2).also { cover.getLocationInWindow(it) }
        swipe(cover.rootView, at[0] + cover.width * 0.8f, at[1] + cover.height / 2f, at[0] + cover.width * 0.2f, at[1] + cover.height / 2f)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities()
        fingerTap(cover)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))

        assertEquals(OtherProfileActivity::class.java.name, shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity?.component?.className)
    }

    /** A finger's swipe through [window]'s view from (x0, y0) to (x1, y1): down, a move every 16 ms, up. */
    private fun swipe(window: View, x0: Float, y0: Float, x1: Float, y1: Float) {
        val down = SystemClock.uptimeMillis()
        window.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x0, y0, 0))
        for (i in 1..10) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16))
            window.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_MOVE, x0 + (x1 - x0) * i / 10, y0 + (y1 - y0) * i / 10, 0))
        }
        window.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, x1, y1, 0))
    }

    private fun texts(view: View): List<String> =
        if (view is android.view.ViewGroup) (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else listOfNotNull((view as? TextView)?.text?.toString())

    @After
    fun stopApp() = FakeBackend.endTest()

    companion object {
        private const val ADMIN = "/resource/v1/recommend-feeds/admin?pageNo=1"
        private const val PERSONAL = "/resource/v1/recommend-feeds/personalize?pageNo=1"
        private const val CELEBS = "/resource/v1/celebs"
        private const val FOLLOWING = "/resource/v1/feeds/following"

        private fun creator(id: Int, name: String) = """{"id":$id,"type":"CREATOR","nickname":"$name","thumbnailUrl":"https://cdn.example/a$id.jpg","feed":${feed(id)}}"""

        private fun feed(id: Int) = """{"id":$id,"content":"c$id","videoUrl":"https://cdn.example/v$id.m3u8","thumbnailUrl":"https://cdn.example/t$id.jpg","likeCount":0,"replyCount":0,"isLike":false,"isAllowReply":true,"profile":{"id":5,"nickname":"ann","isFollowing":true}}"""

        @BeforeClass @JvmStatic
        fun startBackend() = FakeBackend.start(mapOf(
            "/resource/v1/recommend-feeds/personalize" to "[${feed(11)},${feed(12)}]",
            "/resource/v1/recommend-feeds/admin" to "[${feed(21)}]",
            "/resource/v1/feeds/following" to "[]",
            CELEBS to "[${creator(31, "kim")},${creator(32, "lee")}]",
        ))

        @AfterClass @JvmStatic
        fun stopBackend() = FakeBackend.stop()
    }
}
