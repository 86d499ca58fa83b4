package io.ixteto.ui.v2.feed.other_video_list

import android.content.Intent
import android.os.Looper
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.binding.VideoListBindingBase
import androidx.databinding.DataBindingUtil
import app.binding.ShareBaseBinding
import app.feed.more.FeedMoreBottomSheet
import app.feed.more.tvDelete
import app.feed.more.tvDownload
import app.feed.more.tvEdit
import app.feed.more.tvReport
import app.feed.more.tvShare
import app.feed.likedprofiles.LikedProfilesBottomSheet
import dj.FeedTaggedProfilesBottomSheet
import report.ReportMenuFragment
import app.feed7.FeedItemViewHolder
import app.feed7.ivMore
import app.feed7.tvLike
import app.feed7.tvReply
import app.reply.adapter.ReplyData
import com.bumptech.glide.NavigationHelpers
import com.google.firebase.auth.FirebaseAuth
import io.ixteto.th.R
import io.ixteto.ui.activities.main.MainActivity
import io.ixteto.ui.fragments.reply.ReplyBottomSheet
import io.ixteto.ui.v2.feed.other_video_list.single.SingleVideoActivity
import io.ixteto.ui.v2.login.LoginActivity
import io.ixteto.ui.v2.login.LoginTest
import launch.FakeBackend
import launch.SandboxAbi
import launch.SandboxGles
import launch.Screenshot
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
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
import java.time.Duration

// On a video (the single video screen, as SingleVideoTest opens it) a signed-in user's like reaches the backend (a second
// tap unlikes) and "more" opens the feed's action sheet and "reply" the video's comment sheet, which posts a comment; the like count and
// the tagged line open their profile sheets, share the share sheet; a guest's like asks for login instead.
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi", shadows = [SandboxGles::class, SandboxAbi::class])
class FeedActionsTest {

    private fun idle() = repeat(3) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)); Thread.sleep(200) }

    private fun openVideo(signedIn: Boolean, loggedIn: MainActivity? = null): Pair<VideoListFragment, FeedItemViewHolder> {
        val app = RuntimeEnvironment.getApplication()
        val main = loggedIn ?: Robolectric.buildActivity(MainActivity::class.java, app.packageManager.getLaunchIntentForPackage(app.packageName)).setup().get()
        idle()
        if (signedIn) FirebaseAuth.getInstance().signInWithCustomToken("token")
        NavigationHelpers.openVideo(main, null, "11")
        val activity = Robolectric.buildActivity(SingleVideoActivity::class.java, shadowOf(main).nextStartedActivity).setup().get()
        idle()
        FakeBackend.requests.clear()
        val list = (activity.binding as VideoListBindingBase).fragmentContainer.getFragment<VideoListFragment>()
        val recycler = list.viewPager.getChildAt(0) as RecyclerView
        return list to recycler.findViewHolderForAdapterPosition(0) as FeedItemViewHolder
    }

    @Test
    fun signedInLikeIsPostedAndMoreOpensTheActionSheet() {
        val (list, holder) = openVideo(signedIn = true)

        holder.binding.tvLike.performClick()
        idle()
        assertEquals(listOf("POST /resource/v1/feeds/11/like"), FakeBackend.calls().filter { "/feeds/" in it })
        // A second tap on the liked video unlikes it.
        holder.binding.tvLike.performClick()
        idle()
        assertEquals("DELETE /resource/v1/feeds/11/unlike", FakeBackend.calls().last { "/feeds/" in it })

        holder.binding.ivMore.performClick()
        idle()
        val more = list.childFragmentManager.fragments.filterIsInstance<FeedMoreBottomSheet>().single()
        Screenshot.of(more.requireDialog().window!!.decorView, "feed-more")
        // Another user's video: report shows, edit and delete don't (the feed may not be saved: no download).
        val options = DataBindingUtil.getBinding<ShareBaseBinding>(more.requireView())!!
        assertEquals(listOf(View.VISIBLE, View.GONE, View.GONE, View.GONE),
            listOf(options.tvReport, options.tvEdit, options.tvDelete, options.tvDownload).map { it.visibility })
    }

    // From the guest start, a log-in on the log-in screen ends the guest's main screen (it opens a new one): a like then
    // shows on the video, and a second tap unlikes.
    @Test
    fun likeAfterLogInFromTheGuestStart() {
        val app = RuntimeEnvironment.getApplication()
        val launcher = app.packageManager.getLaunchIntentForPackage(app.packageName)
        val guest = Robolectric.buildActivity(MainActivity::class.java, launcher).setup()
        idle()
        shadowOf(app).clearNextStartedActivities()
        FakeBackend.routes += mapOf("POST /auth/v1/users" to "7", "GET /auth/v1/profiles" to "{\"id\":7,\"nickname\":\"kim\"}", "GET /auth/v1/users/login" to "true")
        LoginTest.startedUntil(LoginTest().loginWithGoogle(), MainActivity::class.java.name)
        guest.pause().stop().destroy()
        val (list, holder) = openVideo(signedIn = false, loggedIn = Robolectric.buildActivity(MainActivity::class.java, launcher).setup().get())

        holder.binding.tvLike.performClick()
        idle()
        Screenshot.of(list.requireActivity(), "feed-like-after-login")
        assertEquals(4, holder.feed.likeCount)
        holder.binding.tvLike.performClick()
        idle()
        assertEquals("DELETE /resource/v1/feeds/11/unlike", FakeBackend.calls().last { "/feeds/" in it })
    }

    @Test
    fun replyOpensTheCommentSheetAndPostsAComment() {
        val (list, holder) = openVideo(signedIn = true)

        holder.binding.tvReply.performClick()
        idle()

        val sheet = list.childFragmentManager.fragments.filterIsInstance<ReplyBottomSheet>().single()
        // The sheet asks for the replies page of the video it was opened on.
        assertEquals(listOf("GET /resource/v1/replies/feed-id/11"), FakeBackend.calls())
        Screenshot.of(sheet.requireDialog().window!!.decorView, "feed-reply")
        sheet.binding!!.inputReply.setText("so good")
        sheet.binding!!.textPost.performClick()
        idle()
        val post = FakeBackend.requests.single { it.method == "POST" }
        assertEquals("/resource/v1/replies", post.path)
        assertTrue(post.body.readUtf8().let { it.contains("\"feedId\":11") && it.contains("\"content\":\"so good\"") })

        // A second reply: both show in the open sheet, and the video's reply count rises by two.
        sheet.binding!!.inputReply.setText("again")
        sheet.binding!!.textPost.performClick()
        idle()
        assertEquals(listOf("again", "so good", "nice"), sheet.replyAdapter.currentList.map { (it as ReplyData).content })
        assertEquals(3, list.viewModel.findFeedById(11)!!.replyCount)
        // A reply that wraps to a second line lifts the sheet (no crash at its top).
        sheet.binding!!.inputReply.setText("a reply long enough to wrap onto a second line of the reply box, and some more words")
        idle()
        sheet.binding!!.inputReply.append(".")
        assertTrue(sheet.binding!!.inputReply.lineCount > 1)
    }

    // The user's own reply, held down, shows the action bar; its Delete takes the reply out of the list and the
    // count, and (once the undo popup's wait is over) off the backend. The popup shows its word, and a tap on it within
    // its wait brings the reply back.
    @Test
    fun heldReplyIsDeleted() {
        val (list, holder) = openVideo(signedIn = true)
        holder.binding.tvReply.performClick()
        idle()
        val sheet = list.childFragmentManager.fragments.filterIsInstance<ReplyBottomSheet>().single()
        sheet.binding!!.inputReply.setText("so good")
        sheet.binding!!.textPost.performClick()
        idle()
        val hold = { sheet.binding!!.recyclerReplyList.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.textContent).performLongClick(); idle() }
        hold()
        sheet.binding!!.buttonDelete.performClick()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300))
        val popup = sheet.binding!!.textDeletePopup
        assertTrue(popup.isShown && popup.text.isNotEmpty())
        Screenshot.of(sheet.requireDialog().window!!.decorView, "feed-reply-undo")
        popup.performClick()
        idle()
        assertEquals(listOf("so good", "nice"), sheet.replyAdapter.currentList.map { (it as ReplyData).content })
        assertTrue(FakeBackend.calls().toString(), "DELETE /resource/v1/replies/31" !in FakeBackend.calls())
        hold()
        Screenshot.of(sheet.requireDialog().window!!.decorView, "feed-reply-held")
        assertTrue(sheet.binding!!.layoutActions.isShown && sheet.binding!!.buttonDelete.isShown)
        sheet.binding!!.buttonDelete.performClick()
        idle()
        assertEquals(listOf("nice"), sheet.replyAdapter.currentList.map { (it as ReplyData).content })
        assertEquals(1, list.viewModel.findFeedById(11)!!.replyCount)
        assertTrue(FakeBackend.calls().toString(), "DELETE /resource/v1/replies/31" in FakeBackend.calls())
    }

    // "more" -> report -> the first reason reports the video.
    @Test
    fun moreReportReportsTheVideo() {
        val (list, holder) = openVideo(signedIn = true)
        holder.binding.ivMore.performClick()
        idle()
        val more = list.childFragmentManager.fragments.filterIsInstance<FeedMoreBottomSheet>().single()
        DataBindingUtil.getBinding<ShareBaseBinding>(more.requireView())!!.tvReport.performClick()
        idle()
        val reasons = list.childFragmentManager.fragments.filterIsInstance<ReportMenuFragment>().single().binding!!.recyclerView
        Screenshot.of(list.childFragmentManager.fragments.filterIsInstance<ReportMenuFragment>().single().requireDialog().window!!.decorView, "feed-report")
        reasons.measure(0, 0); reasons.layout(0, 0, 1080, 1920)
        reasons.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        idle()
        val report = FakeBackend.requests.single { it.path == "/resource/v1/voc/report" }
        assertEquals("""{"feed_id":11,"reason":"SPAM"}""", report.body.readUtf8())
    }

    // The like count shows who liked the video, the tagged line who is tagged in it, and the more sheet's share row
    // opens the system's share sheet with the video's link.
    @Test
    fun likersTaggedProfilesAndShare() {
        val (list, holder) = openVideo(signedIn = true)

        // The like count under Like (the video's 3 likes) opens the likers.
        assertEquals("3", holder.binding.labelText.text.toString())
        holder.binding.labelText.performClick()
        idle()
        val likers = list.childFragmentManager.fragments.filterIsInstance<LikedProfilesBottomSheet>().single()
        assertTrue(FakeBackend.calls().toString(), "GET /resource/v1/feeds/11/like-profiles" in FakeBackend.calls())
        Screenshot.of(likers.requireDialog().window!!.decorView, "feed-likers")
        likers.dismiss()

        // The tagged line shows how many are tagged, and opens who.
        assertTrue(holder.binding.sheetBinding.textView.isShown)
        assertEquals(list.getString(R.string.feed_bottom_tagged_user, 1), holder.binding.sheetBinding.textView.text.toString())
        Screenshot.of(list.requireActivity(), "feed-tagged-line")
        holder.binding.sheetBinding.root.performClick()
        idle()
        val tagged = list.childFragmentManager.fragments.filterIsInstance<FeedTaggedProfilesBottomSheet>().single()
        assertTrue(FakeBackend.calls().toString(), "GET /resource/v1/feeds/11/tagged-profiles" in FakeBackend.calls())
        Screenshot.of(tagged.requireDialog().window!!.decorView, "feed-tagged")
        // It lists the tagged profile; its row opens the profile.
        assertEquals(1, tagged.actualBinding!!.recyclerView.childCount)
        tagged.actualBinding!!.recyclerView.getChildAt(0).performClick()
        assertEquals(8, shadowOf(list.requireActivity()).nextStartedActivity.getIntExtra("PROFILE_ID", 0))
        tagged.dismiss()

        holder.binding.ivMore.performClick()
        idle()
        val more = list.childFragmentManager.fragments.filterIsInstance<FeedMoreBottomSheet>().single()
        DataBindingUtil.getBinding<ShareBaseBinding>(more.requireView())!!.tvShare.performClick()
        idle()
        val share = shadowOf(list.requireActivity()).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, share.action)
        assertTrue(share.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.getStringExtra(Intent.EXTRA_TEXT)!!.contains("feed=11"))
    }

    // A video the user liked: its likers sheet lists the other likers while the user's own profile is not stored.
    @Test
    fun likersOfALikedVideo() {
        FakeBackend.routes["/resource/v1/feeds/11"] = FEED.replace("\"isLike\":false", "\"isLike\":true")
        val (list, holder) = openVideo(signedIn = true)
        holder.binding.labelText.performClick()
        idle()
        val likers = list.childFragmentManager.fragments.filterIsInstance<LikedProfilesBottomSheet>().single()
        assertEquals(listOf(7), likers.getViewModel().feedLikedProfilesFlow.value.map { it?.id })
    }

    @Test
    fun guestLikeAsksForLogin() {
        val (list, holder) = openVideo(signedIn = false)

        holder.binding.tvLike.performClick()
        idle()

        assertEquals(LoginActivity::class.java.name, shadowOf(list.requireActivity()).nextStartedActivity.component!!.className)
        assertTrue(FakeBackend.calls().none { it.endsWith("/like") })
    }

    @After
    fun stopApp() = FakeBackend.endTest()

    companion object {
        const val FEED = """{"id":11,"content":"hello","videoUrl":"https://cdn.example/v11.m3u8","thumbnailUrl":"https://cdn.example/t11.jpg","likeCount":3,"replyCount":1,"isLike":false,"isAllowReply":true,"taldeRioCount":1,"profile":{"id":5,"nickname":"ann"}}"""

        @BeforeClass @JvmStatic
        fun startBackend() = FakeBackend.start(mapOf(
            "/resource/v1/feeds/11" to FEED,
            "POST /resource/v1/feeds/11/like" to "true",
            "DELETE /resource/v1/feeds/11/unlike" to "true",
            "POST /resource/v1/voc/report" to "true",
            "POST /resource/v1/replies" to "31",
            "DELETE /resource/v1/replies/31" to "true",
            "/resource/v1/feeds/11/like-profiles" to "[{\"id\":7,\"nickname\":\"bo\"}]",
            "/resource/v1/feeds/11/tagged-profiles" to "[{\"id\":8,\"nickname\":\"cy\"}]",
            "/resource/v1/replies/feed-id/11" to """[{"id":3,"feedId":11,"content":"nice","likeCount":0,"isLike":false,"profile":{"id":7,"nickname":"bo"}}]""",
        ))

        @AfterClass @JvmStatic
        fun stopBackend() = FakeBackend.stop()
    }
}
