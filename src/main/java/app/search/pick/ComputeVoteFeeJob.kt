/*
 * Sets the vote count in voteInfo to the amount divided by the fee, but only while voteInfo holds
 * a value.
 */
package app.search.pick

import io.ixteto.ui.v2.search.tab.pick.tab.tab1st.SearchPick1stViewModel

internal suspend fun ComputeVoteFeeJob(amount: Int, viewModel: SearchPick1stViewModel) {
    val voteInfo = viewModel.voteInfo
    val info = voteInfo.value
    info?.also { value ->
        val fee = value.fee
        val voteInfo2 = viewModel.voteInfo
        val current = voteInfo2.value
        // Integer division truncates: an amount of 250 with a fee of 100 gives 2 votes.
        voteInfo2.value = current?.copy(votes = amount / fee)
    }
}
