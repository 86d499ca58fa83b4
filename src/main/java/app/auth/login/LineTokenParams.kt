package app.auth.login

// Params class for getting LINE Firebase credential
data class LineTokenParams(val token: String) {
    /**
     * Labelled "Params", and prints the raw token.
     */
    override fun toString(): String = "Params(token=$token)"
}
