/*
 * Requests an OTP by passing mcc and phone number to AuthRepository.sendOTP, then emits its result
 * as a single untyped value.
 */
package app.profile.follow

import usecase.FlowUseCase
import io.ixteto.data.repo.auth.AuthRepository
import kotlinx.coroutines.flow.FlowCollector

class SendOtpFlow(private val authRepo: AuthRepository) : FlowUseCase<OtpParams, Any?>() {

    override suspend fun execute(flowCollector: FlowCollector<Any?>, params: OtpParams) {
        flowCollector.emit(value = authRepo.sendOTP(params.mcc, params.phoneNumber))
    }
}
