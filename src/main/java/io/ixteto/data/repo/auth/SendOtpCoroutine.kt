/*
 * Builds an SMS request for one phone number that carries the given one-time code, sends it
 * through the repository's auth service, and maps the result to BaseResult<Unit>. The try
 * expression either yields the Retrofit Response or returns a Failure straight from its catch. The
 * following let then reads the HTTP status, so a successful status gives Success with the body, or
 * SuccessNoData when there is no body.
 */
package io.ixteto.data.repo.auth

import io.ixteto.core.data.exception.ResponseException
import io.ixteto.core.data.model.BaseResult
import io.ixteto.core.request.OTPDestination
import io.ixteto.core.request.OTPMessage
import io.ixteto.core.request.SendOTPRequest
import retrofit2.HttpException
import java.io.IOException

class SendOtpCoroutine(
    private val mcc: String,
    private val phoneNumber: String,
    private val otp: String,
    private val repo: AuthRepositoryImpl,
) {
    suspend operator fun invoke(): BaseResult<Unit> {
        return try {
            // The number is written as "+" followed by mcc and then the local number; for example,
            // mcc "82" and "1012345678" give "+821012345678".
            val destination = OTPDestination(phoneNumber = "+$mcc$phoneNumber")
            // The Korean text is chosen only when mcc is exactly "82"; every other value gets the
            // English text.
            val message = if (mcc == "82") "Glowly 인증번호 $otp 입니다." else "Glowly verification code is $otp."
            val otpMessage = OTPMessage(
                destinations = listOf(destination),
                from = "Glowly",
                text = message
            )
            val sendOTPRequest = SendOTPRequest(listOf(otpMessage))
            val authorization = "App API_KEY_PLACEHOLDER"
            repo.authService.sendSms(
                authorization,
                sendOTPRequest
            )
        } catch (error: Throwable) {
            // This return exits invoke, so the let below only ever receives a Response.
            return when (error) {
                is IOException -> BaseResult.Failure(ResponseException.from(error))
                is HttpException -> BaseResult.Failure(ResponseException(error.code().toString(), error.message()))
                else -> BaseResult.Failure(ResponseException.from(error))
            }
        }.let {
            try {
                return if (it.isSuccessful) {
                    if (it.body() != null) {
                        BaseResult.Success(it.body()!!)
                    } else {
                        BaseResult.SuccessNoData
                    }
                } else {
                    // A non-2xx status becomes a Failure with the numeric HTTP code as a string
                    // and the status message.
                    BaseResult.Failure(ResponseException(it.code().toString(), it.message()))
                }
            } catch (error: Throwable) {
                // Guards the mapping step too, using the same exception-to-Failure rules as the
                // request step.
                when (error) {
                    is IOException -> BaseResult.Failure(ResponseException.from(error))
                    is HttpException -> BaseResult.Failure(ResponseException(error.code().toString(), error.message()))
                    else -> BaseResult.Failure(ResponseException.from(error))
                }
            }
        }
    }
}
