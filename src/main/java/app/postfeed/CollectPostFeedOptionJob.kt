package app.postfeed

import app.login.phone.ProfileFlowOperator
import app.search.browser.ErrorLogLambda
import kotlinx.coroutines.flow.*

suspend fun PostFeedViewModel.collectPostFeedOption(type: String) {
            // The catch sits before transform and collect, so it covers only the source flow and
            // the mapper, not the later operators or the collector.
            this.postFeedViewOptionUseCase.flowFor(type)
                .map(PostFeedMapper(context = 2))
                .catch(ErrorLogLambda(10, null) as suspend FlowCollector<Nothing>.(Throwable) -> Unit)
                .transform(ProfileFlowOperator(context = 21))
                .collect(PostFeedOptionCollector(context = this, type = type))
}
