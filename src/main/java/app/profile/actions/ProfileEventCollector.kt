package app.profile.actions

import io.ixteto.core.data.model.BaseResult
import kotlinx.coroutines.flow.FlowCollector

/**
 * The pick screen view model's collectors: kind 0 takes the app's refresh events and reloads
 * today's winner; kind 1 takes an unblock's result, which on success shows the unblocked toast and
 * reloads, and on failure goes to the view model's error handling.
 */
class ProfileEventCollector(
    private val viewModel: ProfileViewModel,
    private val kind: Int,
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        if (kind == 0) {
            viewModel.sendEvent(RefreshPage.INSTANCE)
            return
        }
        when (value) {
            is BaseResult.Failure<*> -> viewModel.handleException(value.exception)
            is BaseResult.Success<*> -> {
                viewModel.sendEffect(ShowUnblockedToast.INSTANCE)
                viewModel.sendEvent(RefreshPage.INSTANCE)
            }
            else -> Unit
        }
    }
}
