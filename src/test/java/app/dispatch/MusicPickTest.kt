package app.dispatch

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.media.MediaFormat
import android.net.Uri
import android.os.Looper
import android.view.inputmethod.EditorInfo
import androidx.appcompat.app.AppCompatActivity
import android.widget.TextView
import androidx.core.os.bundleOf
import com.google.firebase.auth.FirebaseAuth
import io.ixteto.data.repo.local.secure.SecurePrefs
import io.ixteto.ui.ve.camera.main.VECameraActivity
import app.db.insert.SoundWaveformDAO
import app.sound2.MusicMainFragment
import io.ixteto.core.data.entity.SoundWaveformEntity
import io.ixteto.core.data.model.AnalyticSoundScreen
import io.ixteto.core.data.model.Sound
import io.ixteto.ui.ve.music.detail.VEMusicDetailActivity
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
import kotlinx.coroutines.runBlocking
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowMediaExtractor
import org.robolectric.shadows.util.DataSource
import sound.mapping.btnBack
import sound.mapping.rcv
import java.io.File
import java.time.Duration

// The music sheet (MusicBottomSheetFragment, shown as the editor's sound sheet shows it, newInstance with the
// video's length) opens its first page, which loads the sound categories and the recommended sounds and lists them.
// The editor activity that hosts it in the app is not started here: a plain activity hosts the sheet.
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi", shadows = [SandboxGles::class, SandboxAbi::class])
class MusicPickTest {
    /** The music sheet over a plain activity, its first page loaded. */
    private fun openSheet(): MusicBottomSheetFragment {
        val host = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        host.setTheme(io.ixteto.th.R.style.Theme_MaterialComponents_Light_NoActionBar)
        val sheet = MusicBottomSheetFragment.newInstance(15_000)
        sheet.show(host.supportFragmentManager, "music")
        repeat(30) { Thread.sleep(100); shadowOf(Looper.getMainLooper()).idle() }
        return sheet
    }

    @Test
    fun opensTheMusicSheetWithRecommendedSounds() {
        val sheet = openSheet()

        assertTrue(FakeBackend.calls().containsAll(listOf("GET /resource/v1/sounds/categories", "GET /resource/v1/sounds/recommends")))
        val page = sheet.childFragmentManager.findFragmentByTag("MusicMainTag") as MusicMainFragment
        assertEquals(1, page.soundListHandler.value.itemCount)
        // A frame lays out the loaded rows for the PNG.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        Screenshot.of(sheet.dialog!!.window!!.decorView, "job17_music_sheet")
    }

    /** The sheet's frames drawn while the clock runs (its pages' enter animations end). */
    private fun drawFrames(sheet: MusicBottomSheetFragment) {
        val window = sheet.dialog!!.window!!.decorView
        repeat(10) { window.draw(Canvas(Bitmap.createBitmap(window.width, window.height, Bitmap.Config.ARGB_8888))); Thread.sleep(50); shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200)) }
    }

    /** The sheet's page of the category "Chill", opened from its cell; its list has come in. */
    private fun openCategory(sheet: MusicBottomSheetFragment): sound.mapping.ThemeMusicFragment {
        (sheet.childFragmentManager.findFragmentByTag("MusicMainTag") as MusicMainFragment).onItemClick(
            app.music.category.CategoryItem("3", io.ixteto.core.data.model.SoundCategory(3, "Chill"), 0))
        // The page loads when its enter animation ends.
        drawFrames(sheet)
        return sheet.childFragmentManager.findFragmentByTag("MusicCategoryTag") as sound.mapping.ThemeMusicFragment
    }

    // A category's cell ("Chill") opens its page, which loads and lists the category's sounds once it has come in.
    @Test
    fun aCategoryPageListsItsSounds() {
        val sheet = openSheet()
        val page = openCategory(sheet)

        assertTrue(FakeBackend.calls().toString(), "GET /resource/v1/sounds/categories/3" in FakeBackend.calls())
        assertEquals(listOf(504, 505), page.getAdapter().getDiffer().currentList.map { (it as app.music.category.SoundItem).sound.id })
        Screenshot.of(sheet.dialog!!.window!!.decorView, "job17_music_category")
        // A tapped sound opens its detail screen, where it is used.
        page.binding.rcv.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        repeat(10) { Thread.sleep(50); shadowOf(Looper.getMainLooper()).idle() }
        val detail = shadowOf(sheet.requireActivity()).nextStartedActivityForResult.intent
        assertEquals(505, androidx.core.content.IntentCompat.getParcelableExtra(detail, "SoundKey", Sound::class.java)!!.id)
    }

    // The category page's back button goes back in the sheet, to its main list, and leaves nothing on the host's back.
    @Test
    fun aCategoryPagesBackReturnsToTheMainList() {
        val sheet = openSheet()
        openCategory(sheet).binding.btnBack.performClick()
        repeat(10) { Thread.sleep(50); shadowOf(Looper.getMainLooper()).idle() }

        assertEquals(1, sheet.childFragmentManager.backStackEntryCount)
        assertFalse(sheet.requireActivity().onBackPressedDispatcher.hasEnabledCallbacks())
    }

    // A word typed in the sheet's search field and searched with the keyboard's key lists the sounds found.
    @Test
    fun aTypedWordsSearchListsItsSounds() {
        val sheet = openSheet()
        val field = sheet.binding.editText
        field.requestFocus()
        field.setText("rain")
        field.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        drawFrames(sheet)

        assertTrue(FakeBackend.calls().toString(), "GET /resource/v1/search/sounds" in FakeBackend.calls())
        val results = sheet.childFragmentManager.findFragmentByTag("SearchResultTag") as app.calendar.search.SearchResultFragment
        val rows = (results.binding!!.listView.adapter as app.music.category.SoundListAdapter).getDiffer().currentList
        assertEquals(listOf(504), rows.map { (it as app.music.category.SoundItem).sound.id })
        Screenshot.of(sheet.dialog!!.window!!.decorView, "job17_music_search")
    }

    // A sound picked from the search's results goes into the search history: the history page, which the focused field
    // opens, lists it when it is made again in the same activity (its first made before the pick).
    @Test
    fun aSearchedSoundShowsOnTheHistoryPage() {
        val sheet = openSheet()
        val field = sheet.binding.editText
        field.requestFocus()
        drawFrames(sheet)
        field.setText("rain")
        field.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        drawFrames(sheet)
        val results = sheet.childFragmentManager.findFragmentByTag("SearchResultTag") as app.calendar.search.SearchResultFragment
        results.binding!!.listView.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        drawFrames(sheet)
        sheet.handleBackPressed()
        drawFrames(sheet)
        if (field.hasFocus()) field.clearFocus()
        field.requestFocus()
        drawFrames(sheet)

        val history = sheet.childFragmentManager.findFragmentByTag("SearchHistoryTag") as app.ixderen.SearchHistoryFragment
        val row = history.binding!!.recyclerView.findViewHolderForAdapterPosition(0) as app.ixderen.IxdeRenViewHolder?
        assertEquals(504, row?.currentItem?.sound?.id)
        Screenshot.of(sheet.dialog!!.window!!.decorView, "job17_music_search_history")
    }

    /** The local copy of the sound [id] that the music use cases keep. */
    private fun localCopy(id: Int) = File(RuntimeEnvironment.getApplication().filesDir, "sounds/$id.mp3")

    /**
     * Opens the music detail screen of the sound [id] with the extras the sheet's OpenMusicDetail effect puts in its
     * intent, and presses its use button. The sound's stored waveform and the audio track that the platform's media
     * parsers would read from a real file are given first. With [png], the screen's PNG is written before the press.
     */
    private fun useSoundInDetail(id: Int, png: String? = null): VEMusicDetailActivity {
        val app = RuntimeEnvironment.getApplication()
        runBlocking { GlobalContext.get().get<SoundWaveformDAO>().insertWaveform(SoundWaveformEntity(id, listOf(10, 80, 40))) }
        val format = MediaFormat.createAudioFormat("audio/mpeg", 44_100, 1).apply { setLong(MediaFormat.KEY_DURATION, 30_000_000L) }
        ShadowMediaExtractor.addTrack(DataSource.toDataSource(app, Uri.fromFile(localCopy(id)), null), format, ByteArray(0))
        val sound = Sound(id = id, title = "Song", mp3Url = System.getProperty("ixteto.api.url") + "sounds/$id.mp3", runningTime = 30)
        val intent = Intent(app, VEMusicDetailActivity::class.java).putExtras(bundleOf(
            "SoundKey" to sound, "DurationKey" to 15_000L, "AnalyticScreenKey" to AnalyticSoundScreen.Recommend, "AnalyticSoundIndex" to 0))
        val detail = Robolectric.buildActivity(VEMusicDetailActivity::class.java, intent).setup().get()
        // Android calls this when the window's enter animation ends (the screen's collectors start there); Robolectric doesn't.
        detail.onEnterAnimationComplete()
        shadowOf(Looper.getMainLooper()).idle()
        if (png != null) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Screenshot.of(detail, png)
        }
        detail.binding().maxLabel.performClick()
        repeat(30) { Thread.sleep(100); shadowOf(Looper.getMainLooper()).idle() }
        return detail
    }

    // The music detail screen's use button downloads the sound, keeps its local copy and hands its music effect on to
    // the editor, closing with OK.
    @Test
    fun theDetailScreensUseButtonHandsTheSoundOn() {
        val detail = useSoundInDetail(3, "job17_music_detail")

        assertEquals("Song", detail.binding().titleView.text.toString())
        assertTrue(FakeBackend.calls().toString(), "GET /sounds/3.mp3" in FakeBackend.calls())
        assertTrue(localCopy(3).length() > 0)
        assertTrue(detail.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(detail).resultCode)
    }

    // A sound whose local copy is already kept is used without downloading it again.
    @Test
    fun aKeptCopyIsNotDownloadedAgain() {
        localCopy(4).apply { parentFile!!.mkdirs(); writeText("ID3") }

        val detail = useSoundInDetail(4)

        assertTrue(detail.isFinishing)
        assertFalse("GET /sounds/4.mp3" in FakeBackend.calls())
    }

    // A tapped sound of the sheet opens its music detail screen.
    @Test
    fun aTappedSoundOpensItsDetailScreen() {
        val sheet = openSheet()
        val page = sheet.childFragmentManager.findFragmentByTag("MusicMainTag") as MusicMainFragment
        val list = page.binding!!.recyclerView
        list.measure(1080, 1920)
        list.layout(0, 0, 1080, 1920)
        val row = (0 until list.childCount).map { list.getChildViewHolder(list.getChildAt(it)) }
            .single { it is ar.raldeza.adapter.ProgressSoundViewHolder }
        row.itemView.performClick()
        repeat(10) { Thread.sleep(50); shadowOf(Looper.getMainLooper()).idle() }
        val detail = shadowOf(sheet.requireActivity()).nextStartedActivityForResult.intent
        assertEquals(VEMusicDetailActivity::class.java.name, detail.component!!.className)
        assertEquals(3, androidx.core.content.IntentCompat.getParcelableExtra(detail, "SoundKey", Sound::class.java)!!.id)
    }

    // On the camera, the music sheet's sound used in its detail screen becomes the camera's sound; closing the sheet
    // leaves the camera open.
    @Test
    fun aSoundUsedOnTheCameraIsTheCamerasAndTheSheetClosesOverIt() {
        val app = RuntimeEnvironment.getApplication()
        FirebaseAuth.getInstance().signInWithCustomToken("token")
        SecurePrefs(app).profileId = 7
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO,
            Manifest.permission.READ_MEDIA_VIDEO, Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.ACCESS_MEDIA_LOCATION)
        // The camera player's frame loop waits for the clock (see CameraRecordTest).
        ShadowChoreographer.setPaused(true)
        val camera = Robolectric.buildActivity(VECameraActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        val tools = camera.binding.toolsView
        (0 until tools.childCount).map { tools.getChildAt(it) }.first { it is TextView && it.text == "Music" }.performClick()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        val sheet = camera.supportFragmentManager.fragments.filterIsInstance<MusicBottomSheetFragment>().single()

        useSoundInDetail(3)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertEquals(3, camera.viewModel.currentSound()?.id)
        sheet.dismiss()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(sheet.isRemoving || !sheet.isAdded)
        assertFalse(camera.isFinishing)
    }

    @After
    fun stopApp() = FakeBackend.endTest()

    companion object {
        @BeforeClass @JvmStatic
        fun startBackend() = FakeBackend.start(mapOf(
            "/resource/v1/sounds/categories" to "[]",
            "/resource/v1/sounds/recommends" to """[{"id":3,"title":"Song","artist":"A","type":"SOUND","streamingUrl":"","mp3Url":"","runningTime":30}]""",
            "/sounds/3.mp3" to "\"ID3\"",
            "/resource/v1/search/sounds?searchKeyword=rain" to """[{"id":504,"title":"Rainy Night","type":"SOUND","mp3Url":"","runningTime":30}]""",
            "/resource/v1/sounds/categories/3" to """[{"id":504,"title":"Rainy Night","type":"SOUND","mp3Url":"","runningTime":30},{"id":505,"title":"Low Tide","type":"SOUND","mp3Url":"","runningTime":30}]""",
        ))

        @AfterClass @JvmStatic
        fun stopBackend() = FakeBackend.stop()
    }
}
