package io.ixteto.core.request

/**
 * A number an OTPMessage goes to, in international form ("+" and country code).
 */
data class OTPDestination(
    val phoneNumber: String
)
