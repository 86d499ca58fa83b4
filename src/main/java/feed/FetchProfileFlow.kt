package feed

import app.feed.FeedViewParams

suspend fun FetchProfileFlow(this_: AppViewModel, s: String, i1: Int, i2: Int, i3: Int, i4: Int, s5: String, b6: Boolean) {
    val sendFeedViewTimeUseCase = this_.sendFeedViewTimeUseCase
    // All seven arguments go to FeedViewParams unchanged, in the same order.
    val flow = sendFeedViewTimeUseCase.execute(FeedViewParams(s, i1, i2, i3, i4, s5, b6))
    // The flow gets the start, completion and catch lambdas, then the collector.
    oz.t_2(
        oz.x_2(oz.v_2(FeedViewStartLambda(2, null), flow), FeedViewCompletionLambda(0, null)),
        FeedViewCatchLambda(0, null)
    ).collect(FeedViewResultCollector(this_))
}
