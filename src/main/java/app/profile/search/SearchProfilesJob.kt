package app.profile.search

import app.login.phone.ProfileFlowOperator
import feed.ErrorHandlingContinuation
import kotlinx.coroutines.flow.*

suspend fun ProfileSearchViewModel.searchProfiles(keyword: String) {
            // The pipeline is ordered: map, then catch, then transform, then collect, so the catch
            // covers errors raised by the source flow and the mapper.
            this.getProfileSearchResultUseCase
                .flowFor(keyword)
                .map(ProfileSearchMapper(context = 2))
                .catch(ErrorHandlingContinuation(context = this))
                .transform(ProfileFlowOperator(context = 8))
                .collect(ProfileSearchCollector(context = this, keyword = keyword))
}
