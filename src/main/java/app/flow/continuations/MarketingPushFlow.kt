/*
 * Sends the user's marketing push choice to the repository. It records the choice as an "ad_push"
 * user property and emits the repository's result.
 */
package app.flow.continuations

import app.analytics.TrackerHub
import usecase.FlowUseCase
import io.ixteto.data.repo.notification.NotificationRepository
import kotlinx.coroutines.flow.FlowCollector

class MarketingPushFlow(
    val notificationRepo: NotificationRepository,
) : FlowUseCase<Boolean, Any?>() {
    override suspend fun execute(collector: FlowCollector<Any?>, value: Boolean) =
        emitMarketingPush(collector, value)

    suspend fun emitMarketingPush(collector: FlowCollector<Any?>, value: Boolean) {
        // Declining the marketing push also posts popup info with code 7
        if (!value) {
            notificationRepo.postMarketingPopupInfo(7)
        }

        // The property is sent before the push call returns, so it is recorded even if that call
        // fails.
        TrackerHub.sendUserProperty("ad_push", if (value) "yes" else "no")
        collector.emit(notificationRepo.postMarketingPush(value))
    }
}
