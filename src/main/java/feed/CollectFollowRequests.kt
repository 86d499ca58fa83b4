package feed

import app.profile.follow2.ProfileParams

suspend fun CollectFollowRequests(this_: NetworkCallbackMonitor, v: Int) {
    val requestFollowProfileUseCase = this_.requestFollowProfileUseCase
    // Every call passes false as the second ProfileParams argument.
    val flow = requestFollowProfileUseCase.execute(ProfileParams(v, false))
    // The flow gets the start, completion and catch lambdas before it is collected.
    oz.t_2(
        oz.x_2(oz.v_2(FollowStartLambda(2, null), flow), FlowCompletionLambda(5, null)),
        FlowCatchLambda(5, null)
    ).collect(FollowResultCollector())
}
