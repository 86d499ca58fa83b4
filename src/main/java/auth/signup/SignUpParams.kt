/*
 * Holds the sign-up choices handed to CreateUserAction. The advertising flag is computed, not
 * stored, so the generated equals and copy ignore it while hashCode and toString include it.
 */
package auth.signup

data class SignUpParams(
    val nickname: String,
    val isOver14Years: Boolean,
    val isTermsOfService: Boolean,
    val isPrivacyPolicy: Boolean,
) {
    // Advertising push consent is always sent as granted.
    val isAdvertisePush: Boolean
        get() = true

    /**
     * Each flag adds 1 or 0 after multiplying by 31; isAdvertisePush always adds 1 last, e.g. all
     * flags true gives ((((h*31+1)*31+1)*31+1)*31+1).
     */
    override fun hashCode(): Int {
        var result = nickname.hashCode()
        result = result * 31 + (if (isOver14Years) 1 else 0)
        result = result * 31 + (if (isTermsOfService) 1 else 0)
        result = result * 31 + (if (isPrivacyPolicy) 1 else 0)
        return result * 31 + (if (isAdvertisePush) 1 else 0)
    }

    override fun toString(): String =
        "Params(nickname=$nickname, isOver14Years=$isOver14Years, isTermsOfService=$isTermsOfService, " +
            "isPrivacyPolicy=$isPrivacyPolicy, isAdvertisePush=$isAdvertisePush)"
}
