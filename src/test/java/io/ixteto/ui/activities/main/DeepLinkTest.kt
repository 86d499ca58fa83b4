/*
 * Checks where MainActivity sends each kind of link under Robolectric, by reading ViewPager2's
 * current item or the next intent the app has started. Each test builds the activity from the
 * launcher intent or from the intent DeepLinkActivity starts. Later links arrive through
 * newIntent. After each step the main looper is idled so posted work can run before anything is
 * asserted. FakeBackend runs once for the whole class, and each test ends with endTest.
 */
package io.ixteto.ui.activities.main

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Looper
import androidx.viewpager2.widget.ViewPager2
import app.debug.tracing.ActivityLifecycleTracker
import io.ixteto.th.R
import io.ixteto.ui.activities.deeplink.DeepLinkActivity
import io.ixteto.ui.v2.feed.other_video_list.single.SingleVideoActivity
import io.ixteto.ui.v2.login.LoginActivity
import launch.FakeBackend
import launch.SandboxAbi
import launch.SandboxGles
import launch.Screenshot
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.time.Duration

// A link the app is opened with (the deepLink / deep_link extras, or a notification's navigate_value)
// opens the tab it names in MainActivity, or the video or profile it names.
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi", shadows = [SandboxGles::class, SandboxAbi::class])
class DeepLinkTest {

    /**
     * Applies the extras to the launcher intent before setup(), so MainActivity reads them while
     * it is being created rather than from a later onNewIntent.
     */
    private fun launch(extra: Intent.() -> Unit): ActivityController<MainActivity> {
        val app = RuntimeEnvironment.getApplication()
        val intent = app.packageManager.getLaunchIntentForPackage(app.packageName)!!.apply(extra)
        return Robolectric.buildActivity(MainActivity::class.java, intent).setup().also { idle() }
    }

    /**
     * Moves the main looper's clock forward two seconds and runs every task that falls due in that
     * window; work delayed any longer would not have run when the asserts are made.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))

    private fun tab(activity: MainActivity) = activity.findViewById<ViewPager2>(R.id.vpMain).currentItem

    @Test
    fun deepLinkExtraOpensTheTabItNamesOnce() {
        val activity = launch { putExtra("deep_link", "ixteto://benefits") }.get()

        assertEquals(2, tab(activity))
        // The deep_link extra has been removed from the activity's intent, so the same intent does
        // not open the tab a second time.
        assertFalse(activity.intent.hasExtra("deep_link"))
    }

    @Test
    fun navigateValueOpensSearchAndSendsGuestsToLoginForProfile() {
        val controller = launch {}
        // newIntent hands the intent to the running activity, which is how a notification reaches
        // a main screen that is already shown.
        controller.newIntent(Intent().putExtra("navigate_value", 21)).also { idle() }
        assertEquals(1, tab(controller.get()))
        Screenshot.of(controller.get(), "deeplink-search")

        // navigate_value 40 leaves the pager on tab 1 and starts LoginActivity with action
        // "profile", because the user is a guest.
        controller.newIntent(Intent().putExtra("navigate_value", 40)).also { idle() }
        assertEquals(1, tab(controller.get()))
        val started = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(LoginActivity::class.java.name, started.component!!.className)
        assertEquals("profile", started.getStringExtra("action"))
    }

    /**
     * Drains started intents until one has a component. When the queue runs out, the sequence ends
     * at null and first throws NoSuchElementException.
     */
    private fun opened(activity: Activity) = generateSequence { shadowOf(activity).nextStartedActivity }.first { it.component != null }

    /** The screen that the main screen starts for a push's link, which DeepLinkActivity hands it. */
    private fun openedByPush(controller: ActivityController<MainActivity>, link: String): Intent {
        val push = Robolectric.buildActivity(DeepLinkActivity::class.java,
            Intent(RuntimeEnvironment.getApplication(), DeepLinkActivity::class.java).putExtra("deepLink", link)).setup().get()
        // The intent that DeepLinkActivity started is delivered to the main screen, and the next
        // screen that the main screen starts is returned.
        controller.newIntent(opened(push)).also { idle() }
        return opened(controller.get())
    }

    @Test
    fun linksOpenTheVideoOrProfileTheyName() {
        val controller = launch {}
        // DeepLinkActivity hands a push's link to the main screen, which opens the shared video (feed=).
        assertEquals(207, openedByPush(controller, "https://link.example/EYq2?feed=207").getIntExtra("id", 0))

        controller.newIntent(Intent().putExtra("deep_link", "https://link.example/EYq2?nickname=ann")).also { idle() }
        assertEquals("ann", opened(controller.get()).getStringExtra("NICKNAME"))
        // Here the link comes as the intent's data URI, marked as a notification by from_noti_key,
        // and not as an extra.
        controller.newIntent(Intent().putExtra("from_noti_key", true).setData(Uri.parse("ixteto://feed?id=209"))).also { idle() }
        assertEquals(209, opened(controller.get()).getIntExtra("id", 0))
    }

    // A push's link while no main screen is shown: DeepLinkActivity starts the main screen with the link, which
    // opens the tab it names.
    @Test
    fun aPushWithNoMainScreenOpensTheTabItNames() {
        ActivityLifecycleTracker.isMainActivityVisible = false
        val push = Robolectric.buildActivity(DeepLinkActivity::class.java,
            Intent(RuntimeEnvironment.getApplication(), DeepLinkActivity::class.java).putExtra("deepLink", "ixteto://benefits")).setup().get()
        // Built fresh from DeepLinkActivity's intent, the main screen has to act on the link
        // during creation.
        val main = Robolectric.buildActivity(MainActivity::class.java, opened(push)).setup().also { idle() }.get()
        assertEquals(2, tab(main))
    }

    @Test
    fun aShareLinkToVideoZeroClosesItsScreen() {
        val video = openedByPush(launch {}, "https://link.example/EYq2?feed=0")
        assertEquals(SingleVideoActivity::class.java.name, video.component!!.className)
        // The default of -1 means a missing extra fails the assert, so only an id that is actually
        // 0 passes.
        assertEquals(0, video.getIntExtra("id", -1))

        // SingleVideoActivity is already finishing right after setup when it is given id 0.
        assertTrue(Robolectric.buildActivity(SingleVideoActivity::class.java, video).setup().also { idle() }.get().isFinishing)
    }

    @After
    fun stopApp() = FakeBackend.endTest()

    companion object {
        @BeforeClass @JvmStatic
        fun startBackend() = FakeBackend.start()

        @AfterClass @JvmStatic
        fun stopBackend() = FakeBackend.stop()
    }
}
