package io.ixteto.ui.activities.main

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.viewpager2.widget.ViewPager2
import app.home2.HomeFragment2
import app.home2.HomeRecommendFragment
import app.benefits.BenefitsNavFragment
import app.cookie.CookieLocalRepo
import app.home.HomeNavFragment
import app.navsearch.MainFeatureNavSearchFragment
import app.profilenav.ProfileNavItem
import com.google.firebase.auth.FirebaseAuth
import io.ixteto.th.R
import io.ixteto.ui.v2.home.HomeFragment
import launch.FakeBackend
import launch.Screenshot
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
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.time.Duration
import java.util.concurrent.TimeUnit

// The program starts as Android starts it (IxteToApp from the manifest, then the launcher
// activity), signs in as a guest and lands on the main tabs, against the local fake backend: once the start's
// checks are through, the home tab shows its first screen, the Recommend feed.
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [SandboxGles::class, SandboxAbi::class])
class GuestStartTest {

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    @Config(qualifiers = "w360dp-h640dp-xhdpi", shadows = [SandboxGles::class, SandboxAbi::class])
    fun startsAsGuestOnTheTabs() {
        val app = RuntimeEnvironment.getApplication()
        val intent = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        val activity = Robolectric.buildActivity(MainActivity::class.java, intent).setup().get()
        val start = (activity.supportFragmentManager.fragments[0] as HomeNavFragment).viewModel
        // The backend answers on OkHttp's threads: the main looper runs until both checks are through (10 s at most).
        val deadline = System.currentTimeMillis() + 10_000
        do {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(20)
        } while (recommended(activity).isEmpty() && System.currentTimeMillis() < deadline)

        assertTrue(FirebaseAuth.getInstance().currentUser!!.isAnonymous)
        val calls = FakeBackend.calls()
        assertTrue(calls.toString(), "GET /config/v1/app-version" in calls && "GET /config/v1/s3/signed-cookie" in calls)
        val pager = activity.findViewById<ViewPager2>(R.id.vpMain)
        assertEquals(4, pager.adapter!!.itemCount)
        assertEquals(
            listOf(HomeNavFragment::class, MainFeatureNavSearchFragment::class, BenefitsNavFragment::class, ProfileNavItem::class),
            activity.supportFragmentManager.fragments.map { it::class },
        )
        // The home tab's start checks took the backend's answers: cookie and version are through.
        assertTrue(start.cookieReady.value && start.versionChecked.value)
        // ...so the home screen went into the tab's container, on its Recommend tab with the backend's admin feed.
        assertTrue("GET /resource/v1/recommend-feeds/admin" in calls)
        assertEquals(listOf(21), recommended(activity))
        assertTrue(texts(recommendTab(activity).requireView()).any { it.startsWith("ann") })
        // With the checks through, the tab's loading strip above the home screen is gone.
        assertEquals(View.GONE, (activity.supportFragmentManager.fragments[0] as HomeNavFragment).stubBinding().layoutLoading.visibility)
        // The home's points bubble asks the guest to log in (PointsTitleUpdater's signed-out title), below the points' row.
        val top = HomeFragment2.getBinding(home(activity))
        assertTrue(top.tvCount.isShown && top.tvCount.text.toString() == activity.getString(R.string.non_login_points_title))
        assertTrue(top.tvCount.top >= top.rollingView.bottom)
        Screenshot.of(activity, "home-recommend-loaded")
    }

    @Test
    fun aRefusedSignedCookieKeepsTheHomeScreenOut() {
        FakeBackend.requests.clear()
        val held = GlobalContext.get().get<CookieLocalRepo>().apply { cachingCookie = "held" }
        FakeBackend.routes["/config/v1/s3/signed-cookie"] = FakeBackend.failure("E500")
        try {
            val app = RuntimeEnvironment.getApplication()
            val activity = Robolectric.buildActivity(MainActivity::class.java, app.packageManager.getLaunchIntentForPackage(app.packageName)).setup().get()
            val home = activity.supportFragmentManager.fragments[0] as HomeNavFragment
            val deadline = System.currentTimeMillis() + 3_000
            while (System.currentTimeMillis() < deadline) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
                Thread.sleep(20)
            }
            // The start's checks are not through: the tab stays on its loading frame and asks for no feed.
            assertTrue(home.viewModel.versionChecked.value && !home.viewModel.cookieReady.value)
            assertTrue(!home.isBindingInitialized() && home.childFragmentManager.fragments.isEmpty())
            assertTrue(FakeBackend.calls().none { it.startsWith("GET /resource/v1/recommend-feeds") })
            // The cookie held from an earlier start stays in place.
            assertEquals("held", held.cachingCookie)
        } finally {
            FakeBackend.routes += FakeBackend.startup
        }
    }

    // The cookie is through while the version check still waits for its answer: the loading strip stays until it comes.
    @Test
    fun theLoadingStripStaysWhileACheckRuns() {
        FakeBackend.failures["/config/v1/app-version"] = FakeBackend.ok(FakeBackend.startup["/config/v1/app-version"]!!).setBodyDelay(3, TimeUnit.SECONDS)
        val app = RuntimeEnvironment.getApplication()
        val activity = Robolectric.buildActivity(MainActivity::class.java, app.packageManager.getLaunchIntentForPackage(app.packageName)).setup().get()
        val home = activity.supportFragmentManager.fragments[0] as HomeNavFragment
        val start = System.currentTimeMillis()
        val idleUntil = { done: () -> Boolean -> while (!done()) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); Thread.sleep(20) } }
        idleUntil { System.currentTimeMillis() > start + 1_500 }
        assertTrue(home.viewModel.cookieReady.value && !home.viewModel.versionChecked.value)
        assertEquals(View.VISIBLE, home.stubBinding().layoutLoading.visibility)
        idleUntil { home.viewModel.versionChecked.value || System.currentTimeMillis() > start + 8_000 }
        assertEquals(View.GONE, home.stubBinding().layoutLoading.visibility)
    }

    private fun recommendTab(activity: MainActivity): HomeRecommendFragment =
        home(activity).childFragmentManager.fragments.filterIsInstance<HomeRecommendFragment>().single()

    /** The home screen (its feed tabs and points bubble) in the home tab. */
    private fun home(activity: MainActivity): HomeFragment2 {
        val home = activity.supportFragmentManager.fragments[0] as HomeNavFragment
        val screen = home.childFragmentManager.findFragmentById(R.id.homeFragment999) as HomeFragment
        return screen.childFragmentManager.fragments.single() as HomeFragment2
    }

    /** The feeds the Recommend tab's pager shows (none while the home screen is not in). */
    private fun recommended(activity: MainActivity): List<Int> = runCatching {
        recommendTab(activity).feedList.let { list -> (0 until list.size()).map { list.getEntity(it).id } }
    }.getOrDefault(emptyList())

    private fun texts(view: View): List<String> =
        if (view is ViewGroup) (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else listOfNotNull((view as? TextView)?.text?.toString())

    // IxteToApp starts Koin once per process; the next test's application starts it again.
    @After
    fun stopApp() = FakeBackend.endTest()

    companion object {
        @BeforeClass @JvmStatic
        fun startBackend() = FakeBackend.start(mapOf(
            "/resource/v1/recommend-feeds/admin" to
                """[{"id":21,"content":"c21","videoUrl":"https://cdn.example/v21.m3u8","thumbnailUrl":"https://cdn.example/t21.jpg","likeCount":0,"replyCount":0,"isLike":false,"isAllowReply":true,"profile":{"id":5,"nickname":"ann"}}]""",
        ))

        @AfterClass @JvmStatic
        fun stopBackend() = FakeBackend.stop()
    }
}
