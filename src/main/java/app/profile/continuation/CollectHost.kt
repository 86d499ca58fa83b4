/*
 * Sets the acceptFollowRequestYN child of one notification node to "Y" and emits a single result
 * once the database write settles. The coroutine stays suspended until the success listener
 * resumes it with Success(Unit) or FailureListener resumes it with a Failure, so errors reach the
 * collector as values.
 */
package app.profile.continuation

import io.ixteto.core.data.model.BaseResult
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.suspendCancellableCoroutine
import usecase.FlowUseCase

/** Marks a follow request notification as accepted. */
class CollectHost : FlowUseCase<NotificationParams, BaseResult<Unit>>() {

    override suspend fun execute(collector: FlowCollector<BaseResult<Unit>>, notifications: NotificationParams) {
        val reference = notifications.databaseRef
        val notificationId = notifications.notificationId
        collector.emit(
            suspendCancellableCoroutine<BaseResult<Unit>> { cont ->
                reference
                    .child(notificationId)
                    .updateChildren(mapOf("acceptFollowRequestYN" to "Y"))
                    .addOnSuccessListener(FunctionSuccessListener(1) {
                        // The task result handed to the listener is ignored; success only needs to
                        // produce Unit.
                        cont.resumeWith(Result.success(BaseResult.Success(Unit)))
                    })
                    .addOnFailureListener(FailureListener(cont))
            },
        )
    }
}
