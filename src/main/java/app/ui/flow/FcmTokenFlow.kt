/*
 * Fetches the current messaging token by suspending until the token task completes, then emits it
 * once. With listener kind 0, a failed fetch resumes with null, so the flow ends without emitting
 * anything.
 */
package app.ui.flow

import usecase.FlowUseCase
import com.google.firebase.messaging.FirebaseMessaging
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.suspendCancellableCoroutine

class FcmTokenFlow: FlowUseCase<Unit, String>() {

    suspend fun collectToken(collector: FlowCollector<String>) {
        val token = suspendCancellableCoroutine { continuation ->
            val listener = TaskContinuationListener(0, continuation)
            FirebaseMessaging.getInstance().token.addOnCompleteListener(listener)
        }
        if (token == null) return
        collector.emit(token)
    }

    override suspend fun execute(collector: FlowCollector<String>, param: Unit) = collectToken(collector)
}
