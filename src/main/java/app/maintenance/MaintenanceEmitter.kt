package app.maintenance

import app.inbox2.MaintenanceInfo

class MaintenanceEmitter(private val vm: MaintenanceViewModel, private val data: MaintenanceInfo) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {

    suspend operator fun invoke() {
        // Values emitted here reach the view model's alertFlow collectors.
        vm.eventFlow.emit(data)
    }

    /** The launched form (BuildersKt.launch from the Java frames); the scope is not used. */
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) {
        invoke()
    }
}
