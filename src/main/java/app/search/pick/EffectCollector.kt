/*
 * Turns emissions into fragment UI actions, and its type decides how each value is read. Type 0
 * casts each value to Boolean and shows or hides the fragment's loading indicator. Any other type
 * casts each value to a SearchCandidatesViewModel.Effect and reacts to it. It can show the
 * low-point dialog, an error snack bar, open the candidate video feed, show a vote-done snack bar
 * or show the vote-done-after dialog. It also sends analytics events for low points and finished
 * votes.
 */
package app.search.pick

import android.content.Intent
import app.data.AuthLocalRepository_Impl
import app.ui.dialog.DialogHelper
import app.dialog.PositivePalette
import app.util2.CoroutineLauncher
import analytics.AnalyticsRequest
import app.util2.AnalyticsTracker
import app.view.effects.ActionDispatcher
import io.ixteto.th.R
import io.ixteto.ui.v2.feed.other_video_list.cydavik.CydaVikVideoListActivity
import io.ixteto.ui.v2.search.tab.pick.tab.tab1st.SearchPick1stFragment
import io.ixteto.ui.v2.search.tab.pick.tab.tab1st.SearchPick1stViewModel
import kotlinx.coroutines.flow.FlowCollector

// Type 0 forwards the loading state, any other type handles the view model's effects.
internal class EffectCollector(fragment: SearchPick1stFragment, type: Int) : FlowCollector<Any?> {
    private val fragment: SearchPick1stFragment
    private val type: Int

    init {
        this.type = type
        this.fragment = fragment
    }

    /**
     * Each cast throws ClassCastException if the flow emits a value of another type. The effect
     * checks below are separate ifs, so every branch whose type matches runs. An effect that
     * matches none of them does nothing.
     */
    override suspend fun emit(value: Any?) {
        val i = this.type
        when(i) {
            0 -> {
                val bool = value as Boolean
                this.fragment.showLoading(bool)
            }
            else -> {
                val result = value as SearchCandidatesViewModel.Effect
                val colorContext = PositivePalette.instance
                val helper = DialogHelper
                // Nothing is shown or tracked unless the view model reports a selected candidate.
                // The analytics event uses code 10 and the cached profile id. Its cast assumes the
                // auth repository is an AuthLocalRepository_Impl.
                if(result is NotEnoughPoint) {
                    val result3 = this.fragment.viewModel.selectedCandidateId()
                    result3?.also { candidateId ->
                        AnalyticsTracker.track(
                            AnalyticsRequest(
                                (this.fragment.viewModel.authRepository as AuthLocalRepository_Impl).cachingProfileId,
                                candidateId,
                                10
                            )
                        )
                        // The dialog can be cancelled and has only a positive button, which is
                        // handled by PickClickHandler with type 2.
                        val dialog = helper.showDialog(
                            this.fragment.requireContext(),
                            title = this.fragment.getString(R.string.search_lackpoint_popup),
                            content = this.fragment.getString(R.string.search_lackpoint_popup_content),
                            colorID = colorContext,
                            listener = null,
                            positiveBtn = R.string.search_lackpoint_popup_btn,
                            negativeBtn = null,
                            positiveBtnListener = PickClickHandler(this.fragment, 2),
                            negativeBtnListener = null,
                            cancelable = true,
                            withHtml = false
                        )
                        dialog.show()
                        Unit
                    }
                }
                // Only the view lookup and the snack bar are wrapped. If the fragment has no view,
                // requireView throws, the failure is swallowed and no message appears.
                if(result is VoteError) {
                    val fragActivity = this.fragment.requireActivity()
                    runCatching {
                        val fragView = this.fragment.requireView()
                        val errText = fragActivity.getString(R.string.search_done_vote_errormessage)
                        CoroutineLauncher.showErrorSnackBarInView(
                            fragActivity,
                            fragView,
                            errText,
                            R.drawable.ic_warning_circle,
                            R.dimen.dp30
                        )
                    }
                }
                // The feed is opened from the list of visible candidates around the unblocked one.
                // ActionDispatcher.CANCEL_ACTION is applied to the intent before VoteIntentBuilder
                // adds its data.
                if(result is OpenFeedAfterUnblocking) {
                    val candidate = result.candidate
                    val createList = this.fragment.viewModel.getVisibleCandidates(candidate)
                    val check = VoteIntentBuilder(createList, this.fragment, candidate, 1)
                    val ctx = this.fragment.requireContext()
                    val intent = Intent(ctx, CydaVikVideoListActivity::class.java)
                    ActionDispatcher.CANCEL_ACTION.invoke(intent)
                    check.invoke(intent)
                    // Because the request code is -1, Android delivers no result back to the
                    // fragment.
                    this.fragment.startActivityForResult(intent, -1, null)
                    Unit
                }
                // The analytics event uses code 11 and the tracker's profile id, and it is sent
                // even if the snack bar later fails.
                if(result is VoteDone) {
                    val cpSearch2 = result.candidateId
                    AnalyticsTracker.track(
                        AnalyticsRequest(
                            this.fragment.tracker.profileId,
                            cpSearch2,
                            11
                        )
                    )
                    val fragActivity = this.fragment.requireActivity()
                    runCatching {
                        // A null binding throws inside runCatching, so the snack bar is skipped
                        // without an error.
                        val b = this.fragment.binding!!
                        val fragView = b.root
                        var offset = CoroutineLauncher.dimenToPixels(
                            dimenId = R.dimen.dp58,
                            context = fragActivity
                        )
                        val globalOffset = this.fragment.dimenOffset
                        // The snack bar's extra margin is dp58 converted to pixels plus the
                        // fragment's dimenOffset.
                        offset = offset.plus(other = globalOffset)
                        val errText = fragActivity.getString(R.string.search_done_vote_message)
                        CoroutineLauncher.showStyledSnackBar(
                            activity = fragActivity,
                            root = fragView,
                            text = errText,
                            extraMargin = offset,
                            position = 0,
                            duration = 0,
                            backgroundTint = null,
                            textColorHex = null,
                            fillParent = false
                        )
                        Unit
                    }
                }
                // The dialog cannot be cancelled, so only its OK button closes it, and that button
                // has no listener.
                if(result is VoteDoneAfter) {
                    val ctxProp = this.fragment.requireContext()
                    val ctx = ctxProp
                    val dialogTitle = this.fragment.getString(R.string.search_vote_done_after_popup1)
                    val dialogContent = this.fragment.getString(R.string.search_vote_done_after_popup2)
                    val colorId = colorContext
                    val confirmBtn = R.string.ok
                    val dialog = helper.showDialog(
                        context = ctx,
                        title = dialogTitle,
                        content = dialogContent,
                        colorID = colorId,
                        listener = null,
                        positiveBtn = confirmBtn,
                        negativeBtn = null,
                        positiveBtnListener = null,
                        negativeBtnListener = null,
                        cancelable = false,
                        withHtml = false
                    )
                    dialog.show()
                    Unit
                }
            }
        }
    }
}
