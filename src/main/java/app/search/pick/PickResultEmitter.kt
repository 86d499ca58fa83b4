/*
 * Turns each BaseResult from a candidates request into view model state. A failure sets an error
 * state and then launches a follow step for pageIndex. A success goes to SuccessResultAction on
 * the Default dispatcher. SuccessNoData changes nothing.
 */
package app.search.pick

import io.ixteto.core.data.exception.ResponseException
import io.ixteto.core.data.model.BaseResult
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.FlowCollector
import util.AppUtils

/**
 * Collects request results for [SearchCandidatesViewModel].
 */
class PickResultEmitter(
    private val viewModel: SearchCandidatesViewModel,
    private val requestCode: Int,
    private val pageIndex: Int,
    private val pageSize: Int
) : FlowCollector<BaseResult<*>> {
    override suspend fun emit(value: BaseResult<*>) {
        when (value) {
            is BaseResult.Failure -> {
                val exception = value.exception
                // Only a ResponseException with error code 6001 selects ResponseErrorState. Every
                // other failure, including a ResponseException with a different code, gets
                // LoadErrorState.
                if (exception is ResponseException && exception.errorCode == "6001") {
                    viewModel.updateState(ResponseErrorState)
                } else {
                    viewModel.updateState(LoadErrorState)
                }
                // The follow step runs after the error state is set, using the page index as its
                // page.
                AppUtils.launch(viewModel, FollowParams(viewModel, false, pageIndex))
            }
            is BaseResult.Success -> {
                // withContext suspends emit until the success handling finishes, so the upstream
                // flow cannot deliver the next result before then.
                withContext(Dispatchers.Default) {
                    SuccessResultAction(value, viewModel, pageIndex, pageSize).invoke()
                }
            }
            is BaseResult.SuccessNoData -> {}
        }
    }
}
