/*
 * Updates the marketing push setting to one fixed on/off value, run as a coroutine body. Loading
 * is shown when the flow starts, and any upstream error goes to ToggleErrorRecovery. Loading is
 * hidden on completion, whether or not it failed. Each result goes to
 * MarketingPushResultCollector, which gets the value twice.
 */
package app.notification2

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart

class BooleanFlowCollector(
    private val viewModel: NotificationSettingViewModel,
    private val enabled: Boolean
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    /** The form the Java launcher builds it in (the continuation is unused). */
    constructor(viewModel: NotificationSettingViewModel, enabled: Boolean, completion: kotlin.coroutines.Continuation<*>?) : this(viewModel, enabled)

    /**
     * The scope is ignored, so calling the object as a lambda is the same as calling collect
     * directly.
     */
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = collect()

    suspend fun collect() {
        viewModel.updateMarketingPushUseCase(enabled)
            .onStart {
                // This runs before the use case flow emits, so loading is visible for the whole
                // request.
                viewModel.showLoading()
            }
            .catch { (ToggleErrorRecovery(null, viewModel, enabled, 0) as suspend FlowCollector<Nothing>.(Throwable) -> Unit).invoke(this, it) }
            .onCompletion {
                // The catch above runs first, so this still hides loading after an error has been
                // recovered.
                viewModel.hideLoading()
            }
            .collect(
                MarketingPushResultCollector(viewModel, enabled, enabled)
            )
    }
}
