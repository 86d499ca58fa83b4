package app.maintenance

import androidx.lifecycle.viewModelScope

import app.maintenance.flow.MaintenanceInfoFlow
import app.viewmodel.BaseViewModel

import feed.ErrorCatchContinuation

import kotlinx.coroutines.launch

import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart

class MaintenanceViewModel(
    getMaintenanceInfoUseCase: MaintenanceInfoFlow
) : BaseViewModel<Any?>() {


    private val infoUseCase = getMaintenanceInfoUseCase

    override val eventFlow = MutableSharedFlow<Any?>(1)

    override suspend fun processIntent(intent: Any?) {
        // Only DeleteAllLinksAction does work. Any other LinksAction is ignored.
        when (intent as LinksAction) {
            DeleteAllLinksAction -> deleteAllDownloadsHandler()
            else -> Unit
        }
    }

    /**
     * Wraps eventFlow, so everything MaintenanceEmitter sends appears here.
     */
    val alertFlow = eventFlow.asSharedFlow()

    private fun deleteAllDownloadsHandler() {

        // Runs in viewModelScope, so the chain is cancelled when the view model is cleared.
        viewModelScope.launch {

            infoUseCase.execute(Unit)

                .onStart(LinkAction(this@MaintenanceViewModel, null))
                .catch(ErrorCatchContinuation(7, null))
                .onCompletion(MaintenanceFlowStep(null, this@MaintenanceViewModel, 0))
                .collect(MaintenanceResultCollector(this, this@MaintenanceViewModel))
        }
    }

}
