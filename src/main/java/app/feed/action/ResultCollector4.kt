package app.feed.action

import io.ixteto.core.data.exception.ResponseException
import io.ixteto.core.data.model.BaseResult
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.withContext

class ResultCollector4(private val viewModel: FeedViewModel) : FlowCollector<BaseResult<ArrayList<DataListUI<FeedModel>>>> {
    override suspend fun emit(result: BaseResult<ArrayList<DataListUI<FeedModel>>>) {
        // Failure is mapped with the same 1004/1002 rules as ErrorHandler index 0, so thrown and
        // returned failures surface alike.
        if (result is BaseResult.Failure) {
            val exception = result.exception
            if (exception is ResponseException && exception.errorCode == "1004") {
                viewModel.postEvent(ShowFeedInVoteError)
            } else if (exception is ResponseException && exception.errorCode == "1002") {
                viewModel.postEvent(ShowFeedWinnerError)
            } else {
                viewModel.postError(exception)
            }
        } else if (result is BaseResult.Success) {
            // Page merging runs on Dispatchers.Default, keeping list work off the collecting
            // thread; emit suspends until it finishes.
            withContext(Dispatchers.Default) {
                result.run {
                    viewModel.addFreshPage(result, result.data, collectResult)
                }
            }
        }
        // SuccessNoData is ignored
    }

}
