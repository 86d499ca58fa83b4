package feed

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect

/**
 * Uploads the device's push token for the session, launched on each new access token. A failure to
 * get the token is dropped; the next token tries again.
 */
class OtherProfileListener(private val viewModel: AppViewModel, continuation: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.pushTokenUseCase.invoke(Unit).catch { }.collect()
    }
}
