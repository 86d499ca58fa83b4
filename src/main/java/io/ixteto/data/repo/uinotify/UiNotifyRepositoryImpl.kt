/*
 * Relays status-bar light changes: notifyStatusBarLight emits on the app scope into a shared flow
 * replaying one value, so new collectors immediately receive the latest state.
 */
package io.ixteto.data.repo.uinotify

import io.ixteto.core.data.model.StatusData
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch

/**
 * UI 신호 전파 Repository 구현.
 */
class UiNotifyRepositoryImpl(
    private val appScope: CoroutineScope
) : UiNotifyRepository {

    private val _statusBarLightFlow = MutableSharedFlow<StatusData>(replay = 1)
    override fun getStatusBarLightFlow(): SharedFlow<StatusData> = _statusBarLightFlow.asSharedFlow()

    override fun notifyStatusBarLight(statusData: StatusData) {
        // Launching on appScope lets non-suspending callers trigger the suspending emit.
        appScope.launch {
            _statusBarLightFlow.emit(statusData)
        }
    }
}
