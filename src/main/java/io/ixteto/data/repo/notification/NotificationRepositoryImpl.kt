/*
 * Exposes the notification and marketing settings calls through NotificationApi. Each call
 * switches to the injected dispatcher and passes the SettingService to a helper that builds the
 * BaseResult. No state is kept, so the calls can be made in any order.
 */
package io.ixteto.data.repo.notification

import app.api.SettingService
import io.ixteto.core.data.model.BaseResult
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

class NotificationRepositoryImpl(private val service: SettingService, private val dispatcher: CoroutineDispatcher) : NotificationApi {
    override suspend fun getMarketingPopupInfo(): BaseResult<Boolean> = withContext(dispatcher) {
        fetchNotificationStatus(service)
    }

    override suspend fun postMarketingPopupInfo(count: Int): BaseResult<Boolean> = withContext(dispatcher) {
        getDailyNotifications(service, count)
    }

    override suspend fun postMarketingPush(serverOptIn: Boolean): BaseResult<Boolean> = withContext(dispatcher) {
        setMarketingPush(service, serverOptIn)
    }

    override suspend fun postSystemPush(activityProof: Boolean): BaseResult<Boolean> = withContext(dispatcher) {
        setSystemPush(service, activityProof)
    }
}
