package io.ixteto.ui.fragments.main.benefits

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.MotionEvent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import app.attendance.AttendanceScreen
import app.binding.MainContentBinding
import app.binding.ScrollableBlurBinding
import app.binding.StatusPanelBinding
import app.event.list.EventData
import app.event.list.EventViewHolder
import app.prefs2.AuthLocalRepo
import com.google.firebase.auth.AuthCredential
import com.google.firebase.auth.FirebaseAuth
import creator.level.ApplyCreatorDialogFragment
import base.getBinding
import databinding.LevelActivityBinding
import date.util.DateFormatHolder
import feed.AppViewModel
import feed.SendViewTime
import io.ixteto.th.R
import io.ixteto.ui.activities.main.MainActivity
import io.ixteto.ui.fragments.main.benefits.attendance.AttendanceActivity
import io.ixteto.ui.fragments.main.benefits.attendance.AttendanceFragment
import io.ixteto.ui.fragments.main.benefits.mission.MissionActivity
import io.ixteto.ui.fragments.main.benefits.mission.MissionFragment
import io.ixteto.ui.fragments.main.benefits.point.PointActivity
import io.ixteto.ui.fragments.main.benefits.point.level.LevelActivity
import io.ixteto.ui.fragments.main.benefits.point.level.btnBack
import io.ixteto.ui.fragments.main.benefits.point.level.buttonBar
import io.ixteto.ui.fragments.main.benefits.point.level.LevelFragment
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
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import point.ui.PointFragment
import app.stats.PointDialogFragment
import io.ixteto.ui.v2.search.tab.pick.blocked.SearchPickBlockedActivity
import io.ixteto.ui.v2.videogrid.hashtag.HashTagVideoGridActivity
import java.time.Duration

// The benefits tab (MainActivity's third page) shows its screen, loads the events and lists the running ones;
// its shortcuts open the point screen (with the level tab) and the missions, which lead to the attendance check.
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi", shadows = [SandboxGles::class, SandboxAbi::class])
class BenefitsTest {

    @Test
    fun benefitsTabListsTheRunningEvents() {
        FakeBackend.routes["/resource/v1/events"] = EVENTS
        val list = openBenefitsTab()

        assertTrue(FakeBackend.calls().toString(), "GET /resource/v1/events" in FakeBackend.calls())
        val rows = (list.adapter as app.event.list.EventAdapter).currentList
        assertEquals(listOf("7"), rows.map { (it as EventData).id })
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        Screenshot.of(screen.requireActivity(), "job22_benefits")
    }

    // An event without an image (its url blank) still shows its period under the placeholder.
    @Test
    fun eventRowWithoutAnImageShowsItsPeriod() {
        val row = openBenefitsTab().findViewHolderForAdapterPosition(0) as EventViewHolder
        assertEquals(DateFormatHolder.transform("2026-12-01 00:00:00", "2026-12-31 00:00:00"), row.binding.textView.text.toString())
    }

    // An event row whose link is the app's own (ixteto://) opens that screen through the main screen's link handling,
    // not the browser.
    @Test
    fun appLinkEventRowOpensItsScreen() {
        FakeBackend.routes["/resource/v1/events"] = EVENTS.replace("https://events.invalid/7", "ixteto://hashtag?name=dance")
        val list = openBenefitsTab()
        (list.findViewHolderForAdapterPosition(0) as EventViewHolder).binding.iconView.performClick()
        val started = generateSequence { shadowOf(mainScreen.get()).nextStartedActivity }.toList()
        assertTrue(started.toString(), started.none { it.action == Intent.ACTION_VIEW })
        mainScreen.newIntent(started.single { it.component?.className == MainActivity::class.java.name })
        idle()
        val opened = shadowOf(mainScreen.get()).nextStartedActivity
        assertEquals(HashTagVideoGridActivity::class.java.name, opened.component?.className)
        assertEquals("dance", opened.getStringExtra("HASHTAG_NAME"))
    }

    // When every event has ended, the list shows its one empty-state row instead.
    @Test
    fun onlyEndedEventsShowTheEmptyRow() {
        FakeBackend.routes["/resource/v1/events"] = EVENTS.replace("\"isEnd\":false", "\"isEnd\":true")
        val rows = (openBenefitsTab().adapter as app.event.list.EventAdapter).currentList
        assertEquals(listOf(app.event.list.EmptyEvent::class), rows.map { it::class })
    }

    // The subtitle asks a signed-out user to log in; a signed-in user's points (from the last view time sent) show there.
    @Test
    fun subtitleShowsTheUsersPoints() {
        openBenefitsTab()
        val subtitle = screen.binding.subtitleView
        assertEquals(screen.getString(R.string.non_login_points_title), subtitle.text.toString())

        FirebaseAuth.getInstance().signInWithCredential(AuthCredential("google.com"))
        GlobalContext.get().get<AuthLocalRepo>().cachingProfileId = 7
        GlobalContext.get().get<AppViewModel>().sendViewTime(SendViewTime("home", 3, 5, 3000, 10000, "RECOMMEND", false))
        idleUntil { subtitle.text.toString() != screen.getString(R.string.non_login_points_title) }

        assertTrue(FakeBackend.calls().toString(), "POST /resource/v1/feeds/5/view" in FakeBackend.calls())
        assertEquals(screen.getString(R.string.point_format, "1,234.00"), subtitle.text.toString())
    }

    // Right after a log-in, the home's start loads the user's total points (GET points/total): the subtitle shows
    // them before any view time is sent.
    @Test
    fun subtitleShowsTheLoadedPointsAfterALogIn() {
        FakeBackend.routes["/auth/v1/points/total"] = "56.0"
        FirebaseAuth.getInstance().signInWithCredential(AuthCredential("google.com"))
        GlobalContext.get().get<AuthLocalRepo>().cachingProfileId = 7
        openBenefitsTab()
        val points = screen.getString(R.string.point_format, "56.00")
        idleUntil { screen.binding.subtitleView.text.toString() == points }

        assertTrue(FakeBackend.calls().toString(), "GET /auth/v1/points/total" in FakeBackend.calls() && FakeBackend.calls().none { it.endsWith("/view") })
        assertEquals(points, screen.binding.subtitleView.text.toString())
    }

    // The points popup (the blocked screen's points area, for a signed-in user): today's watch-to-earn points roll up
    // to the answer, against the day's maximum of the user's type.
    @Test
    fun pointsPopupShowsTodaysPointsAgainstTheMaximum() {
        openBenefitsTab()
        FirebaseAuth.getInstance().signInWithCredential(AuthCredential("google.com"))
        GlobalContext.get().get<AuthLocalRepo>().cachingProfileId = 7
        val blocked = Robolectric.buildActivity(SearchPickBlockedActivity::class.java, Intent(screen.requireContext(), SearchPickBlockedActivity::class.java)).setup().get()
        blocked.findViewById<View>(R.id.viewPointsTouch).performClick()
        idle()
        val popup = blocked.supportFragmentManager.findFragmentByTag("PointDialogFragment") as PointDialogFragment
        idleUntil { popup.binding.titleText.text.toString() == blocked.getString(R.string.point_format, "12.50") }

        assertEquals(blocked.getString(R.string.point_format, "12.50"), popup.binding.titleText.text.toString())
        assertEquals(blocked.getString(R.string.point_format, "100"), popup.binding.subtitleText.text.toString())
    }

    // The point shortcut opens the point screen; its page's attendance mission button opens the attendance check, and
    // its Back closes it.
    @Test
    fun pointScreenOpensTheAttendanceCheck() {
        val point = openFromBenefits(PointActivity::class.java) { it.navItemThree.root }
        val page = point.supportFragmentManager.fragments.filterIsInstance<PointFragment>().single()
        Screenshot.of(point, "job22_point")
        // The celeb mission card (type 3) has no action button.
        idle()
        assertEquals(View.GONE, point.findViewById<View>(R.id.mission1).findViewById<View>(R.id.binding_2).visibility)
        page.binding!!.missionTop.findViewById<View>(R.id.layoutBottom).performClick()
        assertEquals(AttendanceActivity::class.java.name, shadowOf(point).nextStartedActivity.component!!.className)
        point.findViewById<View>(R.id.btnBack).performClick()
        assertTrue(point.isFinishing)
    }

    // A signed-in user's level tab on the point screen loads the create-to-earn info and shows the level; a user who
    // may apply as creator applies through the apply dialog: the backend gets the request, the button turns to in-review.
    @Test
    fun levelTabShowsTheLevelAndAppliesAsCreator() {
        val point = openFromBenefits(PointActivity::class.java, signedIn = true) { it.navItemThree.root }
        point.findViewById<View>(R.id.levelTab).performClick()
        idleUntil { point.supportFragmentManager.fragments.any { it is LevelFragment && it.view != null } }
        val level = point.supportFragmentManager.fragments.filterIsInstance<LevelFragment>().single()
        val button = (level.binding as ScrollableBlurBinding).actionButton
        idleUntil { button.isActivated }

        assertTrue(FakeBackend.calls().toString(), "GET /auth/v1/create-to-earn" in FakeBackend.calls())
        Screenshot.of(point, "job22_level")
        assertEquals(point.getString(R.string.level_2), (level.binding as ScrollableBlurBinding).fourthTextView.text.toString())
        // Info shows the creator info bubble with its text, Close hides it.
        val bubble = point.findViewById<android.widget.TextView>(R.id.bubbleCreatorInfo)
        (level.binding as ScrollableBlurBinding).secondIcon.performClick()
        idle()
        assertTrue(bubble.isShown && bubble.text.isNotEmpty())
        Screenshot.of(point, "job22_level_bubble")
        (level.binding as ScrollableBlurBinding).firstIcon.performClick()
        idle()
        assertTrue(!bubble.isShown)

        // The apply dialog's Cancel closes it; opened again, it applies.
        button.performClick()
        idle()
        val dialog = point.supportFragmentManager.fragments.filterIsInstance<ApplyCreatorDialogFragment>().single()
        Screenshot.of(dialog.dialog!!.window!!.decorView, "job22_level_apply")
        val cancel = dialog.binding!!.labelView
        assertTrue(cancel.text.isNotEmpty() && cancel.width > 0)
        cancel.performClick()
        idle()
        assertTrue(point.supportFragmentManager.fragments.none { it is ApplyCreatorDialogFragment })
        button.performClick()
        idle()
        point.supportFragmentManager.fragments.filterIsInstance<ApplyCreatorDialogFragment>().single().binding!!.submitButton.performClick()
        idle()
        assertTrue(FakeBackend.calls().toString(), "POST /auth/v1/profiles/apply-creator" in FakeBackend.calls())
        assertEquals(point.getString(R.string.creator_challenge_review_btn), button.text.toString())
    }

    // The level screen (the edit profile's level row opens it): a finger's tap on its toolbar's Back closes it.
    @Test
    fun levelScreensBackClosesIt() {
        openBenefitsTab()
        val level = Robolectric.buildActivity(LevelActivity::class.java, Intent(screen.requireContext(), LevelActivity::class.java)).setup().get()
        idle()
        Screenshot.of(level, "job22_level_screen")
        val back = (level.getBinding() as LevelActivityBinding).buttonBar.btnBack
        val at = IntArray(2).also { back.getLocationInWindow(it) }
        val x = at[0] + back.width / 2f
        val y = at[1] + back.height / 2f
        level.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0))
        level.dispatchTouchEvent(MotionEvent.obtain(0, 50, MotionEvent.ACTION_UP, x, y, 0))
        idle()
        assertTrue(level.isFinishing)
    }

    // The missions (after the login check) show the week's watching time against the level's 40 minutes; the
    // attendance mission leads to the attendance check, whose save posts today's attendance and shows the reward;
    // back from it, the check's button is disabled and reads the done label.
    @Test
    fun missionLeadsToTheAttendancePost() {
        FakeBackend.routes["POST /resource/v1/attendances"] = "true"
        val mission = openFromBenefits(MissionActivity::class.java, signedIn = true) { it.navItemTwo.root }
        val page = mission.supportFragmentManager.fragments.filterIsInstance<MissionFragment>().single()
        val watching = (page.binding.missionTwo.contentBinding as StatusPanelBinding).progressBar
        idleUntil { watching.progress > 0 }
        assertEquals(75, watching.progress)
        Screenshot.of(mission, "job22_missions")

        page.binding.missionOne.findViewById<View>(R.id.layoutBottom).performClick()
        idle()
        val attendance = Robolectric.buildActivity(AttendanceActivity::class.java, shadowOf(mission).nextStartedActivity).setup().get()
        idle()
        Screenshot.of(attendance, "job22_attendance")
        val check = attendance.supportFragmentManager.fragments.filterIsInstance<AttendanceFragment>().single()
        assertTrue(check.binding.saveButton.isEnabled)
        // from now on the week holds today's attendance (the service's day, GMT+9)
        FakeBackend.routes["GET /resource/v1/attendances"] = """[{"id":2,"profileId":7,"attendanceDay":"${DateFormatHolder.todayKstString()}","point":10}]"""
        check.binding.saveButton.performClick()
        idle()
        Screenshot.of(attendance, "job22_attendance_reward")

        val post = FakeBackend.requests.single { it.method == "POST" && it.path == "/resource/v1/attendances" }
        assertEquals("{}", post.body.readUtf8())
        // the completed check replaces the page with the reward screen
        assertTrue(attendance.supportFragmentManager.fragments.toString(), attendance.supportFragmentManager.fragments.any { it is AttendanceScreen })

        attendance.onBackPressedDispatcher.onBackPressed()
        idleUntil { check.view != null && !check.binding.saveButton.isEnabled }
        Screenshot.of(attendance, "job22_attendance_done")
        val button = attendance.supportFragmentManager.fragments.filterIsInstance<AttendanceFragment>().single().binding.saveButton
        assertEquals(attendance.getString(R.string.attendance_check_btn_done), button.text.toString())
        assertTrue(!button.isEnabled)
    }

    // A refused attendance check (the API's error) shows the error and stays on the check page.
    @Test
    fun refusedAttendanceCheckShowsTheError() {
        FakeBackend.routes["POST /resource/v1/attendances"] = FakeBackend.failure("A001")
        openBenefitsTab()
        val attendance = Robolectric.buildActivity(AttendanceActivity::class.java, Intent(screen.requireContext(), AttendanceActivity::class.java)).setup().get()
        idle()
        val dialogsBefore = ShadowDialog.getShownDialogs().size
        attendance.supportFragmentManager.fragments.filterIsInstance<AttendanceFragment>().single().binding.saveButton.performClick()
        idle()

        assertTrue(FakeBackend.calls().toString(), "POST /resource/v1/attendances" in FakeBackend.calls())
        assertTrue(ShadowDialog.getShownDialogs().size > dialogsBefore && ShadowDialog.getLatestDialog().isShowing)
        assertTrue(attendance.supportFragmentManager.fragments.none { it is AttendanceScreen })
    }

    private fun <T : Activity> openFromBenefits(screenClass: Class<T>, signedIn: Boolean = false, button: (MainContentBinding) -> View): T {
        openBenefitsTab()
        if (signedIn) {
            FirebaseAuth.getInstance().signInWithCredential(AuthCredential("google.com"))
            GlobalContext.get().get<AuthLocalRepo>().cachingProfileId = 7
        }
        button(screen.binding).performClick()
        idle()
        val intent = shadowOf(screen.requireActivity()).nextStartedActivity
        assertEquals(screenClass.name, intent.component!!.className)
        return Robolectric.buildActivity(screenClass, intent).setup().get().also { idle() }
    }

    private lateinit var screen: BenefitsFragment
    private lateinit var mainScreen: ActivityController<MainActivity>

    private fun openBenefitsTab(): RecyclerView {
        val app = RuntimeEnvironment.getApplication()
        val main = Robolectric.buildActivity(MainActivity::class.java, app.packageManager.getLaunchIntentForPackage(app.packageName)).setup().also { mainScreen = it }.get()
        idleUntil { "GET /config/v1/s3/signed-cookie" in FakeBackend.calls() }
        main.findViewById<ViewPager2>(R.id.vpMain).currentItem = 2
        lateinit var list: RecyclerView
        idleUntil {
            val screen = main.supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }.filterIsInstance<BenefitsFragment>().firstOrNull()
            screen?.view?.let { list = it.findViewById(R.id.rcvEvent); this.screen = screen }
            screen != null && (list.adapter?.itemCount ?: 0) > 0
        }
        return list
    }

    private fun idle() = repeat(20) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        Thread.sleep(20)
    }

    private fun idleUntil(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 20_000 // a loaded machine may take a while
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            if (done()) return
            Thread.sleep(20)
        }
    }

    @After
    fun stopApp() = FakeBackend.endTest()

    companion object {
        private const val EVENTS = """[{"id":7,"imageUrl":"","linkUrl":"https://events.invalid/7","clickTrackingCode":"e7","startDateTime":"2026-12-01 00:00:00","endDateTime":"2026-12-31 00:00:00","isEnd":false},{"id":8,"imageUrl":"","linkUrl":"","clickTrackingCode":"e8","startDateTime":"2026-11-01 00:00:00","endDateTime":"2026-11-30 00:00:00","isEnd":true}]"""

        @BeforeClass @JvmStatic
        fun startBackend() = FakeBackend.start(mapOf(
            "/resource/v1/events" to EVENTS,
            "/auth/v1/create-to-earn" to """{"lastWeekUniqueViewTime":3600,"currentWeekUniqueViewTime":600,"totalCreateToEarnPoint":12.5,"profileType":"LEVEL_2","isAvailableApplyCreator":true}""",
            "/resource/v1/watch-to-earn/report/weekly" to "1800000",
            "GET /resource/v1/attendances" to """[{"id":1,"profileId":7,"attendanceDay":"2026-12-12","point":10}]""",
            "POST /auth/v1/profiles/apply-creator" to "true",
            "/auth/v1/points/watch-to-earn/today" to "12.5",
            "/config/v1/assets/watch-to-earn" to """[{"type":"LEVEL_1","dailyWatchToEarnMaxPoint":100}]""",
            "/auth/v1/profiles/7" to """{"id":7,"nickname":"me_seven","name":"Me","isPublic":true,"watchToEarnType":"LEVEL_1"}""",
            "POST /resource/v1/feeds/5/view" to """{"watchToEarnPoint":0.5,"point":1234.0}""",
        ))

        @AfterClass @JvmStatic
        fun stopBackend() = FakeBackend.stop()
    }
}
