/*
 * Collects the flow from checkLinkProviderUseCase.Q: showLoading runs before collection starts,
 * errors go to handleError, and each value reaches LinkStateCollector.
 */
package account.linking

import io.ixteto.core.data.model.BaseResult
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.onCompletion

suspend fun collectAuthFlow(x: LoginViewModel) {
    val flow = x.checkLinkProviderUseCase.Q(Unit)
    flow.onStart { x.showLoading() }
        .catch { x.handleError("", it) }
        .onCompletion { }
        .collect(LinkStateCollector(x))
}
