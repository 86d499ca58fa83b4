package io.ixteto.ui.ve.upload.main

import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.children
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import app.binding.BaseItemBinding
import app.binding.ProfileHeaderBinding
import app.binding.RadioGroupBaseBinding
import app.binding.TextInputBaseBinding
import app.ui.upload.UploadAccessSheet
import app.upload2.HashTagData
import com.google.firebase.auth.FirebaseAuth
import app.upload.uploadIntentDataPutExtra
import io.ixteto.core.data.model.feed.FeedEntity
import io.ixteto.core.data.model.feed.ProfileEntity
import io.ixteto.data.model.UploadArgument
import io.ixteto.th.R
import io.ixteto.ui.ve.upload.brisano.UploadBrisaNoActivity
import io.ixteto.ui.ve.upload.brisano.rcvSearch
import launch.FakeBackend
import launch.fingerTap
import launch.Screenshot
import launch.SandboxAbi
import launch.SandboxGles
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import ui.ve.texteditor.button2
import ui.ve.texteditor.button3
import ui.ve.texteditor.button4
import ui.ve.texteditor.rcvColor
import ui.ve.texteditor.rcvFont
import ui.ve.texteditor.textPreview
import ui.ve.texteditor.textInput
import upload.progress.UploadProgressDialog
import java.io.File
import java.time.Duration

// The exported clip opens the upload screen (the extra the editor's export writes); the caption, its hashtags
// and who may see it go to the upload API, then the clip and its cover go up to the presigned URLs it answers with.
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi", shadows = [SandboxGles::class, SandboxAbi::class])
class UploadTest {

    /** The screen with the exported clip (as the editor's export hands it on), or with [draft]'s extras. */
    private fun open(draft: (Intent.() -> Unit)? = null): UploadActivity {
        val app = RuntimeEnvironment.getApplication()
        FirebaseAuth.getInstance().signInWithCustomToken("token")
        val clip = File(app.cacheDir, "export.mp4").apply { writeBytes(ByteArray(4096) { it.toByte() }) }
        val intent = Intent(app, UploadActivity::class.java)
        if (draft != null) intent.draft() else intent.putExtra(Constants.EXTRA_KEY_UPLOAD_ARGUMENT, UploadArgument(clip.path, null, 5000))
        val activity = Robolectric.buildActivity(UploadActivity::class.java, intent).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        return activity
    }

    /** The preview player's ready signal, as its listener gets it on a device once the clip is read. */
    private fun playerReady(upload: UploadActivity) {
        assertTrue(await { upload.editorViewModel.player != null })
        (upload.editorViewModel.timelineConfigLazy.value as com.google.android.exoplayer2.Player.Listener)
            .onPlaybackStateChanged(com.google.android.exoplayer2.Player.STATE_READY)
    }

    /** Runs the main looper until [done] holds (the calls run on OkHttp's threads), 10 s at most. */
    private fun await(done: () -> Boolean): Boolean {
        val deadline = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(20)
        }
        return done()
    }

    // The post's answer names the server's own upload addresses (FakeBackend.endTest puts back only the start's routes).
    @Before
    fun routePost() {
        FakeBackend.routes["POST /resource/v2/feeds"] = posted
    }

    @Test
    fun postsTheCaptionAndSendsTheClipAndItsCover() {
        val upload = open()
        upload.binding.inputField.setText("my cat #cat")
        Screenshot.of(upload, "job19_upload")
        // Tag people: the friend-tag screen opens with the clip; a found friend is tagged and comes back to the post.
        upload.binding.tvTagTitle.performClick()
        val toTags = shadowOf(upload).nextStartedActivityForResult.intent
        assertEquals(UploadBrisaNoActivity::class.java.name, toTags.component!!.className)
        assertTrue(toTags.getStringExtra("VideoPathKey")!!.endsWith("export.mp4"))
        val tags = Robolectric.buildActivity(UploadBrisaNoActivity::class.java, toTags).setup().get()
        // The search box is on the screen, under its bar, with the preview below it.
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(tags.binding().searchBox.bottom in 1..tags.binding().playerView.top)
        Screenshot.of(tags, "job19_upload_tag")
        (tags.binding().searchBox.binding as TextInputBaseBinding).input.setText("mi")
        val found = tags.binding().rcvSearch
        assertTrue(await { found.adapter!!.itemCount == 1 && FakeBackend.calls().contains("GET /resource/v1/search/profiles") })
        found.measure(1080, 1920)
        found.layout(0, 0, 1080, 1920)
        found.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        tags.binding().backButton.performClick()
        shadowOf(upload).receiveResult(toTags, shadowOf(tags).resultCode, shadowOf(tags).resultIntent)
        shadowOf(Looper.getMainLooper()).idle()
        upload.binding.executePendingBindings()
        assertEquals("mia", upload.binding.tvTag.text.toString())
        // Who may see it: the access sheet, friends only.
        upload.binding.tvWhoSeeTitle.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val sheet = upload.supportFragmentManager.fragments.filterIsInstance<UploadAccessSheet>().single()
        (sheet.binding as RadioGroupBaseBinding).option2Button.performClick()
        // The earlier choice's dot goes at once: its button shows its state, not a transition that the sandbox never runs.
        assertFalse((sheet.binding as RadioGroupBaseBinding).option1Button.buttonDrawable!!.current is android.graphics.drawable.Animatable)
        Screenshot.of(sheet.dialog!!.window!!.decorView, "job19_upload_access")
        shadowOf(Looper.getMainLooper()).idle()
        upload.binding.executePendingBindings()
        // Each label on its own row: the tagged friend on the tag row, the chosen audience on the who-can-see row.
        assertEquals(upload.getString(R.string.upload_access_friend), upload.binding.badgeText.text.toString())
        fun View.middle() = top + height / 2
        assertTrue(Math.abs(upload.binding.tvTag.middle() - upload.binding.tvTagTitle.middle()) <= 1)
        assertTrue(Math.abs(upload.binding.badgeText.middle() - upload.binding.tvWhoSeeTitle.middle()) <= 1)
        upload.binding.btnUpload.performClick()

        assertTrue(FakeBackend.calls().toString(), await { FakeBackend.calls().count { it.startsWith("PUT /upload/") } == 2 })
        val post = FakeBackend.requests.first { it.path == "/resource/v2/feeds" }.body.readUtf8()
        assertTrue(post, post.contains("\"content\":\"my cat #cat\"") && post.contains("\"viewType\":\"FRIEND\""))
        assertTrue(post, post.contains("\"hashtagNameList\":[\"cat\"]"))
        assertTrue(post, post.contains("\"taldeRioNicknameList\":[\"mia\"]"))
        // A new post starts with replies and saving allowed (the screen's two switches).
        assertTrue(post, post.contains("\"isAllowReply\":true,\"isAllowSave\":true"))
        assertEquals(4096L, FakeBackend.requests.first { it.path == "/upload/video" }.bodySize)
        // Both arrived: the post is sent, the home screen shows the feed it went to and the screen closes.
        assertTrue(await { upload.isFinishing })
        val home = shadowOf(upload).nextStartedActivity
        assertTrue(home.getBooleanExtra("UPLOAD_FEED_KEY", false) && !home.getBooleanExtra("IS_PRIVATE_FEED_KEY", true))
    }

    // The backend refuses a video that is in a vote (1004): the screen explains it and stays, nothing is uploaded.
    @Test
    fun aVideoInAVoteIsRefused() {
        FakeBackend.routes["POST /resource/v2/feeds"] = FakeBackend.failure("1004")
        FakeBackend.requests.clear()
        val upload = open()
        upload.binding.inputField.setText("again")
        upload.binding.btnUpload.performClick()
        val title = upload.getString(R.string.scope_of_disclosure_of_pick_candidate_videos_title)
        assertTrue(await { ShadowDialog.getShownDialogs().any { it.isShowing && it.window!!.decorView.shows(title) } })
        assertTrue("POST /resource/v2/feeds" in FakeBackend.calls())
        assertFalse(FakeBackend.calls().any { it.startsWith("PUT ") })
        assertFalse(upload.isFinishing)
        // The refused post ends: its progress dialog goes and the form can be used again.
        assertTrue(await { upload.supportFragmentManager.fragments.none { it is UploadProgressDialog } })
    }

    // The friend-tag screen's found row shows the friend's name and picture, and the tagged row keeps the picture.
    @Test
    fun tagRowsShowTheFriendsNameAndPicture() {
        FakeBackend.routes["/resource/v1/search/profiles"] = """[{"id":21,"nickname":"mia","name":"Mia","thumbnailUrl":"https://cdn.example/mia.jpg","type":"USER"}]"""
        val upload = open()
        upload.binding.tvTagTitle.performClick()
        val tags = Robolectric.buildActivity(UploadBrisaNoActivity::class.java, shadowOf(upload).nextStartedActivityForResult.intent).setup().get()
        (tags.binding().searchBox.binding as TextInputBaseBinding).input.setText("mi")
        val rows = listOf(tags.binding().rcvSearch, tags.binding().recentList)
        val shown = { i: Int -> rows[i].run { measure(1080, 1920); layout(0, 0, 1080, 1920); findViewHolderForAdapterPosition(0)?.itemView?.let { DataBindingUtil.getBinding<ViewDataBinding>(it) } } }
        val picture = { v: View -> v.getTag(com.bumptech.glide.R.id.glide_custom_view_target_tag).toString().contains("model=https://cdn.example/mia.jpg") }
        assertTrue(await { (shown(0) as? BaseItemBinding)?.titleView?.text?.toString() == "Mia" })
        assertTrue(picture((shown(0) as BaseItemBinding).avatarView))
        shown(0)!!.root.performClick()
        assertTrue(await { (shown(1) as? ProfileHeaderBinding)?.let { picture(it.avatarView) } == true })
    }

    // A hashtag being typed is searched; the picked tag goes into the caption and the post's hashtags.
    @Test
    fun typedHashtagIsSearchedAndPicked() {
        val upload = open()
        upload.binding.inputField.setText("cats#")
        assertTrue(FakeBackend.calls().toString(), await { "GET /resource/v1/search/hashtags" in FakeBackend.calls() })
        val list = upload.binding.rcvHashTag
        // The loading row first, then the found tag.
        assertTrue(await { upload.hashTagAdapter.currentList.singleOrNull() is HashTagData })
        assertEquals(View.VISIBLE, list.visibility)
        list.measure(1080, 1920)
        list.layout(0, 0, 1080, 1920)
        list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        assertTrue(await { upload.binding.inputField.text.toString() == "cats#catsandogs " })
        assertEquals(listOf("catsandogs"), upload.uploadViewModel.hashtagNames.value)
    }

    /** A posted video, as the video menu's edit hands it on. */
    private val edited get() = FeedEntity(7, "FRIEND", "old text", "thumb", "${url}thumb.jpg", "video", 5000, 0, 0, 0, 0,
        true, false, false, false, "2024-01-01", null, ProfileEntity(9, true, false, "nick", "avatar", "CREATOR", false),
        celPickVoteDate = "")

    // The edit form of a posted video starts from its caption.
    @Test
    fun theEditFormShowsThePostsCaption() {
        val upload = open { edited.uploadIntentDataPutExtra(this) }
        upload.binding.executePendingBindings()
        assertEquals("old text", upload.binding.inputField.text.toString())
    }

    // A posted video's edit (the video menu's edit hands the post on): the changed text and who sees it go to
    // feeds/modify; nothing is uploaded again.
    @Test
    fun modifiesAPostedVideo() {
        FakeBackend.requests.clear()
        val upload = open { edited.uploadIntentDataPutExtra(this) }
        upload.binding.inputField.setText("new text #dog")
        upload.binding.btnUpload.performClick()
        assertTrue(FakeBackend.calls().toString(), await { "POST /resource/v2/feeds/modify" in FakeBackend.calls() })
        val body = FakeBackend.requests.first { it.path == "/resource/v2/feeds/modify" }.body.readUtf8()
        assertTrue(body, body.contains("\"id\":7") && body.contains("\"content\":\"new text #dog\"") && body.contains("\"viewType\":\"FRIEND\""))
        // The post's two switches as it had them: replies allowed, saving not.
        assertTrue(body, body.contains("\"isAllowReply\":true,\"isAllowSave\":false"))
        assertFalse(FakeBackend.calls().any { it.startsWith("PUT ") || it == "POST /resource/v2/feeds" })
        assertTrue(await { upload.isFinishing })
    }

    // The preview's player, set up for sync-frame seeks, is heard ready: the player and the element layer show.
    @Test
    fun theReadyPlayerShowsInPlaceOfThePreview() {
        val upload = open()
        val card = upload.binding.mediaBinding
        assertEquals(View.INVISIBLE, card.mainPlayerView.visibility)
        playerReady(upload)
        assertEquals(com.google.android.exoplayer2.SeekParameters.CLOSEST_SYNC, upload.editorViewModel.player!!.seekParameters)
        assertTrue(await { card.mainPlayerView.visibility == View.VISIBLE })
        assertEquals(View.VISIBLE, card.elementEditorView.visibility)
    }

    // Once the player is ready, a finger's tap on Upload posts.
    @Test
    fun theReadyPlayersFormPosts() {
        val upload = open()
        playerReady(upload)
        upload.binding.inputField.setText("ready")
        fingerTap(upload.binding.btnUpload)
        assertTrue(FakeBackend.calls().toString(), await { "POST /resource/v2/feeds" in FakeBackend.calls() })
    }

    // A frame captured from the preview goes under the element layer; the layer drawn over it becomes the cover
    // (the preview's bitmapMain), which the layer's source then shows.
    @Test
    fun aCapturedFrameBecomesTheCover() {
        val upload = open()
        val card = upload.binding.mediaBinding
        // The cover selection, as the cover opens it.
        upload.binding.ivPreview.performClick()
        assertTrue(settle(upload) { upload.binding.motionLayout.progress == 1f })
        val frame = android.graphics.Bitmap.createBitmap(90, 160, android.graphics.Bitmap.Config.ARGB_8888)
        frame.eraseColor(android.graphics.Color.RED)
        app.upload3.CaptureScreenshotHandler(upload, card, 0).invoke(frame)
        assertTrue(await { upload.editorViewModel.bitmapMain.value != null })
        val cover = upload.editorViewModel.bitmapMain.value!!
        assertEquals(android.graphics.Color.RED, cover.getPixel(cover.width / 2, cover.height / 2))
        assertTrue(await { (card.elementEditorView.source.drawable as android.graphics.drawable.BitmapDrawable).bitmap === cover })
        // It is the post's cover, and the form shows again.
        assertTrue(settle(upload) { upload.uploadViewModel.coverImage.value === cover && !card.tvCancel.isShown })
    }

    // A new post's cover opens the cover selection over the form, and the back key goes back to the form.
    @Test
    fun theCoverOpensTheCoverSelection() {
        val upload = open()
        // The selection's own views (its Cancel among them) show only in it; in the form it keeps the cover's place.
        val selection = upload.binding.mediaBinding.tvCancel
        upload.binding.ivPreview.performClick()
        assertTrue(settle(upload) { upload.binding.motionLayout.progress == 1f && selection.isShown && !upload.binding.tvSelectThumbnail.isShown })
        Screenshot.of(upload, "job19_upload_cover")
        upload.onBackPressedDispatcher.onBackPressed()
        assertTrue(settle(upload) { upload.binding.motionLayout.progress == 0f && !selection.isShown && upload.binding.tvSelectThumbnail.isShown })
    }

    // Once the preview's player is ready it shows in the cover's place, the cover gone; a finger's tap there opens
    // the cover selection, as the cover's tap did.
    @Test
    fun theReadyPlayersPlaceOpensTheCoverSelection() {
        val upload = open()
        val card = upload.binding.mediaBinding
        playerReady(upload)
        val cover = upload.binding.ivPreview
        assertTrue(settle(upload) { !cover.isShown && card.mainPlayerView.isShown && card.elementEditorView.isShown })
        fun View.box() = IntArray(2).also { getLocationInWindow(it) }.toList() + listOf(width, height)
        assertEquals(cover.box(), card.mainPlayerView.box())
        Screenshot.of(upload, "job19_upload_player_ready")
        fingerTap(cover)
        assertTrue(settle(upload) { upload.binding.motionLayout.progress == 1f && card.tvCancel.isShown })
    }

    // The cover selection's Add text opens the text editor; the word typed there, on Done, lands on the cover's element layer.
    @Test
    fun theSelectionsAddTextPutsTheTypedWordOnTheCover() {
        val upload = open()
        val editor = openTextEditor(upload)
        editor.binding.textInput.setText("hello")
        Screenshot.of(editor.dialog!!.window!!.decorView, "job19_upload_text")
        editor.binding.button2.performClick()
        assertTrue(settle(upload) { upload.photoEditor!!.editorState.items.size == 1 && upload.binding.mediaBinding.elementEditorView.isShown })
        assertEquals(upload.binding.mediaBinding.elementEditorView, upload.photoEditor!!.editorState.items[0].parent)
        Screenshot.of(upload, "job19_upload_text_added")
    }

    /** Runs the main looper until [done] holds, the screen laid out and drawn each time: its motion moves on, by the wall clock, as its frames are drawn. */
    private fun settle(upload: UploadActivity, done: () -> Boolean): Boolean {
        val screen = upload.window.decorView
        val frame = android.graphics.Canvas(android.graphics.Bitmap.createBitmap(screen.width, screen.height, android.graphics.Bitmap.Config.ARGB_8888))
        return await {
            screen.measure(View.MeasureSpec.makeMeasureSpec(screen.width, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(screen.height, View.MeasureSpec.EXACTLY))
            screen.layout(0, 0, screen.width, screen.height)
            screen.draw(frame)
            done()
        }
    }

    private fun View.shows(text: String): Boolean =
        (this is TextView && this.text.toString() == text) || (this is ViewGroup && children.any { it.shows(text) })

    @After
    fun stopApp() = FakeBackend.endTest()

    companion object {
        private val url get() = System.getProperty("ixteto.api.url")!!
        private val posted get() = """{"thumbnailUploadUrl":"${url}upload/cover","feedUploadUrl":"${url}upload/video"}"""

        @BeforeClass @JvmStatic
        fun startBackend() {
            FakeBackend.start(mapOf("PUT /upload/video" to "true",
                "/resource/v1/search/profiles" to """[{"id":21,"nickname":"mia","type":"USER"}]""", "PUT /upload/cover" to "true", "POST /resource/v2/feeds/modify" to "true",
                "/resource/v1/search/hashtags" to """[{"id":3,"name":"catsandogs","feedCount":12}]"""))
        }

        @AfterClass @JvmStatic
        fun stopBackend() = FakeBackend.stop()
    }

    /** The text editor as the ready player's cover selection opens it with its Text (UploadActionHandler kind 6). */
    private fun openTextEditor(upload: UploadActivity): ui.ve.texteditor.TextEditorDialog {
        playerReady(upload)
        upload.binding.tvSelectThumbnail.performClick()
        assertTrue(settle(upload) { upload.binding.motionLayout.progress == 1f })
        upload.binding.mediaBinding.ivAddText.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        return upload.supportFragmentManager.findFragmentByTag("TextEditorDialog") as ui.ve.texteditor.TextEditorDialog
    }

    // The cover selection's Text opens the text editor with its alignment and background buttons on screen; a finger's
    // tap on the alignment moves the preview's text and the button stays; the colour list's rows are the view model's colours.
    @Test
    fun theTextEditorShowsItsToolsAndColours() {
        val upload = open()
        val editor = openTextEditor(upload)
        val tools = editor.binding!!
        assertTrue(tools.button3.isShown && tools.button4.isShown)
        val gravity = tools.textPreview.gravity
        fingerTap(tools.button3)
        assertTrue(await { tools.textPreview.gravity != gravity })
        assertTrue(tools.button3.isShown && tools.button3.width > 0)
        val colours = listOf(tools.rcvFont, tools.rcvColor).single { it.adapter is app.textstyle.TextColorAdapter }
        assertTrue(await { colours.childCount > 0 })
        assertEquals(editor.viewModel.colorItems.value, (colours.adapter as app.textstyle.TextColorAdapter).currentList)
        Screenshot.of(editor.dialog!!.window!!.decorView, "job19_text_editor_tools")
    }

    // With the video SDK started as the camera starts it (the fonts are read through its context), the text editor lists
    // its fonts: a finger's tap on a row not picked gives the preview that font, and the row shows as picked.
    @Test
    fun aFingersTapOnAFontRowPicksThatFont() {
        val app = RuntimeEnvironment.getApplication()
        com.fenriro.sdk.manager.FenriroSdkManager.initialize(app, app.getString(R.string.fenriro_token), "ve-resources")
        val editor = openTextEditor(open())
        val tools = editor.binding!!
        val fonts = listOf(tools.rcvFont, tools.rcvColor).single { it.adapter is app.textstyle.TextFontAdapter }
        assertTrue(await { fonts.childCount == 3 })
        fingerTap(fonts.getChildAt(1))
        assertTrue(await { tools.textPreview.typeface === editor.viewModel.fontItems.value!![1].typeface && fonts.getChildAt(1).isSelected })
        Screenshot.of(editor.dialog!!.window!!.decorView, "job19_text_editor_font")
    }

    // The cover selection with the player ready: its frame strip shows the preview's frames; a finger's drag on the
    // strip's handle moves it along and seeks the preview; a finger's tap on its player plays it.
    @Test
    fun theSelectionsStripHandleAndPlayerTakeAFinger() {
        // The clip's length and frames, as a device's media retriever reads them.
        val clip = File(RuntimeEnvironment.getApplication().cacheDir, "export.mp4").path
        org.robolectric.shadows.ShadowMediaMetadataRetriever.addMetadata(clip, android.media.MediaMetadataRetriever.METADATA_KEY_DURATION, "5000")
        for (i in 0..3) org.robolectric.shadows.ShadowMediaMetadataRetriever.addFrame(clip, i * 1250_000L, android.graphics.Bitmap.createBitmap(90, 160, android.graphics.Bitmap.Config.ARGB_8888).apply { eraseColor(android.graphics.Color.RED + i * 60) })
        val upload = open()
        val card = upload.binding.mediaBinding
        playerReady(upload)
        upload.binding.tvSelectThumbnail.performClick()
        assertTrue(settle(upload) { upload.binding.motionLayout.progress == 1f && card.recyclerView.childCount == 4 })
        assertEquals(upload.editorViewModel.tracks.value, (card.recyclerView.adapter as app.ui.thumbnail.ListItemState).currentList)
        val player = upload.editorViewModel.player!!
        val (x, position) = Pair(card.cardThumbnail.x, player.currentPosition)
        // A finger down on the handle, moved 100 px along the strip, then lifted.
        val at = IntArray(2).also { card.cardThumbnail.getLocationInWindow(it) }
        val (fx, fy) = Pair(at[0] + card.cardThumbnail.width / 2f, at[1] + card.cardThumbnail.height / 2f)
        val time = android.os.SystemClock.uptimeMillis()
        for ((i, action) in listOf(android.view.MotionEvent.ACTION_DOWN, android.view.MotionEvent.ACTION_MOVE, android.view.MotionEvent.ACTION_UP).withIndex())
            upload.window.decorView.dispatchTouchEvent(android.view.MotionEvent.obtain(time, time + 80L * i, action, fx + 100f * i.coerceAtMost(1), fy, 0))
        assertTrue(settle(upload) { card.cardThumbnail.x == x + 100f })
        assertTrue(player.currentPosition > position)
        Screenshot.of(upload, "job19_upload_cover_handle")
        fingerTap(card.mainPlayerView)
        assertTrue(await { player.playWhenReady })
    }
}
