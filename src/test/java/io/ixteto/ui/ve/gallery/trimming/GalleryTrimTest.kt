package io.ixteto.ui.ve.gallery.trimming

import android.Manifest
import android.content.ContentProvider
import android.content.ContentValues
import android.content.Intent
import android.database.Cursor
import android.database.MatrixCursor
import android.graphics.Bitmap
import android.graphics.Canvas
import android.net.Uri
import android.os.Looper
import android.provider.MediaStore.Files.FileColumns
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.core.view.children
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.google.firebase.auth.FirebaseAuth
import gallery.picker.GalleryPickerFragment
import gallery.picker.albumSelector
import gallery.picker.rcvAlbum
import gallery.picker.rcvMedia
import gallery.picker.topAlert
import io.ixteto.core.data.model.GalleryMedia
import io.ixteto.data.repo.local.secure.SecurePrefs
import io.ixteto.th.R
import io.ixteto.ui.ve.camera.main.VECameraActivity
import launch.FakeBackend
import launch.Screenshot
import launch.SandboxAbi
import launch.SandboxGles
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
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
import java.io.File
import java.time.Duration

// The camera's gallery button lists the device's media (a media store of one clip, the test's data); the
// picked clip opens the trimming screen with the clip and the recording time left.
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi", shadows = [SandboxGles::class, SandboxAbi::class])
class GalleryTrimTest {

    /** The device's media store as the gallery queries it: one video row per file in [clips]. */
    class MediaStoreRows : ContentProvider() {
        override fun onCreate() = true
        override fun query(uri: Uri, projection: Array<out String>?, selection: String?, args: Array<out String>?, order: String?): Cursor =
            MatrixCursor(projection).apply {
                clips.forEach { clip ->
                    addRow(projection!!.map { column ->
                        when (column) {
                            FileColumns._ID -> 1
                            FileColumns.DATA -> clip.path
                            FileColumns.DISPLAY_NAME -> clip.name
                            FileColumns.MIME_TYPE -> "video/mp4"
                            FileColumns.DURATION -> 8000L
                            FileColumns.DATE_MODIFIED -> 1L
                            else -> albums[clip] ?: "Camera"
                        }
                    })
                }
            }
        override fun getType(uri: Uri): String? = null
        override fun insert(uri: Uri, values: ContentValues?): Uri? = null
        override fun delete(uri: Uri, selection: String?, args: Array<out String>?) = 0
        override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<out String>?) = 0

        companion object { val clips = mutableListOf<File>(); val albums = mutableMapOf<File, String>() }
    }

    /** Moves the clock in frame-sized steps, so animations (the alert's slide) run through. */
    private fun idle(seconds: Long = 1) = repeat(seconds.toInt() * 20) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)) }

    /** A signed-in user's camera as LazyValues.openCamera opens it, the device's media store holding [clip]. */
    private fun openCamera(clip: File): VECameraActivity {
        FirebaseAuth.getInstance().signInWithCustomToken("token")
        val app = RuntimeEnvironment.getApplication()
        SecurePrefs(app).profileId = 7
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO,
            Manifest.permission.READ_MEDIA_VIDEO, Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.ACCESS_MEDIA_LOCATION)
        MediaStoreRows.clips.add(clip.apply { writeBytes(ByteArray(1024)) })
        Robolectric.buildContentProvider(MediaStoreRows::class.java).create("media")
        // The camera player's frame loop waits for the clock (see CameraRecordTest).
        ShadowChoreographer.setPaused(true)
        val camera = Robolectric.buildActivity(VECameraActivity::class.java, Intent(app, VECameraActivity::class.java)).setup().get()
        idle()
        return camera
    }

    /** Taps the first cell of the picker's media grid (laid out at a phone's size). */
    private fun tapFirstMedia(camera: VECameraActivity): GalleryPickerFragment {
        val picker = camera.supportFragmentManager.fragments.filterIsInstance<GalleryPickerFragment>().single()
        val grid = picker.binding.rcvMedia
        grid.measure(1080, 1920)
        grid.layout(0, 0, 1080, 1920)
        grid.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        idle()
        return picker
    }

    @Test
    fun picksAClipFromTheGalleryForTrimming() {
        val clip = File(RuntimeEnvironment.getApplication().filesDir, "clip.mp4")
        val camera = openCamera(clip)
        camera.findViewById<View>(R.id.btnGallery).performClick()
        idle()
        // The rows' texts are bound and laid out on a frame, which the paused Choreographer doesn't run: that is done for the PNG.
        val sheet = camera.supportFragmentManager.fragments.filterIsInstance<GalleryPickerFragment>().single().dialog!!.window!!.decorView
        sheet.bindNow()
        sheet.measure(View.MeasureSpec.makeMeasureSpec(sheet.width, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(sheet.height, View.MeasureSpec.EXACTLY))
        sheet.layout(0, 0, sheet.width, sheet.height)
        Screenshot.of(sheet, "job16_gallery")
        tapFirstMedia(camera)

        // The trimming screen gets the clip and the recording time left. It can't be set up here: its player is the
        // video SDK's, whose licence is refused (no licence server answers), so the SDK makes no player.
        val toTrimming = shadowOf(camera).nextStartedActivityForResult.intent
        assertEquals(VEGalleryTrimmingActivity::class.java.name, toTrimming.component!!.className)
        @Suppress("DEPRECATION")
        val media = toTrimming.getParcelableExtra<GalleryMedia>("GalleryMediaKey")!!
        assertEquals(Uri.fromFile(clip), media.uri)
        assertEquals(8000L, media.duration)
        assertEquals(camera.viewModel.remainingDuration(), toTrimming.getLongExtra("RemainDurationKey", 0))
        // The screen itself binds its views, then stops at the SDK's licence (its player): they are laid out for the PNG.
        val trimming = Robolectric.buildActivity(VEGalleryTrimmingActivity::class.java, toTrimming)
        val error = runCatching { trimming.setup() }.exceptionOrNull()
        assertTrue(generateSequence(error) { it.cause }.any { it.message.orEmpty().startsWith("Video Editor License is unknown!") })
        val screen = trimming.get().window.decorView
        val size = RuntimeEnvironment.getApplication().resources.displayMetrics
        screen.measure(View.MeasureSpec.makeMeasureSpec(size.widthPixels, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(size.heightPixels, View.MeasureSpec.EXACTLY))
        screen.layout(0, 0, size.widthPixels, size.heightPixels)
        Screenshot.of(screen, "job16_trimming")
    }

    // A video's cell reads the clip's length (8 s) over its thumbnail.
    @Test
    fun aVideoCellReadsItsLength() {
        val camera = openCamera(File(RuntimeEnvironment.getApplication().filesDir, "clip.mp4"))
        camera.findViewById<View>(R.id.btnGallery).performClick()
        idle()
        val grid = camera.supportFragmentManager.fragments.filterIsInstance<GalleryPickerFragment>().single().binding.rcvMedia
        grid.measure(1080, 1920)
        grid.layout(0, 0, 1080, 1920)
        val cell = grid.findViewHolderForAdapterPosition(0)!!.itemView.apply { bindNow() }
        assertEquals("0:08", (cell as ViewGroup).children.filterIsInstance<TextView>().single().text.toString())
    }

    // Under a second of recording time left, a picked clip is refused with the alert, which slides into sight inside
    // the sheet, and no trimming opens.
    @Test
    fun refusesAClipWithLessThanASecondLeft() {
        val camera = openCamera(File(RuntimeEnvironment.getApplication().filesDir, "clip.mp4"))
        GalleryPickerFragment().apply { arguments = bundleOf("RemainDurationKey" to 500L) }.show(camera.supportFragmentManager, null)
        idle()
        val picker = tapFirstMedia(camera)
        assertNull(shadowOf(camera).nextStartedActivityForResult)
        val sheet = picker.dialog!!.window!!.decorView
        sheet.measure(View.MeasureSpec.makeMeasureSpec(sheet.width, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(sheet.height, View.MeasureSpec.EXACTLY))
        sheet.layout(0, 0, sheet.width, sheet.height)
        Screenshot.of(sheet, "job16_gallery_refused")
        val alert = picker.binding.topAlert
        val refusal = alert.children.filterIsInstance<TextView>().single { it.text.toString() == camera.getString(R.string.alert_remaining_not_enough, 1L) }
        assertTrue(refusal.isShown && refusal.y > 0 && refusal.y + refusal.height <= alert.height && alert.bottom <= (alert.parent as View).height)
    }

    // The album selector opens the album list (every album's row) over the sheet and closes it; opened again, its rows
    // read their own albums, and a picked album closes it, the album's media taking the sheet.
    @Test
    fun theAlbumSelectorOpensTheAlbumListAndAPickClosesIt() {
        val files = RuntimeEnvironment.getApplication().filesDir
        for (album in listOf("Beach", "Rain")) MediaStoreRows.clips += File(files, "$album.mp4").also { it.writeBytes(ByteArray(1024)); MediaStoreRows.albums[it] = album }
        val camera = openCamera(File(files, "clip.mp4"))
        camera.findViewById<View>(R.id.btnGallery).performClick()
        idle()
        val picker = camera.supportFragmentManager.fragments.filterIsInstance<GalleryPickerFragment>().single()
        val sheet = picker.dialog!!.window!!.decorView
        val frame = Canvas(Bitmap.createBitmap(sheet.width, sheet.height, Bitmap.Config.ARGB_8888))
        // The sheet's transition moves on, by the wall clock, as its frames are drawn.
        fun settle() = repeat(20) {
            sheet.bindNow()
            sheet.measure(View.MeasureSpec.makeMeasureSpec(sheet.width, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(sheet.height, View.MeasureSpec.EXACTLY))
            sheet.layout(0, 0, sheet.width, sheet.height)
            sheet.draw(frame)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(40)
        }
        val albums = picker.binding.rcvAlbum
        val grid = picker.binding.rcvMedia
        picker.binding.albumSelector.performClick()
        settle()
        assertTrue(albums.isShown && !grid.isShown)
        assertEquals(4, albums.childCount)
        Screenshot.of(sheet, "job16_gallery_albums")
        picker.binding.albumSelector.performClick()
        settle()
        assertTrue(grid.isShown && !albums.isShown)
        picker.binding.albumSelector.performClick()
        settle()
        albums.children.single { row -> (row as ViewGroup).children.any { it is TextView && it.text.toString() == "Rain" } }.performClick()
        settle()
        assertTrue(grid.isShown && !albums.isShown)
        assertEquals("Rain", picker.binding.albumSelector.text.toString())
        assertEquals(1, grid.adapter!!.itemCount)
    }

    private fun View.bindNow() {
        DataBindingUtil.getBinding<ViewDataBinding>(this)?.executePendingBindings()
        if (this is ViewGroup) children.forEach { it.bindNow() }
    }

    @After
    fun stopApp() {
        FakeBackend.endTest()
        MediaStoreRows.clips.clear()
        MediaStoreRows.albums.clear()
    }

    companion object {
        @BeforeClass @JvmStatic
        fun startBackend() = FakeBackend.start()

        @AfterClass @JvmStatic
        fun stopBackend() = FakeBackend.stop()
    }
}
