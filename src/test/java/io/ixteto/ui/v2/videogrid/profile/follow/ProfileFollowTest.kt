package io.ixteto.ui.v2.videogrid.profile.follow

import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import app.binding.AvatarBinding2
import app.binding.BaseMainTabsBinding
import app.binding.UserItemBinding2
import app.feed.viewmodel.FollowingsFragment
import app.helpers.LazyValues
import app.pages.FollowersFragment
import app.prefs2.AuthLocalRepo
import profile.follow.Item
import com.google.firebase.auth.AuthCredential
import feed.AppViewModel
import com.google.firebase.auth.FirebaseAuth
import io.ixteto.th.R
import io.ixteto.ui.activities.main.MainActivity
import launch.FakeBackend
import launch.SandboxAbi
import launch.SandboxGles
import launch.Screenshot
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowNetworkCapabilities
import java.time.Duration

// A signed-in user opens the own follower list, which shows the followers the backend
// gives; a follower's follow button sends the follow request (offline, it is queued), a followed
// follower's button unfollows, and the remove button removes a follower once its dialog is confirmed;
// the followings tab lists each followed profile once.
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi", shadows = [SandboxGles::class, SandboxAbi::class])
class ProfileFollowTest {

    /** A signed-in user (profile 7) opens the own follower list as the profile screen opens it. */
    private fun openOwnFollowers(): FollowersFragment {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        idle()
        FirebaseAuth.getInstance().signInWithCredential(AuthCredential("google.com"))
        GlobalContext.get().get<AuthLocalRepo>().cachingProfileId = 7
        LazyValues.openEdit(main.supportFragmentManager.fragments.last(), 7, "me_seven", false)
        val activity = Robolectric.buildActivity(ProfileFollowActivity::class.java, shadowOf(main).nextStartedActivity).setup().get()
        val page = activity.supportFragmentManager.fragments.filterIsInstance<FollowersFragment>().single()
        settle(page)
        return page
    }

    /** Idles until the page has settled: no new backend calls and the same row count over several rounds. */
    private fun settle(page: FollowersFragment) {
        var last = -1 to -1
        var still = 0
        val end = System.currentTimeMillis() + 30_000
        while (still < 5 && System.currentTimeMillis() < end) {
            idle(1)
            val now = FakeBackend.requests.size to (page.binding.rv.adapter?.itemCount ?: -1)
            if (now == last) still++ else { still = 0; last = now }
        }
    }

    /** The shown row of the follower [nickname]. */
    private fun rowOf(page: FollowersFragment, nickname: String): View {
        val rows = page.getProfileProvider()
        val row = (0 until rows.itemCount).first { (rows.getItem(it) as? Item)?.profile?.nickname == nickname }
        return page.binding.rv.findViewHolderForAdapterPosition(row)!!.itemView
    }

    /** Taps the follow button of the list's first follower. */
    private fun followFirstFollower(page: FollowersFragment) {
        rowOf(page, "fan_one").findViewById<View>(R.id.binding_5).performClick()
        idle()
    }

    /** The device is online, so follow actions go to the backend at once. */
    private fun goOnline(page: FollowersFragment) {
        val network = page.requireContext().getSystemService(ConnectivityManager::class.java)
        shadowOf(network).setNetworkCapabilities(network.activeNetwork,
            ShadowNetworkCapabilities.newInstance().also { shadowOf(it).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) })
    }

    @Test
    fun listsTheOwnFollowersAndFollowsOneBack() {
        val page = openOwnFollowers()

        assertTrue(FakeBackend.calls().toString(), "GET /resource/v1/follows/7/follower" in FakeBackend.calls())
        val rows = page.getProfileProvider()
        assertEquals(listOf("fan_one", "fan_two"), (0 until rows.itemCount).map { rows.getItem(it) }.filterIsInstance<Item>().map { it.profile.nickname })
        Screenshot.of(page.requireActivity(), "follow-list")
        // The toolbar shows whose follow lists these are.
        assertEquals("me_seven", ((page.requireActivity() as ProfileFollowActivity).binding as BaseMainTabsBinding).tabAdapter.label.text.toString())
        // A row shows the follower's name and nickname.
        val fan = DataBindingUtil.getBinding<AvatarBinding2>(rowOf(page, "fan_one"))!!
        assertEquals(listOf("Fan One", "fan_one"), listOf(fan.tvName, fan.tvNickName).map { it.text.toString() })
        assertTrue(fan.tvName.isShown && fan.tvNickName.isShown)
        // Its badge shows the follower's creator type.
        assertTrue(fan.badgeImage.isShown && fan.badgeImage.drawable != null)

        // The follower's row: its follow button asks the private follower (the device is online), and reads as asked.
        goOnline(page)
        followFirstFollower(page)
        assertTrue(FakeBackend.calls().toString(), "POST /resource/v1/follows/42/request" in FakeBackend.calls())
        val asked = DataBindingUtil.getBinding<AvatarBinding2>(rowOf(page, "fan_one"))!!
        assertEquals(page.getString(R.string.private_follow_request), asked.actionButton.text.toString())
        // The longer button leaves the row's names whole.
        assertEquals(listOf(0, 0), listOf(asked.tvName, asked.tvNickName).map { it.layout.getEllipsisCount(0) })
        Screenshot.of(page.requireActivity(), "follow-list-asked")
    }

    @Test
    fun listsTheOwnFollowingsOnceOnTheirTab() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        idle()
        GlobalContext.get().get<AuthLocalRepo>().cachingProfileId = 7
        LazyValues.openEdit(main.supportFragmentManager.fragments.last(), 7, "me_seven", true)
        val activity = Robolectric.buildActivity(ProfileFollowActivity::class.java, shadowOf(main).nextStartedActivity).setup().get()
        idle()
        // The following count opened the followings tab; the mutual followings come first, then all of them.
        assertEquals(1, (activity.binding as BaseMainTabsBinding).viewPager.currentItem)
        val page = activity.supportFragmentManager.fragments.filterIsInstance<FollowingsFragment>().single()
        val rows = page.getProfileProvider()
        val items = (0 until rows.itemCount).map { rows.getItem(it) }.filterIsInstance<Item>()
        assertEquals(listOf("pal", "star"), items.map { it.profile.nickname })
        val button = { row: Int -> DataBindingUtil.getBinding<UserItemBinding2>(page.binding.rv.findViewHolderForAdapterPosition(row)!!.itemView)!!.actionButton.text.toString() }
        assertEquals(listOf(page.getString(R.string.following_title), page.getString(R.string.following_title)), listOf(button(0), button(1)))
    }

    @Test
    fun unfollowsAFollowedFollowerAndRemovesAFollowerOnConfirm() {
        val page = openOwnFollowers()
        goOnline(page)

        // fan_two is followed back: its shown follow button unfollows (the page's UnFollowProfile intent), and reads Follow.
        val followed = DataBindingUtil.getBinding<AvatarBinding2>(rowOf(page, "fan_two"))!!.actionButton
        assertTrue(followed.isShown)
        followed.performClick()
        idle()
        assertTrue(FakeBackend.calls().toString(), "DELETE /resource/v1/follows/43/unfollow" in FakeBackend.calls())
        assertEquals(page.getString(R.string.follow), DataBindingUtil.getBinding<AvatarBinding2>(rowOf(page, "fan_two"))!!.actionButton.text.toString())

        // fan_one's remove button asks first; the dialog's Cancel keeps the follower, its OK removes it (RefuseFollow).
        DataBindingUtil.getBinding<AvatarBinding2>(rowOf(page, "fan_one"))!!.btnDelete.performClick()
        idle(2)
        viewWithText(ShadowDialog.getLatestDialog().window!!.decorView, page.getString(R.string.cancel))!!.performClick()
        idle(2)
        assertTrue(FakeBackend.calls().toString(), FakeBackend.calls().none { it.endsWith("/cut-follow") })
        DataBindingUtil.getBinding<AvatarBinding2>(rowOf(page, "fan_one"))!!.btnDelete.performClick()
        idle(2)
        viewWithText(ShadowDialog.getLatestDialog().window!!.decorView, page.getString(R.string.ok))!!.performClick()
        idle()
        assertTrue(FakeBackend.calls().toString(), "DELETE /resource/v1/follows/42/cut-follow" in FakeBackend.calls())
        val rows = page.getProfileProvider()
        assertEquals(listOf("fan_two"), (0 until rows.itemCount).map { rows.getItem(it) }.filterIsInstance<Item>().map { it.profile.nickname })
    }

    @Test
    fun anEmptyFollowerListShowsItsMessageRow() {
        // Nobody follows profile 7: the tab shows its one message row, and the list's diff thread throws nothing.
        FakeBackend.routes["/resource/v1/follows/7/follower"] = "[]"
        val thrown = mutableListOf<Throwable>()
        val handler = Thread.getDefaultUncaughtExceptionHandler()
        Thread.setDefaultUncaughtExceptionHandler { _, e -> thrown += e }
        try {
            val page = openOwnFollowers()
            val rv = page.binding.rv
            assertEquals(listOf<Throwable>(), thrown)
            assertEquals(listOf(page.getString(R.string.no_one_follow_my_account)), (0 until rv.childCount).map { (rv.getChildAt(it) as? TextView)?.text?.toString() })
            Screenshot.of(page.requireActivity(), "follow-list-empty")
        } finally {
            Thread.setDefaultUncaughtExceptionHandler(handler)
        }
    }

    private fun viewWithText(view: View, text: String): View? = when {
        view is TextView && view.text.toString() == text -> view
        view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { viewWithText(view.getChildAt(it), text) }
        else -> null
    }

    @Test
    fun anOfflineFollowIsQueuedNotSent() {
        // Robolectric's network has no internet capability: the follow waits for the network.
        val page = openOwnFollowers()
        FakeBackend.requests.clear()
        followFirstFollower(page)

        assertTrue(FakeBackend.calls().toString(), FakeBackend.calls().none { it.startsWith("POST /resource/v1/follows/") })
        assertEquals(listOf<Any>(42), GlobalContext.get().get<AppViewModel>().offlineFollowQueue.toList())
    }

    private fun idle(rounds: Int = 20) = repeat(rounds) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
        Thread.sleep(100)
    }

    @After
    fun stopApp() = FakeBackend.endTest()

    companion object {
        @BeforeClass @JvmStatic
        fun startBackend() = FakeBackend.start(
            mapOf(
                "/auth/v1/profiles" to """{"id":7,"nickname":"me_seven","name":"Me","isPublic":true,"followerCount":1}""",
                "/auth/v1/profiles/7" to """{"id":7,"nickname":"me_seven","name":"Me","isPublic":true,"followerCount":1}""",
                "POST /resource/v1/follows/42/request" to """{"isRequest":true,"isAccept":false}""",
                // The own list asks for the mutual followers first (none), then the others.
                "/resource/v1/follows/7/follower?isBothFollow=1&pageNo=1" to "[]",
                "/resource/v1/follows/7/follower" to """[{"id":42,"nickname":"fan_one","name":"Fan One","type":"CREATOR","isPublic":false,"isFollowing":false},{"id":43,"nickname":"fan_two","isPublic":true,"isFollowing":true}]""",
                "DELETE /resource/v1/follows/43/unfollow" to "true",
                // The own followings: the mutual ones (pal), then all of them.
                "/resource/v1/follows/7/following?isBothFollow=1&pageNo=1" to """[{"id":44,"nickname":"pal","isPublic":true,"isFollowing":true}]""",
                "/resource/v1/follows/7/following" to """[{"id":44,"nickname":"pal","isPublic":true,"isFollowing":true},{"id":45,"nickname":"star","isPublic":true,"isFollowing":true}]""",
                "DELETE /resource/v1/follows/42/cut-follow" to "true",
            ),
        )

        @AfterClass @JvmStatic
        fun stopBackend() = FakeBackend.stop()
    }
}
