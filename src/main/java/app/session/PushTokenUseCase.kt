/*
 * Uploads the push token through the auth repository and emits the repository's result. When the
 * cached profile id is 0, no upload happens and BaseResult.SuccessNoData is emitted instead.
 * sendPushToken hands its parameters to the base use case's invoke.
 */
package app.session

import io.ixteto.core.data.model.BaseResult
import io.ixteto.data.repo.auth.AuthRepository
import kotlinx.coroutines.flow.FlowCollector
import app.prefs2.AuthLocalRepo
import usecase.FlowUseCase

class PushTokenUseCase(
    private val authRepo: AuthRepository, private val authLocalRepo: AuthLocalRepo
) : FlowUseCase<PushTokenParams, Any>(){

    override suspend fun execute(flow: FlowCollector<Any>, params: PushTokenParams) {
        val profileId = authLocalRepo.cachingProfileId
        // A profile id of 0 counts as none. Nothing is sent, but the collector still receives one
        // success value.
        if (profileId == 0) {
            flow.emit(BaseResult.SuccessNoData)
            return
        }
        authRepo.pushToken(params.fcmToken).also { flow.emit(it) }
    }

    /** The upload of [params]' token, as the main screen's push token step calls it. */
    fun sendPushToken(params: PushTokenParams) = invoke(params)

}
