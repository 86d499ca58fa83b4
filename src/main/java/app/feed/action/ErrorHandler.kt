/*
 * Turns a thrown error into a feed view model event: only index 0 maps specific response codes,
 * and every other index posts the error as is.
 */
package app.feed.action

import io.ixteto.core.data.exception.ResponseException

class ErrorHandler(private val index: Int, private val viewModel: FeedViewModel) {
    fun handle(error: Throwable) {
        when (index) {
            0 -> {
                if (error is ResponseException && error.errorCode == "1004") {
                    viewModel.postEvent(ShowFeedInVoteError.INSTANCE)
                } else if (error is ResponseException && error.errorCode == "1002") {
                    viewModel.postEvent(ShowFeedWinnerError.INSTANCE)
                } else {
                    // Covers errors that are not ResponseException and any other codes alike.
                    viewModel.postError(error)
                }
            }
            else -> viewModel.postError(error)
        }
    }
}
