/*
 * Runs the profile edit screens under Robolectric against FakeBackend. The companion starts
 * FakeBackend with a signed-in user's profile and user plus successful save routes, each test's
 * @After ends it, and some tests overwrite routes before opening a screen. openEditorController
 * builds MainActivity, signs in with a Google credential, sets the cached profile id to 7, opens
 * the profile scope and then builds the editor. Robolectric does not launch the activities the
 * editor starts, so each test takes the started intent and builds that screen itself. idle
 * alternates main-looper time with real sleeps so background work and the results it posts both
 * get to run.
 */
package io.ixteto.ui.v2.editprofile.main

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Rect
import android.net.Uri
import android.os.Looper
import android.view.View
import android.widget.RadioButton
import android.widget.TextView
import app.binding.BaseEditTextBinding
import app.profile.ProfileActivity
import app.prefs2.AuthLocalRepo
import com.google.firebase.auth.AuthCredential
import com.google.firebase.auth.FirebaseAuth
import com.canhub.cropper.CropImage
import com.canhub.cropper.CropImageOptions
import io.ixteto.th.R
import io.ixteto.ui.activities.main.MainActivity
import io.ixteto.ui.v2.editprofile.birthday.EditProfileBirthDayActivity
import io.ixteto.ui.v2.editprofile.gender.EditProfileGenderActivity
import io.ixteto.ui.v2.editprofile.introduce.EditProfileIntroduceActivity
import io.ixteto.ui.v2.editprofile.link.EditProfileLinkActivity
import io.ixteto.ui.v2.editprofile.name.EditProfileNameActivity
import io.ixteto.ui.v2.editprofile.nickname.EditProfileNickNameActivity
import io.ixteto.ui.v2.login.LoginTest.Companion.viewWithText
import launch.FakeBackend
import launch.Screenshot
import launch.SandboxAbi
import launch.SandboxGles
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import app.profile3.PersonalProfileViewModel
import modules.ProfileModuleDefinition
import org.koin.core.context.GlobalContext
import org.koin.core.context.loadKoinModules
import org.koin.core.qualifier.named
import org.koin.dsl.module
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import profile.avatar.EditAvatarBottomSheet
import java.io.File
import java.io.FileOutputStream
import java.time.Duration

// A signed-in user opens the profile editor, picks a row (name, nickname, introduction, link,
// birthday, gender), changes the value and saves it: the backend gets it, the screen closes and the editor shows it.
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi", shadows = [SandboxGles::class, SandboxAbi::class])
class EditProfileTest {

    @Test
    fun savesANewName() {
        // Unlike openEditorController, this setup does not open the profile scope first.
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        idle()
        FirebaseAuth.getInstance().signInWithCredential(AuthCredential("google.com"))
        // The cached profile id has to match the id 7 that the profile routes answer with.
        GlobalContext.get().get<AuthLocalRepo>().cachingProfileId = 7
        val editor = Robolectric.buildActivity(EditProfileMainActivity::class.java, Intent(main, EditProfileMainActivity::class.java)).setup().get()
        idle()
        Screenshot.of(editor, "edit_profile")
        editor.getBinding().llName.performClick()
        // nextStartedActivity takes the intent the row's click started, and the name screen is
        // then built from it. Without that intent no screen would exist to type into.
        val intent = shadowOf(editor).nextStartedActivity
        assertEquals(EditProfileNameActivity::class.java.name, intent.component!!.className)

        val nameScreen = Robolectric.buildActivity(EditProfileNameActivity::class.java, intent).setup().get()
        idle()
        val binding = nameScreen.getBinding() as BaseEditTextBinding
        binding.editText.setText("New Name")
        Screenshot.of(nameScreen, "edit_profile_name")
        binding.includeSave.tvSave.performClick()
        idle()

        // single fails if the name was posted zero times or more than once.
        val request = FakeBackend.requests.single { it.path == "/auth/v1/profiles/name" }
        assertEquals("POST", request.method)
        assertEquals("""{"name":"New Name"}""", request.body.readUtf8())
        assertTrue(nameScreen.isFinishing)
    }

    // The nickname, introduction and first link screens save their text through their own calls; the birthday
    // and gender screens their choice. Each closes, and the profile editor shows the new value in the row.
    @Test
    fun eachScreenSavesItsValueAndTheEditorShowsIt() {
        val editor = openEditor()
        // Each triple holds the row to tap, the request the save must send, and the id of the
        // editor view that must show the saved value afterwards.
        val steps = listOf(
            Triple(R.id.llNickName, "POST /auth/v1/profiles/nickname", R.id.binding_4),
            Triple(R.id.llIntroduce, "POST /auth/v1/profiles/introduce", R.id.binding_5),
            Triple(R.id.llLink1, "POST /auth/v1/profiles/link-urls", R.id.binding_7),
            Triple(R.id.llBirthDay, "POST /auth/v1/users/birth", R.id.binding_14),
            Triple(R.id.llGender, "POST /auth/v1/users/gender-type", R.id.binding_13),
        )
        // The values follow the order of steps. The birthday row is expected to read "2001.02.03"
        // because updateDate(2001, 1, 3) uses a 0-based month, which makes it 3 February. The
        // gender row shows the localized male label.
        val values = listOf("new_nick", "I film the sea", "https://my.example/page", "2001.02.03", editor.getString(R.string.male))
        for ((i, step) in steps.withIndex()) {
            val (row, call, shown) = step
            editor.findViewById<View>(row).performClick()
            val intent = shadowOf(editor).nextStartedActivity
            @Suppress("UNCHECKED_CAST")
            val screen = Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<ProfileActivity<*, *>>, intent).setup().get()
            idle()
            // The nickname and introduction screens open with the stored value in their field (their CREATED blocks).
            if (i < 2) assertEquals(listOf("me_seven", "Old words")[i], screen.getEditText()!!.text.toString())
            // The birthday and gender screens have no text field, so the test sets their picker or
            // radio button instead.
            when (screen) {
                is EditProfileBirthDayActivity -> screen.getBinding().picker.updateDate(2001, 1, 3)
                is EditProfileGenderActivity -> screen.findViewById<RadioButton>(R.id.rbMale).isChecked = true
                else -> screen.getEditText()!!.setText(values[i])
            }
            if (screen is EditProfileNickNameActivity) {
                idle()
                // The counter reads 8/30 because "new_nick" has 8 characters.
                assertEquals("8/30", screen.findViewById<TextView>(R.id.binding_4).text.toString())
                // Its spinner shows only while a save loads.
                assertNotEquals(View.VISIBLE, screen.findViewById<View>(R.id.binding_3).visibility)
            }
            if (screen is EditProfileIntroduceActivity) {
                idle()
                assertEquals("14/150", screen.findViewById<TextView>(R.id.binding_3).text.toString())
            }
            Screenshot.of(screen, "edit_profile_" + screen.javaClass.simpleName)
            // Save is found by its text because each screen's layout places it in a different
            // view.
            viewWithText(screen.window.decorView, "Save")!!.performClick()
            idle()

            // Requests are not cleared between rounds, so this only shows that the call was made
            // at some point. Each round expects a different call, though.
            assertTrue(call + FakeBackend.calls(), call in FakeBackend.calls())
            assertTrue(screen.javaClass.simpleName, screen.isFinishing)
            // The editor is still alive behind the edit screen, so its row must already show the
            // value the screen saved.
            assertEquals(values[i], editor.findViewById<TextView>(shown).text.toString())
        }
        Screenshot.of(editor, "edit_profile_saved")

        // The avatar: the sheet's library row, the picked image cropped (the crop screen answers with the file the
        // app's crop options name), then Save: the image goes up to the address the backend hands out, and the
        // profile shows the new avatar.
        FakeBackend.routes["POST /auth/v1/profiles/thumbnail-url"] = "\"" + System.getProperty("ixteto.api.url") + "upload/avatars/7\""
        FakeBackend.routes["PUT /upload/avatars/7"] = "true"
        editor.findViewById<View>(R.id.llAvatar).performClick()
        idle()
        // The sheet is looked up by the tag it is shown with; the cast fails if another fragment
        // holds that tag.
        val sheet = editor.supportFragmentManager.findFragmentByTag("AvatarOptionsBottomSheet") as EditAvatarBottomSheet
        Screenshot.of(sheet.dialog!!.window!!.decorView, "edit_profile_avatar_sheet")
        sheet.binding!!.tvLibrary.performClick()
        idle()
        // The library row starts a picker for a result. The test answers it by hand with a file
        // uri pointing to an 8 by 8 PNG it writes into the cache directory.
        val pick = shadowOf(editor).nextStartedActivityForResult
        val picked = File(editor.cacheDir, "picked.png")
        FileOutputStream(picked).use { Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        shadowOf(editor).receiveResult(pick.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(picked)))
        idle()
        val crop = shadowOf(editor).nextStartedActivityForResult.intent
        // The crop request's options name a custom output uri. The test writes the picked bytes
        // there, so the later upload body must equal the picked file byte for byte.
        val options = crop.getBundleExtra(CropImage.CROP_IMAGE_EXTRA_BUNDLE)!!.getParcelable<CropImageOptions>(CropImage.CROP_IMAGE_EXTRA_OPTIONS)!!
        val cropped = options.customOutputUri!!
        editor.contentResolver.openOutputStream(cropped)!!.use { it.write(picked.readBytes()) }
        // This builds the result the crop screen would return, naming the picked file as the
        // original and the output uri as the cropped image.
        val result = CropImage.ActivityResult(Uri.fromFile(picked), cropped, null, floatArrayOf(), Rect(), 0, Rect(), 1)
        shadowOf(editor).receiveResult(crop, Activity.RESULT_OK, Intent().putExtra(CropImage.CROP_IMAGE_EXTRA_RESULT, result))
        idle()
        // the top-left Cancel asks whether to leave without the new avatar, as the system back does
        editor.findViewById<View>(R.id.tvCancel).performClick()
        idle()
        // Only the question's title is checked, and the dialog is left open; Save on the editor is
        // tapped next.
        val question = ShadowDialog.getLatestDialog()!!.window!!.decorView
        assertNotNull(viewWithText(question, editor.getString(R.string.profile_thumbnail_cancel_popup_title)))
        Screenshot.of(question, "edit_profile_leave_question")
        editor.getBinding().tvSave.performClick()
        idle()

        val upload = FakeBackend.requests.single { it.path == "/upload/avatars/7" }
        assertEquals("PUT", upload.method)
        // readByteArray consumes the recorded body, so it can be compared only once.
        assertTrue(upload.body.readByteArray().contentEquals(picked.readBytes()))
        assertTrue(editor.isFinishing)
        // After the upload, the shared view model's avatar URL is the local cropped uri.
        assertEquals(cropped.toString(), editor.getProfileViewModel().getAvatarUrl())
    }

    // A user with a link and a birthday opens their screens: the field shows the stored link, the cursor at its end;
    // the picker the stored day.
    @Test
    fun theLinkAndBirthdayScreensShowTheStoredValues() {
        val link = "https://my.example/page"
        // These routes and those in the companion carry no method, unlike the save routes. Both
        // profile paths get the same body, and the user now has a stored birth of 2000.01.15.
        FakeBackend.routes["/auth/v1/profiles"] = """{"id":7,"nickname":"me_seven","linkUrlList":[{"linkUrl":"$link"}],"isPublic":true}"""
        FakeBackend.routes["/auth/v1/profiles/7"] = FakeBackend.routes["/auth/v1/profiles"]!!
        FakeBackend.routes["/auth/v1/users"] = """{"id":70,"uid":"u7","profileId":7,"birth":"2000.01.15"}"""
        val editor = openEditor()
        editor.findViewById<View>(R.id.llLink1).performClick()
        val screen = Robolectric.buildActivity(EditProfileLinkActivity::class.java, shadowOf(editor).nextStartedActivity).setup().get()
        idle()
        Screenshot.of(screen, "edit_profile_link_stored")
        assertEquals(link, screen.getEditText().text.toString())
        // The cursor must sit after the last of the link's 23 characters.
        assertEquals(link.length, screen.getEditText().selectionStart)
        editor.findViewById<View>(R.id.llBirthDay).performClick()
        val birthday = Robolectric.buildActivity(EditProfileBirthDayActivity::class.java, shadowOf(editor).nextStartedActivity).setup().get()
        idle()
        val picker = birthday.getBinding().picker
        // The month is shifted because DatePicker months are 0-based, which makes January read 1.
        // The expected string has no zero padding.
        assertEquals("2000.1.15", "${picker.year}.${picker.month + 1}.${picker.dayOfMonth}")
    }

    // A user whose birthday was never set opens the birthday screen; when the profile then brings a birthday, the
    // picker moves to it.
    @Test
    fun theBirthdayScreenOfAUserWithoutABirthdayFollowsTheProfile() {
        val editor = openEditor()
        editor.findViewById<View>(R.id.llBirthDay).performClick()
        val birthday = Robolectric.buildActivity(EditProfileBirthDayActivity::class.java, shadowOf(editor).nextStartedActivity).setup().get()
        idle()
        val profile = birthday.getProfileViewModel()
        // The user loaded from the companion route has no birth. Setting one through the screen's
        // shared view model is what the picker has to follow.
        profile.updateUserInfo(profile.getUser()!!.copy(birth = "2000.01.15"))
        idle()
        val picker = birthday.getBinding().picker
        assertEquals("2000.1.15", "${picker.year}.${picker.month + 1}.${picker.dayOfMonth}")
    }

    // A refused delete of the first of two links keeps the screen open; tapped again, it deletes that same link.
    @Test
    fun aRefusedLinkDeleteTriedAgainDeletesTheChosenLink() {
        FakeBackend.routes["/auth/v1/profiles"] = """{"id":7,"nickname":"me_seven","linkUrlList":[{"linkUrl":"https://a.example"},{"linkUrl":"https://b.example"}],"isPublic":true}"""
        FakeBackend.routes["/auth/v1/profiles/7"] = FakeBackend.routes["/auth/v1/profiles"]!!
        // The first link save is refused with the "1001" failure, so the screen has to stay open.
        FakeBackend.routes["POST /auth/v1/profiles/link-urls"] = FakeBackend.failure("1001")
        val editor = openEditor()
        editor.findViewById<View>(R.id.llLink1).performClick()
        val screen = Robolectric.buildActivity(EditProfileLinkActivity::class.java, shadowOf(editor).nextStartedActivity).setup().get()
        idle()
        screen.getBinding().btnDelete.performClick()
        idle()
        assertFalse(screen.isFinishing)
        FakeBackend.routes["POST /auth/v1/profiles/link-urls"] = "true"
        screen.getBinding().btnDelete.performClick()
        idle()
        // The bodies of all link posts are read in order. The last one must hold only the second
        // link, which shows that the retry removed the first link again rather than another one.
        val sent = FakeBackend.requests.filter { it.path == "/auth/v1/profiles/link-urls" }.map { it.body.readUtf8() }
        assertTrue(sent.toString(), "https://b.example" in sent.last() && "https://a.example" !in sent.last())
        assertTrue(screen.isFinishing)
    }

    // A user with an avatar opens the avatar sheet: it offers to delete the avatar.
    @Test
    fun theAvatarSheetOffersDeleteForAStoredAvatar() {
        // A stored thumbnail URL is what makes the sheet offer the delete row.
        FakeBackend.routes["/auth/v1/profiles"] = """{"id":7,"nickname":"me_seven","thumbnailUrl":"media/profiles/7.png","isPublic":true}"""
        FakeBackend.routes["/auth/v1/profiles/7"] = FakeBackend.routes["/auth/v1/profiles"]!!
        val editor = openEditor()
        editor.findViewById<View>(R.id.llAvatar).performClick()
        idle()
        val sheet = editor.supportFragmentManager.findFragmentByTag("AvatarOptionsBottomSheet") as EditAvatarBottomSheet
        assertTrue(sheet.binding!!.tvDelete.isShown)
    }

    // The user leaves the editor and comes back: it binds the loaded profile again and leaves no loading on
    // (the profile tab's spinner).
    @Test
    fun comingBackLeavesNoLoadingOn() {
        // The controller is kept rather than the activity, so the lifecycle can be driven.
        val editor = openEditorController()
        // The editor is taken down to stopped and brought back to resumed, the way leaving and
        // returning does.
        editor.pause().stop().restart().start().resume()
        idle()
        assertFalse(editor.get().getProfileViewModel().isLoading.value)
    }

    private fun openEditor(): EditProfileMainActivity = openEditorController().get()

    /**
     * Signing in and setting profile id 7 come before the scope is opened, and the scope is opened
     * before the editor, whose screens link to the scope's view model.
     */
    private fun openEditorController(): ActivityController<EditProfileMainActivity> {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        idle()
        FirebaseAuth.getInstance().signInWithCredential(AuthCredential("google.com"))
        GlobalContext.get().get<AuthLocalRepo>().cachingProfileId = 7
        openProfileScope()
        val editor = Robolectric.buildActivity(EditProfileMainActivity::class.java, Intent(main, EditProfileMainActivity::class.java)).setup()
        idle()
        return editor
    }

    /**
     * Each of the 20 rounds advances the main looper by 200 ms and sleeps 100 ms in real time.
     * That is 4 s of looper time and at least 2 s of wall time in total, which gives background
     * work time to post its results.
     */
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
                "/auth/v1/profiles" to """{"id":7,"nickname":"me_seven","name":"Old Name","introduce":"Old words","isPublic":true}""",
                "/auth/v1/profiles/7" to """{"id":7,"nickname":"me_seven","name":"Old Name","introduce":"Old words","isPublic":true}""",
                "/auth/v1/users" to """{"id":70,"uid":"u7","profileId":7}""",
                "POST /auth/v1/profiles/name" to "true",
                "POST /auth/v1/profiles/nickname" to "true",
                "POST /auth/v1/profiles/introduce" to "true",
                "POST /auth/v1/profiles/link-urls" to "true",
                "POST /auth/v1/users/birth" to "true",
                "POST /auth/v1/users/gender-type" to "true",
            ),
        )

        @AfterClass @JvmStatic
        fun stopBackend() = FakeBackend.stop()

        /**
         * What the profile tab (PersonalProfileMainFragment) does before the edit screens open: its module and scope,
         * whose started view model the edit screens link to and share.
         */
        fun openProfileScope(): PersonalProfileViewModel {
            loadKoinModules(module(moduleDeclaration = ProfileModuleDefinition("PERSONAL_PROFILE_SCOPE_ID", 17)))
            // getOrCreateScope returns the existing scope when called again with the same id.
            val scope = GlobalContext.get().getOrCreateScope("PERSONAL_PROFILE_SCOPE_ID", named("PERSONAL_PROFILE_SCOPE_ID"))
            // The view model is started here, before any edit screen is built.
            return scope.get<PersonalProfileViewModel>(named("PERSONAL_PROFILE_SCOPE_ID")).also { it.start() }
        }
    }
}
