/*
 * Emits whatever the notification repository returns for the marketing popup info, ignoring the
 * Unit input.
 */
package app.flow.continuations

import usecase.FlowUseCase
import io.ixteto.data.repo.notification.NotificationRepository
import kotlinx.coroutines.flow.FlowCollector

class MarketingPopupInfoFlow(
    val notificationRepo: NotificationRepository,
) : FlowUseCase<Unit, Any?>() {
    override suspend fun execute(collector: FlowCollector<Any?>, value: Unit) =
        emitPopupInfo(collector)

    suspend fun emitPopupInfo(collector: FlowCollector<Any?>) =
        collector.emit(notificationRepo.getMarketingPopupInfo())
}
