package io.ixteto.ui.v2.videogrid.profile.other

import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import androidx.core.os.bundleOf
import androidx.databinding.DataBindingUtil
import app.binding.BaseCountImageBinding
import app.binding.BaseMainTabsBinding
import app.binding.ProfileAlertBinding
import app.binding.ProfileBinding3
import app.binding.UserProfileBinding
import app.binding.VideoListBindingBase
import app.binding.WarningDialogBinding
import io.ixteto.ui.v2.feed.other_video_list.VideoListFragment
import io.ixteto.ui.v2.feed.other_video_list.profile_public.ProfilePublicVideoListActivity
import otherprofile.OtherProfileHeaderAdapter
import androidx.viewpager2.widget.ViewPager2
import app.feed6.FeedFragment
import app.profilenav.ProfileNavItem
import com.google.android.material.tabs.TabLayout
import com.google.firebase.auth.AuthCredential
import com.google.firebase.auth.FirebaseAuth
import io.ixteto.data.repo.local.secure.SecurePrefs
import io.ixteto.th.R
import io.ixteto.ui.v2.videogrid.profile.follow.ProfileFollowActivity
import io.ixteto.ui.v2.videogrid.profile.personal.main.PersonalProfileMainFragment
import navigation.BottomTabNavigator
import com.bumptech.glide.NavigationHelpers
import io.ixteto.ui.v2.login.LoginActivity
import io.ixteto.ui.activities.main.MainActivity
import io.ixteto.ui.fragments.chat.detail.ChatDetailActivity
import io.ixteto.ui.v2.violation.ViolationActivity
import org.robolectric.shadows.ShadowNetworkCapabilities
import launch.FakeBackend
import launch.SandboxAbi
import launch.SandboxGles
import launch.fingerTap
import launch.Screenshot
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

// Another user's profile opens through the app's own navigation and shows the profile the
// backend gives (its counts, introduction, links and share link, its follow and message buttons), with that user's public
// feeds; a signed-in user's profile tab shows the own profile, its counts, and its feed grid, whose cell opens its video in the list.
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi", shadows = [SandboxGles::class, SandboxAbi::class])
class OtherProfileTest {

    @Test
    fun opensAnotherUsersProfile() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        idle()
        NavigationHelpers.openProfile(main, 42)
        val intent = shadowOf(main).nextStartedActivity
        val activity = Robolectric.buildActivity(OtherProfileActivity::class.java, intent).setup().get()
        idle()

        val fragment = activity.supportFragmentManager.fragments.filterIsInstance<OtherProfileFragment>().single()
        assertTrue(FakeBackend.calls().toString(), "GET /auth/v1/profiles/42" in FakeBackend.calls())
        assertTrue(FakeBackend.calls().toString(), FakeBackend.calls().any { it.startsWith("GET /resource/v1/feeds/profile/42/") })
        assertEquals("other_one", fragment.viewModel.profileInfo.value!!.nickname)
        Screenshot.of(activity, "other-profile")

        // The header shows the user's counts.
        val header = fragment.binding.list.findViewHolderForAdapterPosition(0) as OtherProfileHeaderAdapter.HeaderHolder
        assertTrue((header.binding as UserProfileBinding).followerCountView.text.toString(), "3" in header.binding.followerCountView.text)
        assertTrue(header.binding.followingCountView.text.toString(), "1" in header.binding.followingCountView.text)
        // Its post count and introduction; its follow button follows (online), its message button opens the chat.
        assertTrue(header.binding.postsView.text.toString(), "2" in header.binding.postsView.text)
        assertEquals(listOf("Cooks and dances", true), listOf(header.binding.bioView.text.toString(), header.binding.bioView.isShown))
        val network = activity.getSystemService(ConnectivityManager::class.java)
        shadowOf(network).setNetworkCapabilities(network.activeNetwork,
            ShadowNetworkCapabilities.newInstance().also { shadowOf(it).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) })
        // A guest's follow and message open the log-in screen and send nothing; signed in, follow follows and counts the user in.
        header.binding.followButton.performClick()
        idle()
        assertEquals(LoginActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        header.binding.messageButton.performClick()
        assertEquals(LoginActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        assertTrue(FakeBackend.calls().toString(), FakeBackend.calls().none { it.startsWith("POST /resource/v1/follows/") })
        FirebaseAuth.getInstance().signInWithCredential(AuthCredential("google.com"))
        header.binding.followButton.performClick()
        idle()
        assertTrue(FakeBackend.calls().toString(), "POST /resource/v1/follows/42/request" in FakeBackend.calls())
        val followers = (header.binding as UserProfileBinding).followerCountView.text.toString()
        assertTrue(followers, "4" in followers)
        Screenshot.of(activity, "other-profile-followed")
        header.binding.messageButton.performClick()
        val chat = shadowOf(activity).nextStartedActivity
        assertEquals(listOf<Any?>(ChatDetailActivity::class.java.name, 42), listOf(chat.component!!.className, chat.getIntExtra("profileId", 0)))

        // The options sheet's share: the profile's link goes out through the system's share sheet.
        fragment.childFragmentManager.setFragmentResult("OtherProfile:request:key", bundleOf("OtherProfile:action:share" to true))
        idle()
        val share = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, share.action)
        assertTrue("profile_42" in share.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.getStringExtra(Intent.EXTRA_TEXT)!!)

        // A link of the profile opens in the browser, its space encoded.
        header.binding.linksLayout.getChildAt(0).performClick()
        val link = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, link.action)
        assertEquals("https://example.com/my%20page", link.dataString)
    }

    // A video's options on another user's grid open that video's violation screen, which shows its two texts.
    @Test
    fun aVideosOptionsOpenItsViolationScreen() {
        FakeBackend.routes["/resource/v1/feeds/profile/44/view-request-type/PUBLIC"] =
            """[{"id":12,"thumbnailUrl":"https://cdn.example/t12.jpg","smallThumbnailUrl":"https://cdn.example/s12.jpg","videoUrl":"https://cdn.example/v12.m3u8","profile":{"id":44,"nickname":"niran"}}]"""
        val (activity, _) = niransProfile()
        activity.supportFragmentManager.fragments.filterIsInstance<OtherProfileFragment>().single().onFeedOptionsClick(12)
        val violation = Robolectric.buildActivity(ViolationActivity::class.java, shadowOf(activity).nextStartedActivity).setup().get()
        idle()
        val binding = violation.binding as WarningDialogBinding
        assertEquals(listOf(true, true), listOf(binding.titleView.text.isNotEmpty(), binding.subtitleView.text.isNotEmpty()))
    }

    /** Profile 44 (niran, public) opened from the main screen as the app opens another user's profile, and its header. */
    private fun niransProfile(): Pair<OtherProfileActivity, OtherProfileHeaderAdapter.HeaderHolder> {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        idle()
        NavigationHelpers.openProfile(main, 44)
        val activity = Robolectric.buildActivity(OtherProfileActivity::class.java, shadowOf(main).nextStartedActivity).setup().get()
        idle()
        return activity to activity.supportFragmentManager.fragments.filterIsInstance<OtherProfileFragment>().single()
            .binding.list.findViewHolderForAdapterPosition(0) as OtherProfileHeaderAdapter.HeaderHolder
    }

    @Test
    fun theFollowerCountOpensTheUsersFollowers() {
        val (activity, header) = niransProfile()

        // A finger's tap on the following count, 0, opens nothing; on the follower count of the public profile, that user's
        // follow lists on the followers tab.
        fingerTap(header.binding.followingView)
        idle()
        assertTrue(generateSequence { shadowOf(activity).nextStartedActivity }.none { it.component != null })
        fingerTap(header.binding.followersView)
        idle()
        val started = generateSequence { shadowOf(activity).nextStartedActivity }.firstOrNull { it.component != null }
        assertEquals(ProfileFollowActivity::class.java.name, started?.component?.className)
        val lists = Robolectric.buildActivity(ProfileFollowActivity::class.java, started).setup().get()
        idle()
        val tabs = lists.binding as BaseMainTabsBinding
        assertEquals(listOf<Any>(0, "niran"), listOf(tabs.viewPager.currentItem, tabs.tabAdapter.label.text.toString()))
        assertTrue(FakeBackend.calls().toString(), "GET /resource/v1/follows/44/follower" in FakeBackend.calls())
    }

    @Test
    fun aLongIntroductionExpandsByItsLabel() {
        val (activity, header) = niransProfile()

        // The introduction shows its first lines under a "more" label; a finger's tap on the label shows it whole.
        val bio = header.binding.bioView
        assertEquals(listOf(true, activity.getString(R.string.more_title), true), listOf(header.binding.tvToggle.isShown, header.binding.tvToggle.text.toString(), bio.height < bio.layout.height))
        Screenshot.of(activity, "other-profile-introduction")
        fingerTap(header.binding.tvToggle)
        idle()
        assertEquals(listOf(activity.getString(R.string.less_title), LONG_INTRODUCTION), listOf(header.binding.tvToggle.text.toString(), bio.text.toString()))
        assertTrue(bio.height >= bio.layout.height)
        Screenshot.of(activity, "other-profile-introduction-expanded")
    }

    @Test
    fun opensTheOwnProfileFromTheProfileTab() {
        // A signed-in user (the profile id the app stored at sign-in).
        FirebaseAuth.getInstance().signInWithCustomToken("token")
        val app = RuntimeEnvironment.getApplication()
        SecurePrefs(app).profileId = 7
        val main = Robolectric.buildActivity(MainActivity::class.java, app.packageManager.getLaunchIntentForPackage(app.packageName)).setup()
        idle()
        // The bottom bar's profile tab goes through the main screen (navigate_value 40), which shows the profile page.
        BottomTabNavigator.navigate(main.get(), "profile")
        main.newIntent(shadowOf(main.get()).nextStartedActivity)
        idle()

        assertEquals(3, main.get().findViewById<ViewPager2>(R.id.vpMain).currentItem)
        val tab = main.get().supportFragmentManager.fragments.filterIsInstance<ProfileNavItem>().single()
        val profile = tab.childFragmentManager.fragments.filterIsInstance<PersonalProfileMainFragment>().single()
        assertEquals("me_seven", profile.viewModel.profileFlow.value!!.nickname)
        // The first tab's grid: the user's feeds, loaded and shown as cells.
        assertTrue(FakeBackend.calls().toString(), "GET /resource/v1/feeds/profile/7/view-request-type/NONE_PRIVATE" in FakeBackend.calls())
        val grid = profile.childFragmentManager.fragments.filterIsInstance<FeedFragment>().single()
        assertEquals(listOf(11), grid.feedViewModel.feedItems.value!!.map { it.id })
        assertEquals(1, grid.binding.recyclerView.childCount)
        // The cell shows the feed's thumbnail (the last image asked for its picture).
        val cell = DataBindingUtil.getBinding<BaseCountImageBinding>(grid.binding.recyclerView.getChildAt(0))!!.imageView
        assertTrue(cell.getTag(com.bumptech.glide.R.id.glide_custom_view_target_tag).toString().contains("model=https://cdn.example/s11.jpg"))
        // The profile's name and the toolbar's title (the nickname) show.
        val screen = PersonalProfileMainFragment.bindingOf(profile)
        assertEquals("Me", (screen.toolbarViewModel as ProfileBinding3).tvName.text.toString())
        assertEquals("me_seven", (screen.drawerViewModel as ProfileAlertBinding).titleText.text.toString())
        // The follower and following counts, each with its label; the following count opens the followings tab.
        val counts = listOf(screen.toolbarViewModel.tvFollower, screen.toolbarViewModel.tvFollowing).map { it.text.toString() }
        assertEquals(listOf(main.get().getString(R.string.follower) + " 1", main.get().getString(R.string.followings_title) + " 2"), counts)
        screen.toolbarViewModel.tvFollowing.performClick()
        assertTrue(shadowOf(main.get()).nextStartedActivity.getBooleanExtra("IS_FOLLOWING_TAB", false))
        Screenshot.of(main.get(), "own-profile")

        // A cell of the grid opens the video list on the tab's view model, with the player on that video.
        grid.binding.recyclerView.getChildAt(0).performClick()
        val viewer = Robolectric.buildActivity(ProfilePublicVideoListActivity::class.java, shadowOf(main.get()).nextStartedActivity).setup().get()
        idle()
        val list = (viewer.binding as VideoListBindingBase).fragmentContainer.getFragment<VideoListFragment>()
        assertEquals(grid.feedViewModel, list.viewModel)
        assertEquals("https://cdn.example/v11.m3u8", list.playerController.player.currentMediaItem!!.localConfiguration!!.uri.toString())

        // The liked tab, selected in the tab strip, loads its page when it is shown.
        val tabs = profile.requireView().findViewById<TabLayout>(R.id.tabLayout)
        tabs.selectTab(tabs.getTabAt(1))
        idle()
        assertTrue(FakeBackend.calls().toString(), FakeBackend.calls().any { it.startsWith("GET /resource/v1/feeds/profile/7/view-request-type/FEED_LIKE") })
    }

    private fun idle() {
        repeat(20) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
            Thread.sleep(100)
        }
    }

    @After
    fun stopApp() = FakeBackend.endTest()

    companion object {
        @BeforeClass @JvmStatic
        fun startBackend() = FakeBackend.start(
            mapOf(
                "/auth/v1/profiles/42" to """{"id":42,"nickname":"other_one","name":"Other","followerCount":3,"followingCount":1,"feedCount":2,"introduce":"Cooks and dances","isPublic":true,"linkUrlList":[{"linkUrl":"https://example.com/my page"}]}""",
                "/resource/v1/feeds/profile/42/view-request-type/PUBLIC" to "[]",
                "/auth/v1/profiles/44" to """{"id":44,"nickname":"niran","name":"Niran","followerCount":2,"followingCount":0,"isPublic":true,"introduce":"$LONG_INTRODUCTION"}""",
                "/resource/v1/feeds/profile/44/view-request-type/PUBLIC" to "[]",
                "/resource/v1/follows/44/follower" to """[{"id":45,"nickname":"fan_a","isPublic":true},{"id":46,"nickname":"fan_b","isPublic":true}]""",
                "POST /resource/v1/follows/42/request" to """{"isRequest":false,"isAccept":true}""",
                "/auth/v1/profiles" to """{"id":7,"nickname":"me_seven","name":"Me","feedCount":1,"followerCount":1,"followingCount":2,"isPublic":true}""",
                "/auth/v1/profiles/7" to """{"id":7,"nickname":"me_seven","name":"Me","feedCount":1,"followerCount":1,"followingCount":2,"isPublic":true}""",
                "/resource/v1/feeds/profile/7/view-request-type/FEED_LIKE" to "[]",
                "/resource/v1/feeds/profile/7/view-request-type/NONE_PRIVATE" to """[{"id":11,"thumbnailUrl":"https://cdn.example/t11.jpg","smallThumbnailUrl":"https://cdn.example/s11.jpg","videoUrl":"https://cdn.example/v11.m3u8","profile":{"id":7,"nickname":"me_seven"}}]""",
            ),
        )

        @AfterClass @JvmStatic
        fun stopBackend() = FakeBackend.stop()

        const val LONG_INTRODUCTION = "Dance crew from Bangkok: a new routine every week, the steps slowed down, the music credited, and the outtakes at the end"
    }
}
