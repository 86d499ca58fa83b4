package io.ixteto.ui.ve.camera.main

import android.Manifest
import android.net.Uri
import android.os.Looper
import android.view.View
import android.widget.ImageView
import com.airbnb.lottie.LottieDrawable
import com.google.firebase.auth.FirebaseAuth
import io.ixteto.lib.camera.RecordProgressView
import io.ixteto.lib.model.VideoInfo
import io.ixteto.th.R
import io.ixteto.ui.ve.editor.main.VEditorActivity
import io.ixteto.ui.activities.main.MainActivity
import io.ixteto.data.repo.local.secure.SecurePrefs
import ar.rcv
import io.ixteto.ui.v2.login.LoginTest.Companion.viewWithText
import launch.FakeBackend
import launch.Screenshot
import navigation.BottomTabNavigator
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
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

// A signed-in user's camera tab opens the camera screen; its record button starts a recording through the
// video SDK (its native parts and the device are stand-ins) with the torch lit when the flash is on, the record ring
// follows the recorded time, stop asks the SDK to stop, next opens the editor.
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi", shadows = [SandboxGles::class, SandboxAbi::class])
class CameraRecordTest {

    private fun idle(seconds: Long = 1) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds))

    /** A signed-in user's camera tab: the camera screen that the main screen opens for it. */
    private fun openCamera(): VECameraActivity {
        // A user signed in before (a Firebase user and the profile id the app stored at sign-in).
        FirebaseAuth.getInstance().signInWithCustomToken("token")
        val app = RuntimeEnvironment.getApplication()
        SecurePrefs(app).profileId = 7
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO,
            Manifest.permission.READ_MEDIA_VIDEO, Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.ACCESS_MEDIA_LOCATION)
        val main = Robolectric.buildActivity(MainActivity::class.java, app.packageManager.getLaunchIntentForPackage(app.packageName)).setup()
        idle(2)
        // The bottom bar's camera tab (the home tab's bar is inflated by the feed part's job; its click hands the tag here).
        BottomTabNavigator.navigate(main.get(), "camera")
        // The bar goes through the main screen again (navigate_value 50), which opens the camera.
        main.newIntent(shadowOf(main.get()).nextStartedActivity)
        idle()
        val toCamera = shadowOf(main.get()).nextStartedActivity
        assertEquals(VECameraActivity::class.java.name, toCamera.component!!.className)

        // The SDK's player draws on every frame (a Choreographer loop), which setup()'s run of the looper to its end
        // never ends: frames wait for the clock while the screen is set up.
        ShadowChoreographer.setPaused(true)
        val camera = Robolectric.buildActivity(VECameraActivity::class.java, toCamera).setup().get()
        idle()
        return camera
    }

    @Test
    fun cameraTabStartsARecordingAndHandsOnToTheEditor() {
        val camera = openCamera()
        Screenshot.of(camera, "job15_camera")
        val vm = camera.viewModel
        assertTrue(vm.sdkManager() != null)
        // Robolectric's windows report GONE (getWindowVisibility() 8), so an ImageView keeps its drawable hidden and
        // Lottie does not play: the record buttons' animations are shown as a device's shown window shows them. Their
        // frames don't advance under the paused Choreographer either: the start animation is run to its end.
        for (id in listOf(R.id.lottieStartRecord, R.id.lottieStopRecord)) camera.findViewById<ImageView>(id).drawable.setVisible(true, false)
        // The flash button turns the flash on: the torch is lit while a clip records.
        camera.binding.btnFlash.performClick()
        idle()
        assertFalse(vm.sdkManager()!!.isFlashlightEnabled)
        camera.findViewById<View>(R.id.lottieStartRecord).performClick()
        idle()
        (camera.findViewById<ImageView>(R.id.lottieStartRecord).drawable as LottieDrawable).endAnimation()
        idle(3)
        // The SDK's recorder is recording (its state change came back through the camera's event callback).
        assertTrue(vm.isRecording.value)
        assertTrue(vm.sdkManager()!!.isFlashlightEnabled)
        // The record ring gets a segment for the clip, which grows with the recorded time (the SDK's clock is the
        // wall clock, so the wait is a real one, to a deadline).
        val ring = camera.findViewById<RecordProgressView>(R.id.recordProgressView)
        val deadline = System.currentTimeMillis() + 5000
        while (vm.progress.value < 200 && System.currentTimeMillis() < deadline) {
            Thread.sleep(50)
            idle()
        }
        assertEquals(1, ring.segments.size)
        assertTrue(ring.segments.single().duration >= 200)
        // The stop button's animation starts and asks the SDK to stop. Robolectric's camera gives no frames, so the
        // recorder never prepares its muxer and writes no clip: the clip list and the editor's 3 s minimum can't be
        // reached here. The next button hands the clips (none) to the editor.
        camera.findViewById<View>(R.id.lottieStopRecord).performClick()
        idle()
        camera.findViewById<View>(R.id.btnNext).performClick()
        idle()
        val toEditor = shadowOf(camera).nextStartedActivity
        assertEquals(VEditorActivity::class.java.name, toEditor.component!!.className)
        assertTrue(toEditor.hasExtra("VideoListKey"))
    }

    // The tools' effects button opens the AR sheet, which lists the effects (None, as no AR effect ships here); closing
    // it gives the record controls back; the beauty button applies the beauty effect, which the camera keeps.
    @Test
    fun effectsSheetListsTheEffectsAndBeautyIsKept() {
        val camera = openCamera()
        val tools = camera.binding.toolsView
        fun tap(label: String) = (0 until tools.childCount).map { tools.getChildAt(it) }
            .first { it is android.widget.TextView && it.text == label }.performClick()
        fun await(done: () -> Boolean) {
            val deadline = System.currentTimeMillis() + 5000
            while (!done() && System.currentTimeMillis() < deadline) { Thread.sleep(50); idle() }
        }
        tap("Effects")
        idle()
        val sheet = camera.supportFragmentManager.fragments.filterIsInstance<ar.ArBottomSheetFragment>().single()
        // The list's adapter is the binding's variable, set at a rebind (the paused Choreographer runs none).
        sheet.binding.executePendingBindings()
        await { sheet.binding.rcv.adapter?.itemCount == 1 }
        assertEquals(1, sheet.binding.rcv.adapter!!.itemCount)
        // A tap outside closes the sheet (its dialog is cancelled): the record button and its row show again.
        sheet.requireDialog().cancel()
        idle()
        assertEquals(1f, camera.findViewById<View>(R.id.lottieStartRecord).alpha)
        assertTrue(camera.binding.durationGroupView.isShown)
        Screenshot.of(camera, "job15_camera_after_effects")
        tap("Beauty")
        await { camera.viewModel.selectedBeauty.value != null }
        assertEquals("beauty", camera.viewModel.selectedBeauty.value?.name)
    }

    // With a clip taken, Close asks before throwing it away (Delete / Cancel); Cancel closes the question and keeps
    // the camera and its clip.
    @Test
    fun exitQuestionsCancelKeepsTheCameraAndItsClip() {
        val camera = openCamera()
        // Robolectric's camera gives no frames, so the recorder writes no clip: the clip the SDK would hand back is set.
        camera.viewModel.clipsState.value = listOf(VideoInfo("clip", 3000, 3000, Uri.parse("file:///clip.mp4"), "camera", 0, 3000))
        camera.binding.btnClose.performClick()
        idle()
        val question = ShadowDialog.getLatestDialog()!!
        assertTrue(question.isShowing)
        viewWithText(question.window!!.decorView, camera.getString(R.string.cancel))!!.performClick()
        idle()
        assertFalse(question.isShowing)
        assertFalse(camera.isFinishing)
        assertTrue(camera.viewModel.hasRecordedVideos())
    }

    // A guest's camera tab asks for a login instead (requireLogin's dialog); no camera opens.
    @Test
    fun guestCameraTabAsksForLogin() {
        val app = RuntimeEnvironment.getApplication()
        val main = Robolectric.buildActivity(MainActivity::class.java, app.packageManager.getLaunchIntentForPackage(app.packageName)).setup()
        idle(2)
        generateSequence { shadowOf(main.get()).nextStartedActivity }.count()
        BottomTabNavigator.navigate(main.get(), "camera")
        main.newIntent(shadowOf(main.get()).nextStartedActivity)
        idle()
        assertTrue(FirebaseAuth.getInstance().currentUser!!.isAnonymous)
        assertEquals(null, shadowOf(main.get()).nextStartedActivity)
        assertTrue(ShadowDialog.getLatestDialog()!!.isShowing)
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
