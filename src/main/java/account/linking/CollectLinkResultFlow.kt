package account.linking

import flow.FlowMap
import flow.FlowTransform
import flow.FlowZip
import transform.ReplyTransform

/**
 * Change-provider results pass through ChannelListCallback, ChannelQueryParams kind 0 and
 * ReplyTransform 21 before LoadBannerJob.
 */
suspend fun collectLinkResultFlow(x: LoginViewModel) {
    val flow = x.callChangingProviderUseCase.Q(Unit)
    var action2 = FlowTransform(ChannelListCallback(x), flow)
    action2 = FlowZip(action2, ChannelQueryParams(x, 0))
    action2 = FlowMap(action2, ReplyTransform(21))
    action2.collect(LoadBannerJob(x))
}
