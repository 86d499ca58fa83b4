package app.maintenance

import app.inbox2.MaintenanceInfo

class MaintenanceEmitter(private val vm: MaintenanceViewModel, private val data: MaintenanceInfo) {

    suspend operator fun invoke() {
        // Values emitted here reach the view model's alertFlow collectors.
        vm.eventFlow.emit(data)
    }
}
