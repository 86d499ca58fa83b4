package io.ixteto.ui.v2.editprofile.main

import android.content.Intent
import android.os.Looper
import app.binding.BaseEditTextBinding
import app.binding.EditProfileBinding3
import app.prefs2.AuthLocalRepo
import com.google.firebase.auth.AuthCredential
import com.google.firebase.auth.FirebaseAuth
import io.ixteto.ui.activities.main.MainActivity
import io.ixteto.th.R
import io.ixteto.ui.v2.editprofile.link.EditProfileLinkActivity
import io.ixteto.ui.v2.editprofile.name.EditProfileNameActivity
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
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.time.Duration

// Job 11: a signed-in user opens the profile editor, picks the name row, types a new name and
// saves it: the backend gets the new name and the name screen closes. A link row's editor opens too.
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi", shadows = [SandboxGles::class, SandboxAbi::class])
class EditProfileTest {

    @Test
    fun savesANewName() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        idle()
        FirebaseAuth.getInstance().signInWithCredential(AuthCredential("google.com"))
        GlobalContext.get().get<AuthLocalRepo>().cachingProfileId = 7
        val editor = Robolectric.buildActivity(EditProfileMainActivity::class.java, Intent(main, EditProfileMainActivity::class.java)).setup().get()
        idle()
        Screenshot.of(editor, "edit_profile")
        editor.getBinding().llName.performClick()
        val intent = shadowOf(editor).nextStartedActivity
        assertEquals(EditProfileNameActivity::class.java.name, intent.component!!.className)

        val nameScreen = Robolectric.buildActivity(EditProfileNameActivity::class.java, intent).setup().get()
        idle()
        val binding = nameScreen.getBinding() as BaseEditTextBinding
        binding.editText.setText("New Name")
        Screenshot.of(nameScreen, "edit_profile_name")
        binding.includeSave.tvSave.performClick()
        idle()

        val request = FakeBackend.requests.single { it.path == "/auth/v1/profiles/name" }
        assertEquals("POST", request.method)
        assertEquals("""{"name":"New Name"}""", request.body.readUtf8())
        assertTrue(nameScreen.isFinishing)

        // The first link's editor opens (it looks its back button up), titled in the toolbar's title, not its save text.
        editor.startEdit(0)
        val linkScreen = Robolectric.buildActivity(EditProfileLinkActivity::class.java, shadowOf(editor).nextStartedActivity).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        val toolbar = (linkScreen.getBinding() as EditProfileBinding3).toolbar
        assertEquals(linkScreen.getString(R.string.link), toolbar.label.text.toString())
        assertTrue(toolbar.tvSave.text.toString() != toolbar.label.text.toString())
    }

    private fun idle() = repeat(20) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
        Thread.sleep(100)
    }

    @After
    fun stopApp() = FakeBackend.endTest()

    companion object {
        @BeforeClass @JvmStatic
        fun startBackend() = FakeBackend.start(
            mapOf(
                "/auth/v1/profiles" to """{"id":7,"nickname":"me_seven","name":"Old Name","isPublic":true}""",
                "/auth/v1/users" to """{"id":70,"uid":"u7"}""",
                "POST /auth/v1/profiles/name" to "true",
            ),
        )

        @AfterClass @JvmStatic
        fun stopBackend() = FakeBackend.stop()
    }
}
