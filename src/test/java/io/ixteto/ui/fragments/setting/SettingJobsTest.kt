package io.ixteto.ui.fragments.setting

import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.CompoundButton
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.binding.MainTabsBinding2
import app.home.HomeNavFragment
import app.home2.HomeFragment2
import app.prefs2.AuthLocalRepo
import caching.prefs.SettingLocalRepository
import com.google.firebase.auth.FirebaseAuth
import io.ixteto.core.data.model.Profile
import io.ixteto.ui.activities.main.MainActivity
import io.ixteto.ui.v2.home.HomeFragment
import io.ixteto.ui.v2.settings.sensitive.SensitiveSettingActivity
import io.ixteto.ui.fragments.setting.SettingScreens.shown
import io.ixteto.th.R
import io.ixteto.ui.fragments.setting.account.AccountSettingFragment
import io.ixteto.ui.fragments.setting.account.block.BlockFragment
import io.ixteto.ui.fragments.setting.account.language.LanguageFragment
import io.ixteto.ui.fragments.setting.notification.NotificationSettingFragment
import io.ixteto.ui.fragments.setting.privacy.PrivacySettingFragment
import io.ixteto.ui.v2.settings.privacy.SettingPrivacyActivity
import launch.FakeBackend
import launch.Screenshot
import launch.SandboxAbi
import launch.SandboxGles
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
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

// The settings screen; its log-out row ends the session at the backend and on this device (a guest's main screen),
// its notification switches show the stored states and send the choice
// (and that screen's back goes back to the settings),
// a language row stores the language and tells the backend (and is marked when the list opens again),
// the private account switch makes the profile private,
// the blocked list shows the blocked users and its Unblock unblocks one.
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi", shadows = [SandboxGles::class, SandboxAbi::class])
class SettingJobsTest {

    @Test
    fun logsOut() {
        FakeBackend.routes["/auth/v1/points/total"] = "39.5"
        val activity = SettingScreens.open()
        FirebaseAuth.getInstance().signInWithCustomToken("user-7")
        GlobalContext.get().get<AuthLocalRepo>().cachingProfileId = 7
        // the user's home bubble reads the user's points
        val userHome = homeOf(Robolectric.buildActivity(MainActivity::class.java).setup().get())
        assertTrue(awaitTrue { userHome.rollingView.text.toString() == "39.50" })
        val settings = activity.shown() as SettingFragment
        Screenshot.of(activity, "setting")
        settings.binding!!.infoLabelFour.performClick()
        assertTrue(FakeBackend.calls().toString(), SettingScreens.awaitCall("POST /auth/v1/users/logout"))
        // then this device signs out and the app starts again on its main screen, as a guest
        val end = System.currentTimeMillis() + 10_000
        while (!activity.isFinishing && System.currentTimeMillis() < end) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(50) }
        val main = shadowOf(activity).nextStartedActivity
        assertEquals(MainActivity::class.java.name, main?.component?.className)
        assertTrue(FirebaseAuth.getInstance().currentUser!!.isAnonymous)
        assertEquals(0, GlobalContext.get().get<AuthLocalRepo>().cachingProfileId)
        // the guest's home bubble reads the signed-out title, not the last user's points (the backend refuses a
        // guest's total)
        FakeBackend.routes["/auth/v1/points/total"] = FakeBackend.failure("NO_USER")
        val guestHome = homeOf(Robolectric.buildActivity(MainActivity::class.java, main).setup().get())
        assertTrue(awaitTrue { guestHome.tvCount.text.toString() == activity.getString(R.string.non_login_points_title) })
        assertEquals("", guestHome.rollingView.text.toString())
    }

    /** The home screen's top bar (its points bubble) of [main]. */
    private fun homeOf(main: MainActivity): MainTabsBinding2 {
        var home: HomeFragment2? = null
        awaitTrue {
            home = runCatching {
                val nav = main.supportFragmentManager.fragments[0] as HomeNavFragment
                (nav.childFragmentManager.findFragmentById(R.id.homeFragment999) as HomeFragment).childFragmentManager.fragments.single() as HomeFragment2
            }.getOrNull()
            home?.view != null
        }
        return HomeFragment2.getBinding(home!!)
    }

    @Test
    fun switchesNotificationsOff() {
        val activity = SettingScreens.open()
        GlobalContext.get().get<AuthLocalRepo>().setCachingMyProfile(Profile(id = 7, isAllowSystemPush = true))
        (activity.shown() as SettingFragment).binding!!.infoLabelSeven.performClick()
        val b = (activity.shown() as NotificationSettingFragment).binding!!
        // All, Messages, System, Advertisement show the stored states (advertisement off at the backend), then an
        // "All" tap turns the one that was off on
        fun shows(vararg on: Boolean) = awaitTrue { listOf(b.notificationSwitch, b.darkModeSwitch, b.privateSwitch, b.locationSwitch).map { it.isChecked } == on.toList() }
        assertTrue(shows(false, true, true, false))
        Screenshot.of(activity, "setting_notification")
        b.notificationSwitch.run { isPressed = true; isChecked = true; isPressed = false }
        assertTrue(shows(true, true, true, true))
        val switch = b.privateSwitch
        switch.isPressed = true
        switch.isChecked = !switch.isChecked
        assertTrue(FakeBackend.calls().toString(), SettingScreens.awaitCall("POST /auth/v1/profiles/push"))
        // the toolbar's back goes back to the settings, opening nothing
        (activity.shown() as NotificationSettingFragment).binding!!.btnBack.performClick()
        assertTrue(activity.shown() is SettingFragment)
        assertEquals(null, shadowOf(activity).nextStartedActivity)
        // a screen's loading operations show and hide its activity's loading dialog, opening nothing
        val settings = activity.shown() as SettingFragment
        settings.showLoading()
        assertTrue(ShadowDialog.getLatestDialog().isShowing)
        settings.hideLoading()
        assertFalse(ShadowDialog.getLatestDialog().isShowing)
        assertEquals(null, shadowOf(activity).nextStartedActivity)
    }

    // Share: the cached profile's link goes out through the system's share chooser.
    @Test
    fun sharesTheProfilesLink() {
        val activity = SettingScreens.open()
        GlobalContext.get().get<AuthLocalRepo>().setCachingMyProfile(Profile(id = 7, nickname = "me_seven"))
        (activity.shown() as SettingFragment).binding!!.infoLabelEight.performClick()
        var share: Intent? = null
        awaitTrue { share = share ?: shadowOf(activity).nextStartedActivity; share != null }
        assertEquals(Intent.ACTION_CHOOSER, share?.action)
        assertEquals("https://link.example/EYq2?nickname=me_seven&utm_campaign=profile_7",
            share!!.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.getStringExtra(Intent.EXTRA_TEXT))
    }

    @Test
    fun picksALanguage() {
        val activity = SettingScreens.open()
        (activity.shown() as SettingFragment).binding!!.infoLabelOne.performClick()
        val account = activity.shown() as AccountSettingFragment
        Screenshot.of(activity, "setting_account")
        account.binding.pointText.performClick()
        val language = activity.shown() as LanguageFragment
        shadowOf(Looper.getMainLooper()).idle()
        Screenshot.of(activity, "setting_language")
        // The Indonesian row: the choice is stored and the backend is told, in the language header the app now sends.
        val indonesian = language.adapter.items.indexOfFirst { it.name == "Indonesian" }
        language.binding.recyclerView.findViewHolderForAdapterPosition(indonesian)!!.itemView.findViewById<View>(R.id.tv).performClick()
        assertTrue(FakeBackend.calls().toString(), SettingScreens.awaitCall("POST /auth/v1/users/language-code"))
        assertEquals("in", GlobalContext.get().get<SettingLocalRepository>().cachingLanguage)
        assertEquals("in_ID", FakeBackend.requests.last { it.path == "/auth/v1/users/language-code" }.getHeader("language-code"))
        // the list opened again marks Indonesian alone
        language.requireView().findViewById<View>(R.id.btnBack).performClick()
        (activity.shown() as AccountSettingFragment).binding.pointText.performClick()
        val again = activity.shown() as LanguageFragment
        assertTrue(awaitTrue { again.adapter.items.filter { it.checked }.map { it.name } == listOf("Indonesian") })
    }

    // The private account switch, from the account settings' row, makes the profile private at the backend and on the
    // cached profile, and shows on when the screen opens again.
    @Test
    fun privateAccountSwitchIsSent() {
        val settings = SettingScreens.open()
        val repo = GlobalContext.get().get<AuthLocalRepo>()
        repo.setCachingMyProfile(Profile(id = 7, isPublic = true))
        (settings.shown() as SettingFragment).binding!!.infoLabelOne.performClick()
        settings.shown().requireView().findViewById<View>(R.id.tvPrivateAccount).performClick()
        val intent = shadowOf(settings).nextStartedActivity
        fun open() = (Robolectric.buildActivity(SettingPrivacyActivity::class.java, intent).setup().get()
            .supportFragmentManager.findFragmentById(R.id.fragmentContainer) as PrivacySettingFragment).binding!!.toggleSwitch
        open().run { isPressed = true; isChecked = true; isPressed = false }
        assertTrue(FakeBackend.calls().toString(), SettingScreens.awaitCall("POST /auth/v1/profiles/public"))
        assertEquals("""{"isPublic":false}""", FakeBackend.requests.last { it.path == "/auth/v1/profiles/public" }.body.readUtf8())
        assertTrue(awaitTrue { repo.getCachingMyProfile()?.isPublic == false })
        assertTrue(open().isChecked)
    }

    // The sensitive-content screen is the first page of its activity's graph: its Back closes the activity.
    @Test
    fun sensitiveContentBackCloses() {
        val settings = SettingScreens.open()
        val sensitive = Robolectric.buildActivity(SensitiveSettingActivity::class.java, Intent(settings, SensitiveSettingActivity::class.java)).setup().get()
        sensitive.findViewById<View>(R.id.btnBack).performClick()
        assertTrue(sensitive.isFinishing)
    }

    // A sensitive-content option, from the account settings' row, is stored at the backend and on the cached profile,
    // and shows checked when the screen opens again.
    @Test
    fun sensitiveContentStoresTheOption() {
        val settings = SettingScreens.open()
        val repo = GlobalContext.get().get<AuthLocalRepo>()
        repo.setCachingMyProfile(Profile(id = 7))
        (settings.shown() as SettingFragment).binding!!.infoLabelOne.performClick()
        settings.shown().requireView().findViewById<View>(R.id.tvSensitiveFiltering).performClick()
        val intent = shadowOf(settings).nextStartedActivity
        fun open() = Robolectric.buildActivity(SensitiveSettingActivity::class.java, intent).setup().get()
        open().findViewById<View>(R.id.buttonAlwaysWatch).performClick()
        assertTrue(FakeBackend.calls().toString(), SettingScreens.awaitCall("POST /auth/v1/profiles/feed-view-option"))
        assertEquals("""{"type":"SHOW"}""", FakeBackend.requests.last { it.path == "/auth/v1/profiles/feed-view-option" }.body.readUtf8())
        assertTrue(awaitTrue { repo.getCachingMyProfile()?.feedViewOption == "SHOW" })
        val again = open()
        assertTrue(again.findViewById<CompoundButton>(R.id.buttonAlwaysWatch).isChecked)
        Screenshot.of(again, "setting_sensitive")
    }

    @Test
    fun listsAndUnblocksTheBlockedUsers() {
        fun user(id: Int, nickname: String) = """{"id":$id,"type":"USER","nickname":"$nickname","isFollowingRequest":false}"""
        FakeBackend.routes["GET /resource/v1/blocks"] = "[${user(102, "mali")},${user(103, "kai")}]"
        val activity = SettingScreens.open()
        (activity.shown() as SettingFragment).binding!!.infoLabelOne.performClick()
        activity.shown().requireView().findViewById<View>(R.id.tvBlockedAccount).performClick()
        val list = (activity.shown() as BlockFragment).requireView().findViewById<RecyclerView>(R.id.binding_1)
        // the empty row (recycler_item_block_empty) stands until the first load answers
        fun rows() = (0 until list.childCount).mapNotNull { list.getChildAt(it).findViewById<TextView>(R.id.binding_3)?.text?.toString() }
        assertTrue(rows().toString() + FakeBackend.calls(), awaitTrue { rows() == listOf("mali", "kai") })
        Screenshot.of(activity, "setting_blocked")
        // mali's Unblock: the backend is told, and the list, asked again, shows kai alone
        FakeBackend.routes["GET /resource/v1/blocks"] = "[${user(103, "kai")}]"
        list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.btn_unblock).performClick()
        assertTrue(FakeBackend.calls().toString(), SettingScreens.awaitCall("DELETE /resource/v1/blocks/102/unblock"))
        assertTrue(rows().toString(), awaitTrue { rows() == listOf("kai") })
        // kai's Unblock empties the list: its empty row reads its word
        FakeBackend.routes["GET /resource/v1/blocks"] = "[]"
        FakeBackend.routes["DELETE /resource/v1/blocks/103/unblock"] = "true"
        list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.btn_unblock).performClick()
        fun words() = (0 until list.childCount).map { (list.getChildAt(it) as? TextView)?.text?.toString() }
        awaitTrue { words() == listOf(activity.getString(R.string.block_empty)) }
        assertEquals(listOf(activity.getString(R.string.block_empty)), words())
        Screenshot.of(activity, "setting_blocked_empty")
    }

    private fun awaitTrue(done: () -> Boolean): Boolean {
        val end = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < end) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(50) }
        return done()
    }

    @After
    fun stopApp() = FakeBackend.endTest()

    companion object {
        @BeforeClass @JvmStatic
        fun startBackend() = FakeBackend.start(mapOf(
            "POST /auth/v1/users/logout" to "true",
            "POST /auth/v1/users/language-code" to "true",
            "POST /auth/v1/profiles/push" to "true",
            "POST /auth/v1/users/advertise-push" to "true",
            "GET /auth/v1/users" to """{"profileId":7,"isAdvertisePush":false}""",
            "DELETE /resource/v1/blocks/102/unblock" to "true",
            "POST /auth/v1/profiles/feed-view-option" to "true",
            "POST /auth/v1/profiles/public" to "true",
        ))

        @AfterClass @JvmStatic
        fun stopBackend() = FakeBackend.stop()
    }
}
