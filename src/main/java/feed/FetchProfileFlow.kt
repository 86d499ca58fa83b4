/*
 * Sends one feed view time record through sendFeedViewTimeUseCase, passing all seven arguments in
 * order to FeedViewParams, and collects the result with a collector bound to this view model.
 */
package feed

import app.feed.FeedViewParams
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.onCompletion

suspend fun FetchProfileFlow(this_: AppViewModel, s: String, i1: Int, i2: Int, i3: Int, i4: Int, s5: String, b6: Boolean) {
    val sendFeedViewTimeUseCase = this_.sendFeedViewTimeUseCase
    val flow = sendFeedViewTimeUseCase.execute(FeedViewParams(s, i1, i2, i3, i4, s5, b6))
    flow
        .onStart(FeedViewStartLambda(2, null))
        .catch(FeedViewCompletionLambda(0, null))
        .onCompletion(FeedViewCatchLambda(0, null)).collect(FeedViewResultCollector(this_))
}
