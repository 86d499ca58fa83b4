package app.flow.continuations

import common.ViewBindingAdapters
import io.ixteto.data.repo.notification.NotificationRepository
import kotlinx.coroutines.flow.FlowCollector

class PostMarketingPopupFlow(
    val notificationRepo: NotificationRepository,
) : ViewBindingAdapters<Int, Int>() {
    /**
     * The given popup code is posted and the repository result is emitted as is.
     */
    override suspend fun execute(collector: FlowCollector<Int>, value: Int) =
        emitPostPopup(collector, value)

    suspend fun emitPostPopup(collector: FlowCollector<Int>, value: Int) =
        collector.emit(notificationRepo.postMarketingPopupInfo(value))
}
