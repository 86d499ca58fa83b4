/*
 * Carries the one-time code that VerifyOtpFlow checks.
 */
package app.profile.follow

data class VerificationCodeParams(
    val authCode: String
) {
    override fun toString(): String = "Params(authCode=$authCode)"
}
