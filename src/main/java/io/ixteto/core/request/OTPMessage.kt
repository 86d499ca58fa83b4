package io.ixteto.core.request

/**
 * One text message of a SendOTPRequest: the sender name, the text and the numbers it goes to.
 */
data class OTPMessage(
    val destinations: List<OTPDestination>,
    val from: String,
    val text: String
)
