package io.ixteto.ui.ve.editor.main

import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.MotionEvent
import android.view.View
import editor.effect.list.EffectData
import io.ixteto.ui.ve.editor.effect.VEditorEffectActionView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import ui.ve.texteditor.TextEditorDialog
import app.filter.FilterData
import io.ixteto.ui.ve.editor.filter.VEditorFilterActionView
import androidx.core.os.bundleOf
import io.ixteto.core.data.model.Sound
import io.ixteto.lib.model.VideoInfo
import io.ixteto.th.R
import launch.FakeBackend
import launch.Screenshot
import launch.SandboxAbi
import launch.SandboxGles
import app.binding.BaseVideoEditorBinding
import app.dispatch2.CallbackDispatcher
import app.editor.EditorMainViewModel
import app.profile.actions.ItemClickListener
import com.fenriro.sdk.playback.VideoPlayer
import org.koin.core.context.GlobalContext
import org.koin.dsl.module
import ui.effect.UpdateVideoSegments
import java.io.File
import java.lang.reflect.Proxy
import android.media.MediaFormat
import editorcontract.SoundSelected
import org.robolectric.shadows.ShadowMediaExtractor
import org.robolectric.shadows.util.DataSource
import java.util.concurrent.CopyOnWriteArrayList
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.time.Duration

// The camera's next button opens the editor on the recorded clips (the Intent VECameraActivity builds).
// The editor's view model plays them through the video SDK's player, which is made only under a valid SDK licence:
// the licence stand-in refuses (no key is made), so the editor stops there, after its views are bound.
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi", shadows = [SandboxGles::class, SandboxAbi::class])
class VideoEditTest {
    @get:Rule val dir = TemporaryFolder()

    @Test
    fun editorBindsItsToolsAndStopsAtTheVideoSdkLicence() {
        val app = RuntimeEnvironment.getApplication()
        val clip = VideoInfo("1", 5000, 5000, Uri.fromFile(dir.newFile("clip.mp4")), "camera", 0, 5000)
        val intent = Intent(app, VEditorActivity::class.java)
            .putExtras(bundleOf("VideoListKey" to arrayListOf(clip), "SoundKey" to Sound()))
        val editor = Robolectric.buildActivity(VEditorActivity::class.java, intent)
        val error = runCatching { editor.setup() }.exceptionOrNull()
        val causes = generateSequence(error) { it.cause }.map { it.message.orEmpty() }.toList()
        assertTrue(causes.toString(), causes.any { it.startsWith("Video Editor License is unknown!") })
        // The screen stops before its window is shown: its views are laid out at the screen's size for the PNG.
        val screen = editor.get().window.decorView
        val size = app.resources.displayMetrics
        screen.measure(View.MeasureSpec.makeMeasureSpec(size.widthPixels, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(size.heightPixels, View.MeasureSpec.EXACTLY))
        screen.layout(0, 0, size.widthPixels, size.heightPixels)
        Screenshot.of(screen, "job18_editor")
        // The screen's layout was bound before the intent was read: the tool row's six tools are there.
        val tools = (editor.get().requireBinding() as BaseVideoEditorBinding).playerControls
        assertEquals(listOf(R.id.btnEffect, R.id.btnFilter, R.id.btnMusic, R.id.btnSticker, R.id.btnText, R.id.btnTrim),
            listOf(tools.btnEffect, tools.btnFilter, tools.btnMusic, tools.btnSticker, tools.btnText, tools.btnTrim).map { it.id })
    }

    // The filter tool's panel (shown by a plain activity: the editor stops at the licence above): a row tapped hands its
    // filter to the panel's listener, which the editor sends to its view model as the filter to preview.
    @Test
    fun filterPanelHandsOnTheTappedFilter() {
        val host = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        host.setTheme(R.style.Theme_MaterialComponents_Light_NoActionBar)
        val panel = VEditorFilterActionView(host, null)
        host.setContentView(panel)
        val picked = mutableListOf<Any?>()
        panel.filterListener = { picked += it }
        val warm = FilterData("3", "Warm", "/luts/warm.png", null)
        panel.setItems(listOf(FilterData("-1", "None", "", null), warm))
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        Screenshot.of(host, "job18_filter_panel")
        panel.binding.rcvFilter.getChildAt(1).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf(warm), picked)
    }

    // The effect tool's panel: an effect held is handed on to be laid on the timeline (the editor's timeline controller
    // starts recording it), and let go it is handed on to stop.
    @Test
    fun effectPanelHandsOnTheHeldEffectAndItsRelease() {
        val host = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        host.setTheme(R.style.Theme_MaterialComponents_Light_NoActionBar)
        val panel = VEditorEffectActionView(host, null)
        host.setContentView(panel)
        val events = mutableListOf<Any?>()
        panel.effectListener = { _, effect -> events += effect }
        panel.onDeleteAction = { events += "released" }
        val shake = EffectData("7", "Shake", R.drawable.ic_none)
        panel.setEffects(listOf(shake))
        shadowOf(Looper.getMainLooper()).idle()
        val chip = panel.binding.rcvEffect.getChildAt(0)
        chip.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1f, 1f, 0))
        chip.dispatchTouchEvent(MotionEvent.obtain(0, 500, MotionEvent.ACTION_UP, 1f, 1f, 0))
        assertEquals(listOf(shake, "released"), events)
        Screenshot.of(host, "job18_effect_panel")
    }

    // The text tool's panel (hosted by a plain activity's fragment: the editor stops at the licence above): its
    // resumed observers (EditorStartCoroutine) fill the colour list and apply the text's alignment.
    @Test
    fun textPanelListsItsColours() {
        val host = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        host.setTheme(R.style.Theme_MaterialComponents_Light_NoActionBar)
        val parent = Fragment()
        host.supportFragmentManager.beginTransaction().add(parent, "parent").commitNow()
        val panel = TextEditorDialog()
        panel.show(parent.childFragmentManager, "text")
        val colours = host.resources.getStringArray(R.array.color_list).size
        val deadline = System.currentTimeMillis() + 5000
        while (panel.fontAdapter.itemCount < colours && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50))
        }
        assertEquals(colours, panel.fontAdapter.itemCount)
        assertEquals(android.view.Gravity.CENTER, panel.requireBinding().gravity)
    }

    // An effect held on the editor's effect panel (its listener) grows on the effect timeline (CallbackDispatcher kinds 10 and 9):
    // each 20 ms step adds a 1/500 share of the video, and the item is as wide as its share of the timeline.
    @Test
    fun heldEffectGrowsOnTheTimelineByItsShareOfTheVideo() {
        val app = RuntimeEnvironment.getApplication()
        val clip = VideoInfo("1", 5000, 5000, Uri.fromFile(dir.newFile("clip.mp4")), "camera", 0, 5000)
        val intent = Intent(app, VEditorActivity::class.java)
            .putExtras(bundleOf("VideoListKey" to arrayListOf(clip), "SoundKey" to Sound()))
        val editor = Robolectric.buildActivity(VEditorActivity::class.java, intent)
        runCatching { editor.setup() }
        val timeline = editor.get().timelineController
        timeline.sendEvent(UpdateVideoSegments(listOf(clip)))
        val panel = (editor.get().requireBinding() as BaseVideoEditorBinding).effectAction
        // The panel's listeners as the editor sets them (its setup stops at the licence before it sets them).
        CallbackDispatcher(editor.get(), 11)(panel, EffectData("7", "Shake", R.drawable.ic_none))
        val deadline = System.currentTimeMillis() + 5000
        while ((timeline.effectItems.value.firstOrNull()?.effectDuration ?: 0L) < 100L && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
        }
        ItemClickListener(13, editor.get(), panel)(panel)
        shadowOf(Looper.getMainLooper()).idle()
        val item = timeline.effectItems.value.single()
        assertEquals("Shake", item.effectName)
        assertTrue(item.toString(), item.effectDuration >= 100L)
        assertEquals((timeline.timelineWidth as Int) * item.effectDuration / 5000, item.width.toLong())
    }

    // The editor's playlist handed to the player (PreviewLoader) completes (MaintenanceDispatcherLambda case 19):
    // playback starts and the player jobs run, so a new video volume reaches the player. The player is a recording
    // proxy of the SDK's interface, since the SDK makes its own only under a licence.
    @Test
    fun builtPlaylistStartsPlaybackAndTheVolumeJob() {
        val calls = CopyOnWriteArrayList<String>()
        val editor = playingEditor(calls)
        editor.videoVolumeState.value = 0.5f
        waitFor(calls, "setVolume[0.5]")
    }

    // A sound picked in the editor (SoundSelected, as the screen hands it on) once it plays: the sound's music effect,
    // made from its local copy, is stored and goes to the player (TimelineCollector kind 4, SoundEffectsLoader).
    @Test
    fun aPickedSoundsMusicEffectGoesToThePlayer() {
        val calls = CopyOnWriteArrayList<String>()
        val editor = playingEditor(calls)
        val app = RuntimeEnvironment.getApplication()
        val copy = File(app.filesDir, "sounds/9.mp3").apply { parentFile!!.mkdirs(); writeBytes(ByteArray(1)) }
        val format = MediaFormat.createAudioFormat("audio/mpeg", 44_100, 1).apply { setLong(MediaFormat.KEY_DURATION, 30_000_000L) }
        ShadowMediaExtractor.addTrack(DataSource.toDataSource(app, Uri.fromFile(copy), null), format, ByteArray(0))
        editor.handleActionInScope(SoundSelected(Sound(id = 9, title = "Song", mp3Url = "http://localhost/sounds/9.mp3"), mutableListOf()))
        waitFor(calls, "setMusicEffects[[PlaybackMusicEffect(")
        assertEquals(listOf(Uri.fromFile(copy)), editor.itemSound.map { it.sourceUri })
    }

    /** The editor's view model on a recording player, its playlist built and playing. */
    private fun playingEditor(calls: MutableList<String>): EditorMainViewModel {
        val player = Proxy.newProxyInstance(VideoPlayer::class.java.classLoader, arrayOf(VideoPlayer::class.java)) { proxy, m, args ->
            when (m.name) {
                "hashCode" -> System.identityHashCode(proxy)
                "equals" -> proxy === args[0]
                "toString" -> "player"
                else -> {
                    calls += m.name + (args?.toList() ?: emptyList<Any?>())
                    if (m.returnType == java.lang.Boolean.TYPE) false else null
                }
            }
        } as VideoPlayer
        GlobalContext.get().loadModules(listOf(module { factory<VideoPlayer> { player } }), allowOverride = true)
        val editor = GlobalContext.get().get<EditorMainViewModel>()
        editor.videoInfosState.value = listOf(VideoInfo("1", 5000, 5000, Uri.fromFile(dir.newFile("clip.mp4")), "camera", 0, 5000))
        editor.addVideoToPlayer()
        waitFor(calls, "play[true]")
        return editor
    }

    /** Runs the main looper until a call that starts with [call] is recorded. */
    private fun waitFor(calls: List<String>, call: String) {
        val deadline = System.currentTimeMillis() + 5000
        while (calls.none { it.startsWith(call) } && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        }
        assertTrue(calls.toString(), calls.any { it.startsWith(call) })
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
