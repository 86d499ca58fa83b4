/*
 * Loads the candidate's profile with getProfileUseCase and sends each result to ResultCollector
 * for that candidate. Before the first value, a TrimEditorViewModel hook runs. When the flow ends,
 * normally or with an error, CatchErrorHandler with type 2 runs. PollingWatcher sees each value
 * before the collector does.
 */
package app.search.pick

import app.creator.ResultCollector
import app.usecase.ProfileIdParams
import io.ixteto.core.data.model.Candidate
import io.ixteto.ui.v2.search.tab.pick.tab.tab1st.SearchPick1stViewModel
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun LoadCandidateJob(viewModel: SearchPick1stViewModel, candidate: Candidate) {
    val profileId = candidate.profile.id
    val initial = viewModel.getProfileUseCase.execute(ProfileIdParams(profileId))
    val trim = initial.onStart(TrimEditorViewModel(viewModel))
    val intendent = trim.onCompletion(CatchErrorHandler(2, viewModel, null) as suspend FlowCollector<Nothing>.(Throwable?) -> Unit)
    val polling = intendent.onEach(PollingWatcher(0, viewModel))
    val collector = ResultCollector(1, viewModel, candidate)
    // Nothing runs, including the onStart hook, until this terminal collect starts the flow. The
    // call suspends until the flow completes.
    polling.collect(collector)
}
