/*
 * Posts the system push choice and emits the repository result whether or not it succeeded.
 */
package app.flow.continuations

import app.analytics.TrackerHub
import app.prefs2.AuthLocalRepo
import usecase.FlowUseCase
import io.ixteto.core.data.model.doWhenAllSuccessCoroutine
import io.ixteto.data.repo.notification.NotificationRepository
import kotlinx.coroutines.flow.FlowCollector

class SystemPushFlow(
    val authLocalRepo: AuthLocalRepo,
    val notificationRepo: NotificationRepository,
) : FlowUseCase<Boolean, Any?>() {
    override suspend fun execute(collector: FlowCollector<Any?>, value: Boolean) =
        emitSystemPush(collector, value)

    suspend fun emitSystemPush(collector: FlowCollector<Any?>, value: Boolean) {
        val result = notificationRepo.postSystemPush(value)
        // Only on full success, the cached profile gets a copy with the new push flag and the
        // "info_push" property is sent. A null cached profile stays null.
        result.doWhenAllSuccessCoroutine {
            authLocalRepo.cachingMyProfile = authLocalRepo.cachingMyProfile?.copy(isAllowSystemPush = value)
            TrackerHub.sendUserProperty("info_push", if (value) "yes" else "no")
        }
        collector.emit(result)
    }
}
