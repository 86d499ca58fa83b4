package app.profile.search

import app.login.phone.ProfileFlowOperator
import kotlinx.coroutines.flow.*

suspend fun ProfileSearchViewModel.searchProfiles(keyword: String) {
            // The pipeline is ordered: onStart, then catch, then onCompletion, then collect, so the
            // catch covers errors raised by the source flow and the start step.
            this.getProfileSearchResultUseCase(keyword)
                .onStart(ProfileSearchMapper(2, null) as suspend FlowCollector<Any?>.() -> Unit)
                .catch { handleError(it) }
                .onCompletion(ProfileFlowOperator(context = 8))
                .collect(ProfileSearchCollector(this, this, keyword, keyword))
}
