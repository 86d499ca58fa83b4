/*
 * Robolectric tests for the inbox screen and the follow-request screen. Each test signs in, caches
 * a profile id in the Koin-held AuthLocalRepo, and writes notification nodes under
 * users/<uid>/profiles/<id> in the realtime database at DB. It then builds the activity and polls
 * with idleUntil until the view model's inboxState or the bound rows settle, then taps rows and
 * checks FakeBackend calls and started intents. FakeBackend and the database-URL system property
 * are set up once per class. FakeBackend.endTest runs after every test.
 */
package io.ixteto.ui.v2.inbox.main

import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import app.binding.AlertLinkListBinding
import app.binding.BaseCardBinding2
import app.binding.BaseFollowItemBinding
import app.binding.NotificationBinding
import app.binding.ProfileItemBinding
import app.binding.TextPairBinding
import app.binding.TextPairBinding2
import app.binding.TitleSubtitleBinding
import app.feed.ui.InitPageIntentSetter
import io.ixteto.core.data.model.Profile
import io.ixteto.th.R
import io.ixteto.ui.activities.deeplink.DeepLinkActivity
import io.ixteto.ui.activities.main.MainActivity
import app.navigation.IntentSetup
import app.notification.NotificationItem
import io.ixteto.ui.v2.inbox.requestfollow.InboxRequestFollowActivity
import io.ixteto.ui.v2.feed.other_video_list.single.SingleVideoActivity
import io.ixteto.ui.v2.settings.qna.SettingQNAActivity
import notification.CreatorRejectDialog
import app.prefs2.AuthLocalRepo
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.database.FirebaseDatabase
import launch.FakeBackend
import launch.Screenshot
import launch.fingerTap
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
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.time.Duration

// The inbox (opened from the own profile) reads the signed-in profile's notifications from the realtime
// database and lists them, newest first; a private profile's inbox leads to its follow requests, which are accepted.
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi", shadows = [SandboxGles::class, SandboxAbi::class])
class InboxTest {

    @Test
    fun listsTheProfilesNotifications() {
        // Both messages come from sender 9, whose profile route (nickname "ann") is served by
        // FakeBackend, so each row can show that nickname.
        val activity = openInbox(
            "a1" to mapOf("pushType" to "FOLLOWING", "pushDate" to "2026-12-10 10:00:00", "senderProfileId" to "9", "receiveProfileId" to "5", "pushBody" to "ann follows you"),
            "a2" to mapOf("pushType" to "FEED_LIKE", "pushDate" to "2026-12-11 10:00:00", "senderProfileId" to "9", "receiveProfileId" to "5", "pushBody" to "ann likes your video"),
        )
        // the list starts with empty placeholder rows while the notifications load
        idleUntil { activity.getViewModel().inboxState.value.let { rows -> rows.isNotEmpty() && rows.all { (it as? NotificationItem)?.id?.isNotEmpty() == true } } }

        // Only a lower bound is checked, so the adapter may hold rows beyond the two
        // notifications.
        assertTrue(activity.getRecyclerView().adapter!!.itemCount >= 2)
        // Each row's message names the sender.
        val list = activity.getRecyclerView()
        // Re-evaluated on each poll: an unbound position gives a null holder, and texts(null) is
        // empty, so the check stays false until both rows are bound and show the sender's
        // nickname.
        val rowsNameTheSender = { (0..1).all { row -> texts(list.findViewHolderForAdapterPosition(row)?.itemView).any { "ann" in it } } }
        idleUntil(rowsNameTheSender)
        // idleUntil returns quietly on timeout, so this assertion is what fails the test if the
        // rows never showed the name.
        assertTrue(rowsNameTheSender())
        Screenshot.of(activity, "job21_inbox")
        // a2 was written second but has the later pushDate, so newest-first order puts it ahead of
        // a1.
        assertEquals(listOf("a2", "a1"), activity.getViewModel().inboxState.value.map { (it as NotificationItem).id })
    }

    // A vote-candidate row shows its date under its message, and the video's address goes to its picture.
    @Test
    fun aVoteCandidateRowShowsItsDate() {
        // This message has no senderProfileId, so no profile lookup is served for it; only the
        // row's text and picture are checked.
        val activity = openInbox(
            "v1" to mapOf("pushType" to "CELPICK_VOTE_CANDIDATE", "pushDate" to "2026-12-12 10:00:00", "receiveProfileId" to "5", "feedThumbnailUrl" to "https://cdn.invalid/feeds/209.jpg"),
        )
        // The as? cast gives null while position 0 is unbound or bound to another layout, so the
        // wait below keeps polling instead of throwing.
        val row = { activity.getRecyclerView().findViewHolderForAdapterPosition(0)?.itemView?.let { DataBindingUtil.getBinding<ViewDataBinding>(it) as? TitleSubtitleBinding } }
        idleUntil { row()?.subtitleView?.text?.isNotEmpty() == true }
        val item = activity.getViewModel().inboxState.value[0] as NotificationItem
        // The subtitle must show pushDate exactly as stored, with no reformatting.
        assertEquals(item.pushDate, row()!!.subtitleView.text.toString())
        // texts walks every TextView in the row, so this proves the thumbnail address never shows
        // up as text.
        assertTrue(texts(row()!!.root).none { "cdn.invalid" in it })
    }

    // Following back from a follow row: the row's button then reads the following word.
    @Test
    fun followingBackFromTheFollowRowReadsFollowing() {
        val activity = openInbox(
            "a1" to mapOf("pushType" to "FOLLOWING", "pushDate" to "2026-12-10 10:00:00", "senderProfileId" to "9", "receiveProfileId" to "5"),
        )
        val button = { activity.getRecyclerView().findViewHolderForAdapterPosition(0)?.itemView?.let { DataBindingUtil.getBinding<BaseCardBinding2>(it)?.actionButton } }
        // The Follow label only appears once profile 9 has loaded, so this wait must come before
        // the click.
        idleUntil { button()?.text?.toString() == activity.getString(R.string.follow) }
        // The badge over the avatar shows the sender's creator type.
        val badge = { activity.getRecyclerView().findViewHolderForAdapterPosition(0)?.itemView?.let { DataBindingUtil.getBinding<BaseCardBinding2>(it)?.statusIcon?.drawable } }
        // Profile 9's route carries type CREATOR, and the badge drawable only shows after that
        // profile has loaded.
        idleUntil { badge() != null }
        assertTrue(badge() != null)
        // The backend keeps the follow: the profile that the inbox loads again after it is followed.
        FakeBackend.routes["/auth/v1/profiles/9"] = """{"id":9,"nickname":"ann","name":"Ann","isPublic":true,"isFollowing":true}"""
        // The route was replaced just before this click, so the reload after following returns
        // isFollowing true and the button can switch label.
        button()!!.performClick()
        idleUntil { button()?.text?.toString() == activity.getString(R.string.following_title) }
        assertTrue(FakeBackend.calls().toString(), "POST /resource/v1/follows/9/request" in FakeBackend.calls())
        assertEquals(activity.getString(R.string.following_title), button()!!.text.toString())
    }

    // A post row (a like on one's video): a tap on its video's picture opens that video.
    @Test
    fun aPostRowOpensItsVideo() {
        val activity = openInbox(
            "p1" to mapOf("pushType" to "FEED_LIKE", "pushDate" to "2026-12-14 10:00:00", "senderProfileId" to "9", "receiveProfileId" to "5", "deepLink" to "ixteto://feed?id=209"),
        )
        val row = { activity.getRecyclerView().findViewHolderForAdapterPosition(0)?.itemView?.let { DataBindingUtil.getBinding<ViewDataBinding>(it) as? ProfileItemBinding } }
        idleUntil { row() != null }
        row()!!.iconImage.performClick()
        // Drains every started intent until nextStartedActivity gives null, so the check holds
        // even if the video is not the first activity started.
        val started = generateSequence { shadowOf(activity).nextStartedActivity }.toList()
        assertTrue(started.toString(), started.any { it.component?.className == SingleVideoActivity::class.java.name && it.getIntExtra("id", 0) == 209 })
    }

    // An inbox that no one wrote to yet opens and shows its empty row with its button.
    @Test
    fun anEmptyInboxShowsItsEmptyRow() {
        // Profile 6 is used here, and no test writes a node for it, so its inbox has no messages.
        FirebaseAuth.getInstance().signInWithCustomToken("t")
        GlobalContext.get().get<AuthLocalRepo>().setCachingProfileId(6)
        val intent = Intent(RuntimeEnvironment.getApplication(), InboxMainActivity::class.java).also { IntentSetup.EXTRAS(it); IntentSetup.FLAGS(it) }
        val activity = Robolectric.buildActivity(InboxMainActivity::class.java, intent).setup().get()
        val list = activity.getRecyclerView()
        // Searches the attached children instead of position 0, because the empty row's place in
        // the list is not fixed.
        val emptyRow = { (0 until list.childCount).firstNotNullOfOrNull { DataBindingUtil.getBinding<ViewDataBinding>(list.getChildAt(it)) as? NotificationBinding } }
        idleUntil { emptyRow() != null }
        Screenshot.of(activity, "job21_inbox_empty")
        assertTrue(emptyRow()!!.actionButton.isShown)
    }

    // The follow-request inbox (ActivityLauncher's follow-request branch) lists the requests from their own node.
    @Test
    fun followRequestInboxListsTheRequests() {
        // A regular pushMessages entry is written too. The request screen must list only r1 from
        // followingRequestMessages and leave a1 out.
        val uid = FirebaseAuth.getInstance().signInWithCustomToken("t").result.user!!.uid
        GlobalContext.get().get<AuthLocalRepo>().setCachingProfileId(5)
        FirebaseDatabase.getInstance(DB).getReference("users/$uid/profiles/5").updateChildren(mapOf(
            "pushMessages" to mapOf("a1" to mapOf("pushType" to "FOLLOWING", "pushDate" to "2026-12-10 10:00:00", "senderProfileId" to "8")),
            "followingRequestMessages" to mapOf("r1" to mapOf("pushType" to "FOLLOWING_REQ", "pushDate" to "2026-12-12 10:00:00", "senderProfileId" to "9", "receiveProfileId" to "5")),
        ))
        val intent = Intent(RuntimeEnvironment.getApplication(), InboxRequestFollowActivity::class.java)
        InitPageIntentSetter.plainIntent(intent)
        val activity = Robolectric.buildActivity(InboxRequestFollowActivity::class.java, intent).setup().get()
        // the list starts with empty placeholder rows while the requests load
        idleUntil { activity.getViewModel().inboxState.value.any { (it as? NotificationItem)?.id?.isNotEmpty() == true } }

        assertEquals(listOf("r1"), activity.getViewModel().inboxState.value.map { (it as NotificationItem).id })
        // Accepting the request sends it and the row leaves the list.
        val row = activity.getRecyclerView().findViewHolderForAdapterPosition(0)!!.itemView
        // On this screen the row's follow button accepts the request; the wait below holds until
        // the accepted row has left inboxState.
        DataBindingUtil.getBinding<BaseFollowItemBinding>(row)!!.followButton.performClick()
        idleUntil { activity.getViewModel().inboxState.value.isEmpty() }
        assertTrue(FakeBackend.calls().toString(), "POST /resource/v1/follows/9/accept" in FakeBackend.calls())
        assertEquals(emptyList<Any>(), activity.getViewModel().inboxState.value)
    }

    // A private profile's inbox shows the follow-requests row with the number of requests.
    @Test
    fun aPrivateProfilesInboxShowsItsFollowRequests() {
        val uid = FirebaseAuth.getInstance().signInWithCustomToken("t").result.user!!.uid
        // The cached own profile is private (isPublic = false), which is the case that shows the
        // follow-requests row.
        GlobalContext.get().get<AuthLocalRepo>().run { setCachingProfileId(5); setCachingMyProfile(Profile(id = 5, isPublic = false)) }
        FirebaseDatabase.getInstance(DB).getReference("users/$uid/profiles/5").updateChildren(mapOf(
            "followingRequestMessages" to mapOf("r1" to mapOf("pushType" to "FOLLOWING_REQ", "pushDate" to "2026-12-12 10:00:00", "senderProfileId" to "9", "receiveProfileId" to "5")),
        ))
        val intent = Intent(RuntimeEnvironment.getApplication(), InboxMainActivity::class.java).also { IntentSetup.EXTRAS(it); IntentSetup.FLAGS(it) }
        val activity = Robolectric.buildActivity(InboxMainActivity::class.java, intent).setup().get()
        val entry = (activity.requireBinding() as AlertLinkListBinding)
        idleUntil { entry.container.isShown }
        // titleText carries the number of pending requests, here the single r1.
        assertEquals(listOf<Any>(true, "1"), listOf(entry.container.isShown, entry.titleText.text.toString()))
    }

    // A push's creator-result link, which DeepLinkActivity hands to the main screen, opens the inbox with its result
    // dialog; a finger's tap on the dialog's Back closes it.
    @Test
    fun aCreatorResultLinkShowsItsDialogWhoseBackClosesIt() {
        val app = RuntimeEnvironment.getApplication()
        // Skips started intents that have no component. If none is left, first throws and the test
        // fails.
        val opened = { generateSequence { shadowOf(app).nextStartedActivity }.first { it.component != null } }
        val main = Robolectric.buildActivity(MainActivity::class.java, app.packageManager.getLaunchIntentForPackage(app.packageName)).setup()
        Robolectric.buildActivity(DeepLinkActivity::class.java, Intent(app, DeepLinkActivity::class.java)
            .putExtra("deepLink", "ixteto://alarm?type=creator_result&result=reject")).setup()
        // The intent that DeepLinkActivity started is handed to the already running main screen,
        // as a second launch would deliver it.
        main.newIntent(opened())
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        val inbox = opened()
        assertEquals(InboxMainActivity::class.java.name, inbox.component!!.className)

        // The inbox is opened by the intent the main screen started, so the result extras reach
        // InboxMainActivity.
        val activity = openInbox(intent = inbox)
        val dialog = { activity.supportFragmentManager.findFragmentByTag("CreatorRejectDialog") as CreatorRejectDialog? }
        idleUntil { dialog()?.binding?.backButton?.isShown == true }
        fingerTap(dialog()!!.binding!!.backButton)
        idleUntil { dialog() == null }
        // Back only dismisses the dialog; the inbox itself must stay open.
        assertEquals(listOf(null, false), listOf(dialog(), activity.isFinishing))
    }

    // The creator review row opens its link through the main screen; the Q&A answer row without a link opens the Q&A
    // screen.
    @Test
    fun theReviewAndAnswerRowsOpenTheirTargets() {
        val link = "ixteto://alarm?type=creator_result&result=success"
        val activity = openInbox(
            "c1" to mapOf("pushType" to "CREATOR_REVIEW_NOTIFICATION", "pushDate" to "2026-12-14 10:00:00", "senderProfileId" to "5", "receiveProfileId" to "5", "deepLink" to link),
            "q1" to mapOf("pushType" to "QNA", "pushDate" to "2026-12-13 10:00:00", "senderProfileId" to "5", "receiveProfileId" to "5", "deepLink" to ""),
        )
        val list = activity.getRecyclerView()
        // Finds an attached row by the class of its data binding. Each message type is bound to
        // its own layout class, so the two rows can be told apart without relying on positions.
        val row = { type: Class<*> -> (0 until list.childCount).map { list.getChildAt(it) }.firstOrNull { type.isInstance(DataBindingUtil.getBinding<ViewDataBinding>(it)) } }
        idleUntil { row(TextPairBinding2::class.java) != null && row(TextPairBinding::class.java) != null }
        // Runs pending main-looper work first so a posted start is recorded, then drains all
        // started intents, so each check sees only what its own tap started.
        val started = { shadowOf(Looper.getMainLooper()).idle(); generateSequence { shadowOf(activity).nextStartedActivity }.toList() }
        fingerTap(row(TextPairBinding2::class.java)!!)
        // The review row does not open its link itself; it passes the link to MainActivity in the
        // deepLink extra.
        assertEquals(listOf(MainActivity::class.java.name to link), started().map { it.component?.className to it.getStringExtra("deepLink") })
        fingerTap(row(TextPairBinding::class.java)!!)
        // With an empty deepLink the Q&A row falls back to the Q&A settings screen.
        assertEquals(listOf(SettingQNAActivity::class.java.name), started().map { it.component?.className })
    }

    /** Profile 5's inbox, signed in, with [pushMessages] in its realtime database, opened by [intent]: by default the
     *  one that the own profile's inbox button builds (PersonalProfileClickListener). */
    private fun openInbox(
        vararg pushMessages: Pair<String, Map<String, String>>,
        intent: Intent = Intent(RuntimeEnvironment.getApplication(), InboxMainActivity::class.java).also { IntentSetup.EXTRAS(it); IntentSetup.FLAGS(it) },
    ): InboxMainActivity {
        // The uid must come from this sign-in, because the database path is keyed by it.
        val uid = FirebaseAuth.getInstance().signInWithCustomToken("t").result.user!!.uid
        GlobalContext.get().get<AuthLocalRepo>().setCachingProfileId(5)
        // The spread turns the vararg pairs into one map. updateChildren merges it under the
        // profile node, replacing only its pushMessages child.
        FirebaseDatabase.getInstance(DB).getReference("users/$uid/profiles/5").updateChildren(mapOf("pushMessages" to mapOf(*pushMessages)))
        return Robolectric.buildActivity(InboxMainActivity::class.java, intent).setup().get()
    }

    /**
     * Depth-first walk that collects the text of every TextView under the view. Null and non-text
     * leaf views add nothing.
     */
    private fun texts(view: View?): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /**
     * Polls a condition. Each round moves the paused main looper 100 ms forward, then sleeps 20 ms
     * of real time so background threads can finish. It returns on success or after about 20 s
     * without failing, so callers assert the condition again afterwards.
     */
    private fun idleUntil(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 20_000 // a loaded machine may take a while
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            if (done()) return
            Thread.sleep(20)
        }
    }

    @After
    fun stopApp() = FakeBackend.endTest()

    companion object {
        // The .invalid host keeps this address from resolving to a real server; the same value is
        // used for the system property and for every FirebaseDatabase.getInstance call here.
        private const val DB = "https://inbox-test.invalid"

        @BeforeClass @JvmStatic
        fun startBackend() {
            // Set in the class setup, so it is in place before any test builds an activity.
            System.setProperty("ixteto.firebase.dbUrl", DB)
            // Only profile 9 and the follow calls are routed; notifications themselves come from
            // the realtime database, not from FakeBackend.
            FakeBackend.start(mapOf(
                "/auth/v1/profiles/9" to """{"id":9,"nickname":"ann","name":"Ann","isPublic":true,"type":"CREATOR"}""",
                "POST /resource/v1/follows/9/accept" to "true",
                "POST /resource/v1/follows/9/request" to """{"isRequest":true,"isAccept":true}""",
            ))
        }

        @AfterClass @JvmStatic
        fun stopBackend() {
            FakeBackend.stop()
            // Cleared after the class so the database address does not carry over into other test
            // classes run in the same JVM.
            System.clearProperty("ixteto.firebase.dbUrl")
        }
    }
}
