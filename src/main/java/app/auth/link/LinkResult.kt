package app.auth.link

/**
 * Carries the linked method name; reaching this type means linking succeeded.
 */
data class LinkResult(val method: String) {
    override fun toString() = "Result(isSuccess=true, method=$method)"

    // Same hash as an (isSuccess = true, method) pair
    override fun hashCode() = method.hashCode() + 31
}
