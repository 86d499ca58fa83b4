/*
 * Passes the verification code to authRepo.validateOTP and emits its result unchanged, typed as
 * Any, once for each execution.
 */
package app.profile.follow

import io.ixteto.data.repo.auth.AuthRepository
import kotlinx.coroutines.flow.FlowCollector
import usecase.FlowUseCase

class VerifyOtpFlow constructor(
    private val authRepo: AuthRepository
): FlowUseCase<VerificationCodeParams, Any>() {
    override suspend fun execute(emitter: FlowCollector<Any>, params: VerificationCodeParams) {
        emitter.emit(authRepo.validateOTP(params.authCode))
    }
}
