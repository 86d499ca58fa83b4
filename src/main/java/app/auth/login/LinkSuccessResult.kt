package app.auth.login

// Result of a successful link; isSuccess is always true
data class LinkSuccessResult(val method: String) {
    /**
     * Stays consistent with the generated equals, which compares only method.
     */
    override fun hashCode(): Int = method.hashCode() + 31

    override fun toString(): String = "Result(isSuccess=true, method=$method)"
}
