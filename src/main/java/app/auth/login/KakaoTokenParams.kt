package app.auth.login

// Params class for getting Kakao Firebase credential
data class KakaoTokenParams(val token: String) {
    /**
     * Labelled "Params", and prints the raw token.
     */
    override fun toString(): String = "Params(token=$token)"
}
