/*
 * Collects callChangingProviderUseCase.Q's flow with loading shown on start and errors sent to
 * handleError, emitting each value into a newly built AccountEnabledCollector.
 */
package account.linking

import io.ixteto.core.data.model.BaseResult
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.onCompletion

suspend fun collectLinkResultFlow(x: LoginViewModel) {
    val flow = x.callChangingProviderUseCase.Q(Unit)
    flow.onStart { x.showLoading() }
        .catch { x.handleError("", it) }
        .onCompletion { }
        .collect { AccountEnabledCollector(x).emit(it) }
}
