/*
 * Replaces the amount in voteInfo with a copy that holds the new amount. When voteInfo is empty,
 * it stays null.
 */
package app.search.pick

import io.ixteto.core.data.model.SearchVoteInfo
import io.ixteto.ui.v2.search.tab.pick.tab.tab1st.SearchPick1stViewModel

internal suspend fun SetVoteCountJob(amount: Int, viewModel: SearchPick1stViewModel) {
    val voteInfo = viewModel.voteInfo
    val info = voteInfo.value
    val copy: SearchVoteInfo?
    if(info == null) {
        copy = null
    } else {
        // The copy is a new value, so anything collecting voteInfo sees a change whenever the copy
        // is not equal to the current value.
        copy = info.copy(amount = amount)
    }
    voteInfo.value = copy
}
