/*
 * Drives the search tab's celeb pick screens against FakeBackend and checks the requests it
 * recorded along with the view model's state. openPickTab starts MainActivity, signs in, moves the
 * main pager to the search page and finds the first pick tab among the nested fragments.
 * openSecondTab builds on it by selecting the second tab. answerYes lays out the candidate list,
 * taps a row's vote button and confirms the dialog. The backend's routes are shared by the whole
 * class, so aRefusedVoteIsNotRecorded puts the vote route back in a finally block.
 */
package io.ixteto.ui.v2.search.tab.pick

import android.os.Looper
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.viewpager2.widget.ViewPager2
import app.binding.ConfirmDialogBindingBase
import app.search.CydavikConfirmDialog
import app.binding.VideoListBindingBase
import com.google.firebase.auth.AuthCredential
import com.google.firebase.auth.FirebaseAuth
import io.ixteto.ui.v2.feed.other_video_list.VideoListFragment
import io.ixteto.ui.v2.feed.other_video_list.cydavik.CydaVikVideoListActivity
import io.ixteto.th.R
import io.ixteto.ui.activities.main.MainActivity
import io.ixteto.ui.v2.search.tab.pick.tab.tab1st.SearchPick1stFragment
import io.ixteto.ui.v2.search.tab.pick.tab.tab2nd.SearchPick2ndFragment
import search.pick.CandidateViewHolder2
import app.feed7.tvVote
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
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import io.ixteto.ui.v2.login.LoginTest.Companion.viewWithText
import java.time.Duration

// The search tab's celeb pick loads today's candidates and the vote (GET celpicks/candidates, celpicks/vote);
// a candidate row's vote button opens the vote's confirm dialog (SwitchLambda 28 -> ActionRunner 9), which, answered
// yes, sends the vote for the candidate (POST celpicks/vote/history).
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi", shadows = [SandboxGles::class, SandboxAbi::class])
class CelpickVoteTest {

    /**
     * Each settle runs thirty steps, each sleeping 100 ms and then running every due main-looper
     * task, so work finished on background threads gets its main-thread follow-up run.
     */
    private fun settle() = repeat(30) { Thread.sleep(100); shadowOf(Looper.getMainLooper()).idle() }

    /**
     * Walks the fragment tree depth first, each fragment followed by everything under its child
     * manager, so a fragment at any depth is found; an activity whose page P holds tab T gives [P,
     * T].
     */
    private fun all(fm: FragmentManager): List<Fragment> = fm.fragments.flatMap { listOf(it) + all(it.childFragmentManager) }

    private fun openPickTab(): SearchPick1stFragment {
        val app = RuntimeEnvironment.getApplication()
        val main = Robolectric.buildActivity(MainActivity::class.java, app.packageManager.getLaunchIntentForPackage(app.packageName)).setup().get()
        // Lets two seconds of main-looper time pass so the launch's delayed tasks run before the
        // pager is moved.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        // Voting is for signed-in users (the button asks a guest to log in first).
        FirebaseAuth.getInstance().signInWithCustomToken("token")
        // Page 1 of the main pager holds the search page; settle gives its fragments and their
        // first loads time to arrive.
        main.findViewById<ViewPager2>(R.id.vpMain).currentItem = 1
        settle()
        // single() fails the test if the tab is missing or appears twice.
        return all(main.supportFragmentManager).filterIsInstance<SearchPick1stFragment>().single()
    }

    /**
     * Collects the text of every shown TextView under view, depth first in child order; hidden
     * text views and non-text leaves add nothing, so assertions see only what is on screen.
     */
    private fun texts(view: android.view.View): List<String> =
        if (view is android.view.ViewGroup) (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else listOfNotNull((view as? android.widget.TextView)?.takeIf { it.isShown }?.text?.toString())

    /**
     * The shared vote path. screenshot only decides whether the dialog is captured.
     */
    private fun answerYes(pick: SearchPick1stFragment, screenshot: Boolean = false) {
        val list = pick.getRecyclerView()!!
        // Measures and lays out the list at a fixed 1080 by 1920 so rows get bound; without
        // layout, findViewHolderForAdapterPosition finds no holder at any position.
        list.measure(0, 0); list.layout(0, 0, 1080, 1920)
        // Takes the first bound holder that is a CandidateViewHolder2, skipping other row types;
        // firstNotNullOf throws if there is none.
        val row = (0 until list.adapter!!.itemCount).firstNotNullOf { list.findViewHolderForAdapterPosition(it) as? CandidateViewHolder2 }
        row.binding.btnVote.performClick()
        settle()
        // The dialog is looked up by its tag on the pick fragment's parent manager, and the cast
        // fails if another fragment holds that tag.
        val dialog = pick.parentFragmentManager.findFragmentByTag("CydaVikPickDialog") as CydavikConfirmDialog
        if (screenshot) Screenshot.of(dialog.requireDialog().window!!.decorView, "celpick-vote")
        (dialog.binding as ConfirmDialogBindingBase).btnYes.performClick()
        settle()
    }

    @Test
    fun votesForACandidate() {
        val pick = openPickTab()
        // containsAll checks that both loads happened, in either order.
        assertTrue(FakeBackend.calls().containsAll(listOf("GET /resource/v1/celpicks/vote", "GET /resource/v1/celpicks/candidates")))
        assertEquals(1, pick.viewModel.candidateFlow.value.size)
        // Visible candidates carry the content id 50 from the candidates route, while the vote
        // uses the nested candidate id 5.
        assertEquals(listOf(50), pick.viewModel.getVisibleCandidates(null).map { it.id })
        // The candidate's card shows its nickname and content (its thumbnail as the image, not as text).
        val shown = texts(pick.requireView())
        assertTrue(shown.toString(), shown.containsAll(listOf("kim", "dance")) && shown.none { it.startsWith("https://") })
        Screenshot.of(pick.requireActivity(), "celpick")

        answerYes(pick, screenshot = true)

        // The last recorded request with VOTE's method and path is read, so the body checked is
        // the one from this vote.
        val vote = FakeBackend.requests.last { "${it.method} ${it.path}" == VOTE }
        assertEquals("""{"celpickVoteCandidateId":5}""", vote.body.readUtf8())
        // The selection is the candidate id 5 that was sent in the vote body.
        assertEquals(5, pick.viewModel.selectedCandidateId())

        // The app back in front (a signed-in user whose profile is not cached: the app's reload event) loads the tab again.
        val loads = FakeBackend.calls().count { it == "GET /resource/v1/celpicks/vote" }
        (RuntimeEnvironment.getApplication() as io.ixteto.app.IxteToApp).onResume(pick)
        settle()
        // Counting before the resume means exactly one more GET of the vote shows a single reload,
        // whatever loads came before.
        assertEquals(loads + 1, FakeBackend.calls().count { it == "GET /resource/v1/celpicks/vote" })
    }

    // A signed-in user opens a candidate's videos (the video list the card opens); the shown video's Vote opens the
    // vote dialog, whose yes votes for that candidate; the server's refusal is told.
    @Test
    fun theVideoListsVoteOpensTheVoteDialog() {
        // Signs in with a credential before the tab opens, ahead of openPickTab's own custom-token
        // sign-in.
        FirebaseAuth.getInstance().signInWithCredential(AuthCredential("google.com"))
        val pick = openPickTab()
        // Opens the single candidate's videos through the fragment itself; the intent it starts is
        // then built into the list activity.
        pick.openVideoList(pick.viewModel.candidates.value.single())
        val list = Robolectric.buildActivity(CydaVikVideoListActivity::class.java, shadowOf(pick.requireActivity()).nextStartedActivity).setup().get()
        settle()
        val feeds = (list.binding as VideoListBindingBase).fragmentContainer.getFragment<VideoListFragment>()
        // currentHolder is the holder of the video on screen. Its vote opens the same tagged
        // dialog, this time on the list activity's manager.
        feeds.currentHolder()!!.binding.tvVote.performClick()
        settle()
        val dialog = list.supportFragmentManager.findFragmentByTag("CydaVikPickDialog") as CydavikConfirmDialog
        Screenshot.of(dialog.requireDialog().window!!.decorView, "celpick-list-vote")
        // With the route removed, the POST is still recorded but refused, so its body can be
        // checked and the refusal shows as the error toast.
        FakeBackend.routes.remove(VOTE)
        (dialog.binding as ConfirmDialogBindingBase).btnYes.performClick()
        settle()
        assertEquals("""{"celpickVoteCandidateId":5}""", FakeBackend.requests.last { "${it.method} ${it.path}" == VOTE }.body.readUtf8())
        assertEquals(list.getString(R.string.search_done_vote_errormessage), ShadowToast.getTextOfLatestToast())
    }

    // A vote the server refuses leaves the candidate unvoted.
    @Test
    fun aRefusedVoteIsNotRecorded() {
        // Removed before the tab opens so the only vote attempt is refused.
        FakeBackend.routes.remove(VOTE)
        try {
            val pick = openPickTab()
            answerYes(pick)
            assertTrue(FakeBackend.calls().contains(VOTE))
            // Unlike the accepted vote, which leaves 5 selected, a refused vote leaves nothing
            // selected.
            assertEquals(null, pick.viewModel.selectedCandidateId())
        } finally {
            // Runs even when an assertion fails, so later tests still find the vote accepted.
            FakeBackend.routes[VOTE] = "true"
        }
    }

    // Offline, candidates that fail to load leave no row of the grid and show the no-network row
    // (CandidateListCollector, CollectFilterSuspend).
    @Test
    fun candidatesThatFailOfflineShowTheNoNetworkRow() {
        val pick = openPickTab()
        // Clearing the active network info makes the device look offline to any code that checks
        // connectivity.
        shadowOf(pick.requireContext().getSystemService(android.net.ConnectivityManager::class.java)).setActiveNetworkInfo(null)
        // The candidates path now answers 500, so the refresh below fails.
        FakeBackend.failures["/resource/v1/celpicks/candidates"] = okhttp3.mockwebserver.MockResponse().setResponseCode(500)
        pick.refresh()
        settle()
        assertEquals(0, pick.viewModel.candidateFlow.value.size)
        // The single item is the no-network row; no candidate rows are added.
        assertEquals(1, pick.searchPickAdapter.value.itemCount)
    }

    // The second tab ("Today celeb vote is") opens and shows today's winner (GET celpicks/winners/today).
    @Test
    fun theSecondTabShowsTodaysWinner() {
        // openSecondTab starts from the pick tab, so the first tab's loads have also run.
        val winner = openSecondTab()
        val main = winner.requireActivity()
        assertTrue(FakeBackend.calls().contains("GET /resource/v1/celpicks/winners/today"))
        val shown = texts(winner.requireView())
        assertTrue(shown.toString(), shown.containsAll(listOf("kim", "dance")))
        Screenshot.of(main, "celpick-2nd")
    }

    // A winner whom the user blocked: the row's Unblock asks first (ProfileActionLambda), and the question's Unblock
    // unblocks the winner (ItemClickListener 1, UnblockContent: DELETE blocks/9/unblock).
    @Test
    fun aBlockedWinnersUnblockQuestionUnblocks() {
        // Inserts "isBlockUser":true after WINNER's first brace, so the same winner comes back
        // flagged as blocked.
        FakeBackend.routes["/resource/v1/celpicks/winners/today"] = WINNER.replaceFirst("{", """{"isBlockUser":true,""")
        val winner = openSecondTab()
        // The cast relies on the second tab's root view being its RecyclerView.
        val list = winner.requireView() as androidx.recyclerview.widget.RecyclerView
        val row = list.findViewHolderForAdapterPosition(0) as app.profile.actions.CandidateViewHolder
        assertTrue(row.binding.tvUnblock.isShown)
        row.binding.tvUnblock.performClick()
        settle()
        // The question is read as Robolectric's latest shown dialog.
        val question = ShadowDialog.getLatestDialog()
        Screenshot.of(question.window!!.decorView, "celpick-2nd-unblock")
        // LoginTest's viewWithText finds the dialog view whose text equals the unblock string; the
        // !! throws if there is none.
        viewWithText(question.window!!.decorView, winner.getString(R.string.unblock))!!.performClick()
        settle()
        // The unblock path is built from the winner's profile id 9 in WINNER.
        assertTrue(FakeBackend.calls().toString(), "DELETE /resource/v1/blocks/9/unblock" in FakeBackend.calls())
    }

    private fun openSecondTab(): SearchPick2ndFragment {
        val main = openPickTab().requireActivity()
        // Selecting tab 1 (the second tab) on the container's tab layout makes the second-tab
        // fragment appear, and settle lets it load.
        val pick = all(main.supportFragmentManager).filterIsInstance<SearchPickFragment>().single()
        pick.requireView().findViewById<com.google.android.material.tabs.TabLayout>(R.id.tabLayoutTodayCeleb).getTabAt(1)!!.select()
        settle()
        return all(main.supportFragmentManager).filterIsInstance<SearchPick2ndFragment>().single()
    }

    @After
    fun stopApp() = FakeBackend.endTest()

    companion object {
        // Serves both as a route key and as the "METHOD path" form that calls() and the request
        // filters compare against.
        private const val VOTE = "POST /resource/v1/celpicks/vote/history"
        // aBlockedWinnersUnblockQuestionUnblocks reuses WINNER with an extra field.
        private const val WINNER = """{"id":50,"viewType":"VIDEO","content":"dance","profile":{"id":9,"nickname":"kim"},"celpickVoteCandidate":{"id":5,"voteCount":3}}"""

        // Started once for the class with the routes each test begins from; a key may name a
        // method, as the POST and DELETE entries do.
        @BeforeClass @JvmStatic
        fun startBackend() = FakeBackend.start(mapOf(
            "/resource/v1/recommend-search-keywords" to "[]",
            "/resource/v1/celpicks/vote" to """{"id":1,"fee":10,"voteCount":0,"voteDay":"2099-01-01"}""",
            "/resource/v1/celpicks/candidates" to """[{"id":50,"viewType":"VIDEO","content":"dance","smallThumbnailUrl":"https://cdn.example/s50.jpg","profile":{"id":9,"nickname":"kim"},"celpickVoteCandidate":{"id":5,"voteCount":3}}]""",
            "POST /resource/v1/celpicks/vote/history" to "true",
            "/resource/v1/celpicks/winners/today" to WINNER,
            "DELETE /resource/v1/blocks/9/unblock" to "true",
        ))

        @AfterClass @JvmStatic
        fun stopBackend() = FakeBackend.stop()
    }
}
