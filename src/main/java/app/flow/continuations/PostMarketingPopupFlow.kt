/*
 * Passes an integer popup value to the repository's marketing popup post and emits the result
 * unchanged.
 */
package app.flow.continuations

import usecase.FlowUseCase
import io.ixteto.data.repo.notification.NotificationRepository
import kotlinx.coroutines.flow.FlowCollector

class PostMarketingPopupFlow(
    val notificationRepo: NotificationRepository,
) : FlowUseCase<Int, Any?>() {
    override suspend fun execute(collector: FlowCollector<Any?>, value: Int) =
        emitPostPopup(collector, value)

    suspend fun emitPostPopup(collector: FlowCollector<Any?>, value: Int) =
        collector.emit(notificationRepo.postMarketingPopupInfo(value))
}
