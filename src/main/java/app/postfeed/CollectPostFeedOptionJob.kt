package app.postfeed

import app.login.phone.ProfileFlowOperator
import app.search.browser.ErrorLogLambda
import kotlinx.coroutines.flow.*

suspend fun PostFeedViewModel.collectPostFeedOption(type: String) {
            // A failure of the request is logged; a success updates the cached profile's option.
            this.postFeedViewOptionUseCase(type)
                .catch { ProfileFlowOperator(context = 21).invoke(it) }
                .collect(ResultFailureCollector(this, type))
}
