package account.linking

import flow.FlowMap
import flow.FlowTransform
import flow.FlowZip
import transform.ReplyTransform

/**
 * Link-provider checks pass through LoadHistoryJob, ChannelQueryParams kind 1 and ReplyTransform
 * 22 into LinkStateCollector.
 */
suspend fun collectAuthFlow(x: LoginViewModel) {
    val flow = x.checkLinkProviderUseCase.Q(Unit)
    var action2 = FlowTransform(LoadHistoryJob(x), flow)
    action2 = FlowZip(action2, ChannelQueryParams(x, 1))
    action2 = FlowMap(action2, ReplyTransform(22))
    action2.collect(LinkStateCollector(x))
}
