/*
 * Handles MaintenanceAction intents: GetInfo launches a coroutine in viewModelScope that collects
 * the info use case's flow, and other actions are ignored. That flow is wrapped with onStart,
 * catch and onCompletion hooks, and each result goes to MaintenanceResultCollector. eventFlow
 * replays one value and is exposed read-only as alertFlow, while viewState is a boolean StateFlow
 * that refresh sets to true.
 */
package app.maintenance

import androidx.lifecycle.viewModelScope

import app.maintenance.flow.MaintenanceInfoFlow
import app.viewmodel.BaseViewModel

import feed.FlowErrorAction

import kotlinx.coroutines.launch

import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart

class MaintenanceViewModel(
    getMaintenanceInfoUseCase: MaintenanceInfoFlow
) : BaseViewModel<Any?>() {


    private val infoUseCase = getMaintenanceInfoUseCase

    /**
     * With a replay of 1, a collector that subscribes after an emit still receives the latest
     * event.
     */
    override val eventFlow = MutableSharedFlow<Any?>(1)

    override suspend fun processIntent(intent: Any?) {
        // The cast throws ClassCastException if the intent is not a MaintenanceAction.
        when (intent as MaintenanceAction) {
            GetInfo.INSTANCE -> deleteAllDownloadsHandler()
            else -> Unit
        }
    }

    val alertFlow = eventFlow.asSharedFlow()

    /** Whether the maintenance info is loading: on when its flow starts, off when it ends. */
    val viewState = MutableStateFlow(false)
    val state: StateFlow<Boolean> get() = viewState

    /** The info flow's start (MaintenanceRefreshContinuation). */
    override fun refresh() {
        viewState.value = true
    }

    private fun deleteAllDownloadsHandler() {

        viewModelScope.launch {

            infoUseCase.execute(Unit)

                .onStart(MaintenanceRefreshContinuation(this@MaintenanceViewModel, null) as suspend FlowCollector<Nothing>.() -> Unit)
                .catch(FlowErrorAction(7, null))
                .onCompletion(MaintenanceFlowStep(null, this@MaintenanceViewModel, 0))
                .collect(MaintenanceResultCollector(this, this@MaintenanceViewModel))
        }
    }

}
