/*
 * Reacts to each feed load result. A failure becomes either a not-found message or an exception
 * report, followed by marketing processing, while a success is handed to FeedSuccessAction on the
 * default dispatcher.
 */
package video

import io.ixteto.core.data.exception.ResponseException
import io.ixteto.core.data.model.BaseResult
import io.ixteto.th.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.withContext

class FeedResultCollector(private val viewModel: VideoViewModel) : FlowCollector<BaseResult<*>> {
    override suspend fun emit(value: BaseResult<*>) {
        if (value is BaseResult.Failure) {
            val exception = value.exception
            // Error code 999: the feed does not exist
            if (exception is ResponseException &&
                exception.errorCode == "999") {
                // Sends the not-found string resource in place of the raw error, whereas any other
                // code or exception type goes to handleException.
                viewModel.sendResult(R.string.do_not_exist_feed, null)
            } else {
                viewModel.handleException(exception)
            }
            // Runs after both failure branches, whichever one was taken.
            viewModel.processMarketingResult()
        } else if (value is BaseResult.Success) {
            // Suspends the collector until FeedSuccessAction finishes, so the next emission waits
            // for it.
            withContext(Dispatchers.Default, FeedSuccessAction(value, viewModel))
        } else if (value is BaseResult.SuccessNoData) {
        }
    }
}
