/*
 * When launched, pushes the captured enabled value into the view model's enabledFlow.
 */
package app.creator

import kotlinx.coroutines.CoroutineScope

class FaqEmitCoroutine(
    val viewModel: CreatorViewModel,
    val enabled: Boolean,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.enabledFlow.emit(enabled)
    }
}
