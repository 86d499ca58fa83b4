package app.auth.login

// Params class for signing in with a custom token
data class CustomTokenParams(val credential: String) {
    /**
     * Labelled "Params", and prints the raw credential string.
     */
    override fun toString(): String = "Params(credential=$credential)"
}
