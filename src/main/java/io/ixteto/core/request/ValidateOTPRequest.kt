package io.ixteto.core.request

/**
 * Request body for validate OTP
 */
data class ValidateOTPRequest(
    private val authCode: String
)
