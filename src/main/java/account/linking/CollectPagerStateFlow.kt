/*
 * Runs the same refreshFirebaseAuthUseCase.p pipeline as collectPagerFlow, except each BaseResult
 * goes to a RefreshedUserCollector built with false instead of true.
 */
package account.linking

import io.ixteto.core.data.model.BaseResult
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.onCompletion

suspend fun collectPagerStateFlow(x: LoginViewModel) {
    val flow = x.refreshFirebaseAuthUseCase.p(Unit)
    flow.onStart { x.showLoading() }
        .catch { x.handleError("", it) }
        .onCompletion { }
        .collect { RefreshedUserCollector(x, false).emit(it as BaseResult<*>) }
}
