package app.feed.action

import io.ixteto.core.data.exception.ResponseException
import io.ixteto.core.data.model.BaseResult
import kotlinx.coroutines.flow.FlowCollector

class ResultCollector4(private val viewModel: FeedViewModel) : FlowCollector<BaseResult<*>> {
    override suspend fun emit(result: BaseResult<*>) {
        // Failure is mapped with the same 1004/1002 rules as ErrorHandler index 0, so thrown and
        // returned failures surface alike.
        if (result is BaseResult.Failure) {
            val exception = result.exception
            if (exception is ResponseException && exception.errorCode == "1004") {
                viewModel.postEvent(ShowFeedInVoteError.INSTANCE)
            } else if (exception is ResponseException && exception.errorCode == "1002") {
                viewModel.postEvent(ShowFeedWinnerError.INSTANCE)
            } else {
                viewModel.postError(exception)
            }
        }
        // A success needs nothing here: the deleted feed leaves the lists through the app view model.
        // SuccessNoData is ignored
    }

}
