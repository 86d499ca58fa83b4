package launch

import android.os.Looper
import android.widget.TextView
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import app.binding.SearchTabsBinding
import app.binding.VideoListBindingBase
import app.feed7.FeedItemViewHolder
import app.reply.adapter.ReplyData
import app.search.browser3.SearchBrowserFragment
import app.search3.HashTagItem
import app.search3.SearchAdapter
import backend.Backend
import com.bumptech.glide.NavigationHelpers
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.database.FirebaseDatabase
import com.google.gson.JsonObject
import io.ixteto.th.R
import io.ixteto.ui.activities.main.MainActivity
import io.ixteto.ui.activities.maintenance.MaintenanceActivity
import io.ixteto.ui.fragments.reply.ReplyBottomSheet
import io.ixteto.ui.v2.feed.other_video_list.VideoListFragment
import io.ixteto.ui.v2.feed.other_video_list.single.SingleVideoActivity
import io.ixteto.ui.v2.search.browser.SearchBrowserActivity
import io.ixteto.ui.v2.search.main.SearchMainFragment
import io.ixteto.ui.v2.videogrid.profile.other.OtherProfileActivity
import io.ixteto.ui.v2.videogrid.profile.other.OtherProfileFragment
import java.net.ServerSocket
import java.time.Duration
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

// The backend replacement (stubs/backend) from the start, as LaunchApp runs it: a search for a seeded word, another
// user's profile, a like and a posted reply reach it and their screens show its data; the like and the reply change
// its state, and their owner's inbox in the realtime database gets the notifications. Under maintenance, the start opens its notice.
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [SandboxGles::class, SandboxAbi::class])
class BackendStartTest {

    /** Runs the main looper until [done], for at most 10 s (the backend answers on its own thread). */
    private fun await(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(20)
        }
    }

    /** The single video screen of [feedId], as the app opens it, once its video is shown. */
    private fun openVideo(main: MainActivity, feedId: Int): VideoListFragment {
        NavigationHelpers.openVideo(main, null, feedId.toString())
        val video = Robolectric.buildActivity(SingleVideoActivity::class.java, shadowOf(main).nextStartedActivity).setup().get()
        val list = (video.binding as VideoListBindingBase).fragmentContainer.getFragment<VideoListFragment>()
        await { runCatching { currentVideo(list) }.isSuccess }
        return list
    }

    private fun currentVideo(list: VideoListFragment) =
        (list.viewPager.getChildAt(0) as RecyclerView).findViewHolderForAdapterPosition(0) as FeedItemViewHolder

    @Test
    fun theJobsWorkOnTheReplacementsState() {
        val app = RuntimeEnvironment.getApplication()
        val main = Robolectric.buildActivity(MainActivity::class.java, app.packageManager.getLaunchIntentForPackage(app.packageName)).setup().get()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))

        // Search: the search box of the search tab, a seeded word; the "all" tab lists the seeded hashtag.
        main.findViewById<ViewPager2>(R.id.vpMain).currentItem = 1
        var search: SearchMainFragment? = null
        await { search = main.supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }.filterIsInstance<SearchMainFragment>().singleOrNull(); search?.binding != null }
        search!!.binding!!.header.performClick()
        val browser = Robolectric.buildActivity(SearchBrowserActivity::class.java, shadowOf(main).nextStartedActivity).setup().get()
        (browser.binding as SearchTabsBinding).searchInput.setText("catda")
        var found: List<String> = emptyList()
        await {
            val allTab = browser.supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }.filterIsInstance<SearchBrowserFragment>().singleOrNull()
            val rows = (allTab?.binding?.recyclerView?.adapter as? ConcatAdapter)?.adapters?.filterIsInstance<SearchAdapter>()?.singleOrNull()
            found = rows?.getDiffer()?.currentList.orEmpty().filterIsInstance<HashTagItem>().map { it.hashTag.name }
            found.isNotEmpty()
        }
        assertEquals(listOf("catdance"), found)

        // Another user's profile: the seeded profile 101.
        NavigationHelpers.openProfile(main, 101)
        val profileActivity = Robolectric.buildActivity(OtherProfileActivity::class.java, shadowOf(main).nextStartedActivity).setup().get()
        val profile = profileActivity.supportFragmentManager.fragments.filterIsInstance<OtherProfileFragment>().single()
        await { profile.viewModel.profileInfo.value != null }
        assertEquals("ann", profile.viewModel.profileInfo.value!!.nickname)

        // Signed in as the seeded user kai: a like and a reply on niran_dance's video 207.
        FirebaseAuth.getInstance().signInWithCustomToken("seed-kai")
        val list = openVideo(main, 207)
        val holder = currentVideo(list)
        assertEquals("New choreography #dance #catdance", holder.itemView.findViewById<TextView>(R.id.tvContent).text.toString())

        holder.itemView.findViewById<TextView>(R.id.tvLike).performClick()
        val feed = Backend.state.feed(207)!!
        await { 105 in feed.likes }
        assertEquals(setOf(101, 102, 105), feed.likes)

        holder.itemView.findViewById<TextView>(R.id.tvReply).performClick()
        var sheet: ReplyBottomSheet? = null
        val replies = { sheet?.replyAdapter?.currentList.orEmpty().map { (it as ReplyData).content } }
        await { sheet = list.childFragmentManager.fragments.filterIsInstance<ReplyBottomSheet>().singleOrNull(); replies().isNotEmpty() }
        assertEquals(listOf("Teach me this one"), replies())
        sheet!!.binding!!.inputReply.setText("so good")
        sheet!!.binding!!.textPost.performClick()
        await { Backend.state.replies.any { it.content == "so good" } }
        assertEquals(listOf(207 to 105), Backend.state.replies.filter { it.content == "so good" }.map { it.feedId to it.profileId })
        // The video opened again shows the like, and its reply sheet lists the posted reply first.
        val again = openVideo(main, 207)
        assertEquals(listOf(true, 3), currentVideo(again).feed.let { listOf(it.isLike, it.likeCount) })
        currentVideo(again).itemView.findViewById<TextView>(R.id.tvReply).performClick()
        await { sheet = again.childFragmentManager.fragments.filterIsInstance<ReplyBottomSheet>().singleOrNull(); replies().size == 2 }
        assertEquals(listOf("so good", "Teach me this one"), replies())

        // The owner of the video finds the like and the reply in the inbox.
        val inbox = FirebaseDatabase.getInstance(nativelib.NativeLib.firebaseDbUrl()).getReference("users/seed-niran/profiles/104/pushMessages").get().result
        assertEquals(listOf("FEED_LIKE", "REPLY"), inbox.children.map { it.getValue(Map::class.java)!!["pushType"] }.sortedBy { it.toString() })
    }

    // A seed with its maintenance on: the start's first calls answer as the service does then (HTTP 500, "05"), which
    // opens the maintenance notice.
    @Test
    fun maintenanceOpensItsNoticeAtTheStart() {
        val maintenance = Backend.state.config["maintenance"]
        Backend.state.config.add("maintenance", JsonObject().apply { addProperty("isActivate", true) })
        try {
            val app = RuntimeEnvironment.getApplication()
            Robolectric.buildActivity(MainActivity::class.java, app.packageManager.getLaunchIntentForPackage(app.packageName)).setup()
            val started = mutableListOf<String?>()
            await { started += generateSequence { shadowOf(app).nextStartedActivity }.map { it.component?.className }; MaintenanceActivity::class.java.name in started }
            assertTrue(started.toString(), MaintenanceActivity::class.java.name in started)
        } finally {
            Backend.state.config.add("maintenance", maintenance)
        }
    }

    @After
    fun stopApp() = FakeBackend.endTest()

    companion object {
        @BeforeClass @JvmStatic
        fun startBackend() {
            System.setProperty("ixteto.api.url", "http://localhost:${ServerSocket(0).use { it.localPort }}/")
            Backend.start()
        }

        @AfterClass @JvmStatic
        fun stopBackend() {
            Backend.stop()
            System.clearProperty("ixteto.api.url")
        }
    }
}
