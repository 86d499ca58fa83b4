package account.linking

import flow.FlowMap
import flow.FlowTransform
import flow.FlowZip
import transform.ReplyTransform

/**
 * Refresh results are transformed, combined with ChannelQueryParams kind 4, and mapped before
 * PagerCollector receives them.
 */
suspend fun collectPagerFlow(x: LoginViewModel) {
    val flow = x.refreshFirebaseAuthUseCase.p(Unit)
    var newFlow2 = FlowTransform(LoginViewModel2(x), flow)
    newFlow2 = FlowZip(newFlow2, ChannelQueryParams(x, 4))
    newFlow2 = FlowMap(newFlow2, ReplyTransform(26))
    newFlow2.collect(PagerCollector(x))
}
