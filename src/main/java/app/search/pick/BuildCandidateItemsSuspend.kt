/*
 * Turns the candidate list into the view model's list items, or into the empty view when there are
 * none. Each item's key is its position, and a candidate blocked either way or marked sensitive
 * becomes a BlockedItem whatever the vote state.
 */
package app.search.pick

import search.pick.BlockedItem
import search.pick.DefaultItem
import search.pick.VotedItem
import io.ixteto.core.data.model.Candidate
import kotlinx.coroutines.CoroutineScope

suspend fun CoroutineScope.buildCandidateItemsSuspend(viewModel: SearchCandidatesViewModel, candidates: List<Candidate>) {
    if (candidates.isEmpty()) {
        viewModel.candidateItems.value = emptyList()
        viewModel.statusItems.value = emptyList()
        // A single placeholder entry makes the empty view show.
        viewModel.emptyViewItems.value = listOf(Unit)
        return
    }

    viewModel.emptyViewItems.value = emptyList()
    viewModel.statusItems.value = emptyList()

    val voteInfo = viewModel.voteInfo
    // No voted candidate id means nobody has voted yet, so every shown candidate becomes a
    // DefaultItem.
    val notVoted = voteInfo.value?.votedCandidateId == null
    val votedCandidateId = voteInfo.value?.votedCandidateId
    val items = candidates.mapIndexed { index, candidate ->
        if (!candidate.isBlockUser && !candidate.isBlockMe && !candidate.feedEntity.isSensitive && !candidate.feedEntity.isSensitiveLocal) {
            candidate.candidateId
            if (notVoted) {
                DefaultItem(index.toString(), candidate)
            } else {
                // With candidates A and B and B voted, A gets VotedItem("0", A, false) and B gets
                // VotedItem("1", B, true).
                val isSelected = votedCandidateId != null && votedCandidateId == candidate.candidateId
                VotedItem(index.toString(), candidate, isSelected)
            }
        } else {
            // Blocked or sensitive candidates get their own item type.
            BlockedItem(index.toString(), candidate)
        }
    }

    viewModel.candidateItems.emit(items)
}
