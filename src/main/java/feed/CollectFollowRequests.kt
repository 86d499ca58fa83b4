/*
 * Sends a follow request for profile v with a fixed false flag, then collects the resulting flow
 * with start, catch and completion handlers attached in that order.
 */
package feed

import app.profile.follow2.ProfileParams
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.onCompletion

suspend fun CollectFollowRequests(this_: NetworkCallbackMonitor, v: Int) {
    val requestFollowProfileUseCase = this_.requestFollowProfileUseCase
    val flow = requestFollowProfileUseCase.execute(ProfileParams(v, false))
    flow
        .onStart(FollowStartLambda(2, null))
        .catch(FlowCompletionLambda(5, null))
        .onCompletion(FlowCatchLambda(5, null)).collect(FollowResultCollector())
}
