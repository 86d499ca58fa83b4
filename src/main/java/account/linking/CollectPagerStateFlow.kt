package account.linking

import flow.FlowMap
import flow.FlowTransform
import flow.FlowZip
import transform.ReplyTransform

/**
 * Starts from the same refresh use case as collectPagerFlow, but uses params kind 5 and transform
 * 27.
 */
suspend fun collectPagerStateFlow(x: LoginViewModel) {
    val flow = x.refreshFirebaseAuthUseCase.p(Unit)
    var pagerStateFlow = FlowTransform(PagerStateUpdater(x), flow)
    pagerStateFlow = FlowZip(pagerStateFlow, ChannelQueryParams(x, 5))
    pagerStateFlow = FlowMap(pagerStateFlow, ReplyTransform(27))
    pagerStateFlow.collect(PagerStateCollector(x))
}
