/*
 * Sends the query as PushTokenParams through the session repository and collects the resulting
 * flow into a SentCodeEntry. It uses the same onStart, catch and onCompletion stages as the
 * read-state pipeline, but with different lambda arguments.
 */
package app.main.flow

import app.session.PushTokenParams
import feed.ErrorIgnoringLambda
import feed.ErrorLoggerLambda
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.FlowCollector
import app.main.flow.MainFlowViewModel as MainViewModel

internal suspend fun SearchRequestCollector(viewModel: MainViewModel, query: String) {
    val flow = viewModel.sessionRepository.sendPushToken(PushTokenParams(query))
    // RequestTransform runs before the repository flow starts, and an exception from it is caught
    // by the next stage.
    val withStart = flow.onStart(RequestTransform(2))
    val withCatch = withStart.catch(ErrorLoggerLambda(1, null) as suspend FlowCollector<Nothing>.(Throwable) -> Unit)
    val withCompletion = withCatch.onCompletion(ErrorIgnoringLambda(1, null) as suspend FlowCollector<Nothing>.(Throwable?) -> Unit)
    // collect suspends until the flow ends, and errors absorbed by catch do not reach the caller.
    withCompletion.collect(SentCodeEntry())
}
