/*
 * Wraps a list of OTPMessage values as one request body.
 */
package io.ixteto.core.request

data class SendOTPRequest(val messages: List<OTPMessage>)
