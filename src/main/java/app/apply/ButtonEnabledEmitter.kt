/*
 * Emits the given flag into the view model's replaying event flow, where
 * ApplyOfficialSuccessCollector receives it.
 */
package app.apply

import kotlinx.coroutines.CoroutineScope

class ButtonEnabledEmitter(
    private val viewModel: ApplyOfficialViewModel,
    private val enabled: Boolean,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.eventFlow.emit(enabled)
    }
}
