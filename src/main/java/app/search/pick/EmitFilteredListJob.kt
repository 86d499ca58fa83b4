/*
 * Filters the current candidate list for the given page and emits the result back into
 * candidatesFlow. It also turns on isBlockedVisible.
 */
package app.search.pick

import app.helpers.CandidatesFilter
import app.helpers.LazyValues
import io.ixteto.ui.v2.search.tab.pick.tab.tab1st.SearchPick1stViewModel

internal suspend fun EmitFilteredListJob(page: Int, viewModel: SearchPick1stViewModel) {
    viewModel.isBlockedVisible = true
    val candidatesFlow = viewModel.candidatesFlow
    val list = candidatesFlow.value
    val filtered = LazyValues.filterCandidates(
        list,
        CandidateSelectors.DEFAULT,
        CandidatesFilter(page, 5)
    )
    // The filtered list replaces the list it was built from, so calling this again filters the
    // already filtered list.
    candidatesFlow.emit(value = filtered)
}
