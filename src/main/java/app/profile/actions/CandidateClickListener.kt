/*
 * Maps a candidate card's clickType code to an action on the SearchPick2ndFragment that hosts the
 * card. Code 0 opens a vote-count popup, 1 to 3 open the candidate's feed, and 4 and 5 open the
 * profile. Code 6 and any other code run a profile action only when the user is logged in. Each
 * branch reads the holder's current candidate at tap time and does nothing when that candidate, or
 * the field it needs, is null.
 */
package app.profile.actions

import android.view.View

import androidx.fragment.app.Fragment

import io.ixteto.th.R
import io.ixteto.ui.v2.search.tab.pick.tab.tab2nd.SearchPick2ndFragment

import app.dialog.PositivePalette

import app.popup.PopupDialog

class CandidateClickListener(private val holder: CandidateViewHolder, private val clickType: Int) : (View) -> Unit {

    override fun invoke(view: View) {
        when (clickType) {
            0 -> {
                val host = holder.owner.host
                val candidate = holder.candidate ?: return
                val voteCount = candidate.voteCount
                // The cast throws if the holder's owner is hosted by any other fragment type.
                val ui: Fragment = host as SearchPick2ndFragment

                PopupDialog.create(
                    ui.requireContext(),
                    ui.getString(R.string.search_dailypick_popup1),
                    ui.getString(R.string.search_dailypick_popup2, voteCount),
                    PositivePalette.instance,
                    null,
                    R.string.ok,
                    null,
                    null,
                    null,
                    true,
                    false,
                ).show()
            }
            1 -> {
                CandidateViewHolder.openFeed(holder)
            }
            2 -> {
                CandidateViewHolder.openFeed(holder)
            }
            3 -> {
                CandidateViewHolder.openFeed(holder)
            }
            4 -> {
                CandidateViewHolder.openProfile(holder)
            }
            5 -> {
                CandidateViewHolder.openProfile(holder)
            }
            6 -> {
                val host = holder.owner.host
                val profile = holder.candidate?.profile ?: return
                val ui = host as SearchPick2ndFragment
                // Code 6 passes 1 to CandidateProfileAction, while every unlisted code passes 0;
                // CandidateViewHolder gives 6 to tvUnblock and 7 to tvFollow.
                com.bumptech.glide.NavigationHelpers.runIfLoggedIn(ui) { CandidateProfileAction(ui, profile, 1)() }
            }
            else -> {
                val host = holder.owner.host
                val profile = holder.candidate?.profile ?: return
                val ui = host as SearchPick2ndFragment
                com.bumptech.glide.NavigationHelpers.runIfLoggedIn(ui) { CandidateProfileAction(ui, profile, 0)() }
            }
        }
    }
}
