package io.ixteto.ui.fragments.setting

import android.os.Looper
import io.ixteto.ui.fragments.setting.SettingScreens.shown
import io.ixteto.ui.fragments.setting.notification.NotificationSettingFragment
import launch.FakeBackend
import launch.SandboxAbi
import launch.SandboxGles
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

// Job 25: the settings screen; its log-out row ends the session at the backend, its notification switch sends the choice.
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [SandboxGles::class, SandboxAbi::class])
class SettingJobsTest {

    @Test
    fun logsOut() {
        val settings = SettingScreens.open().shown() as SettingFragment
        settings.binding!!.infoLabelFour.performClick()
        assertTrue(FakeBackend.calls().toString(), SettingScreens.awaitCall("POST /auth/v1/users/logout"))
    }

    @Test
    fun switchesNotificationsOff() {
        val activity = SettingScreens.open()
        (activity.shown() as SettingFragment).binding!!.infoLabelSeven.performClick()
        val switch = (activity.shown() as NotificationSettingFragment).binding!!.privateSwitch
        switch.isPressed = true
        switch.isChecked = !switch.isChecked
        assertTrue(FakeBackend.calls().toString(), SettingScreens.awaitCall("POST /auth/v1/profiles/push"))
    }

    @After
    fun stopApp() = stopKoin()

    companion object {
        @BeforeClass @JvmStatic
        fun startBackend() = FakeBackend.start(mapOf(
            "POST /auth/v1/users/logout" to "true",
            "POST /auth/v1/profiles/push" to "true",
            "POST /auth/v1/users/advertise-push" to "true",
        ))

        @AfterClass @JvmStatic
        fun stopBackend() = FakeBackend.stop()
    }
}
