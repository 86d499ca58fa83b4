/*
 * Collects refreshFirebaseAuthUseCase.p's flow with loading shown on start and errors sent to
 * handleError; each value is cast to BaseResult and emitted to a RefreshedUserCollector built with
 * true.
 */
package account.linking

import io.ixteto.core.data.model.BaseResult
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.onCompletion

suspend fun collectPagerFlow(x: LoginViewModel) {
    val flow = x.refreshFirebaseAuthUseCase.p(Unit)
    flow.onStart { x.showLoading() }
        .catch { x.handleError("", it) }
        .onCompletion { }
        .collect { RefreshedUserCollector(x, true).emit(it as BaseResult<*>) }
}
