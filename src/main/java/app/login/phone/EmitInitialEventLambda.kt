package app.login.phone

import kotlinx.coroutines.CoroutineScope

/**
 * This first emission also lets sendOtpState and verifyOtpState start emitting.
 */
typealias EmitInitialEventLambda = suspend CoroutineScope.() -> Unit

// Emits 0 to clear the shown error message
internal fun LoginPhoneViewModel.emitInitialEvent(): EmitInitialEventLambda = {
    buttonUpdateChannel.emit(0)
}
