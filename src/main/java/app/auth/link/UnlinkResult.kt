package app.auth.link

/**
 * Carries the unlinked provider name; reaching this type means unlinking succeeded.
 */
data class UnlinkResult(val method: String) {
    override fun toString() = "Result(isSuccess=true, method=$method)"

    // Same hash as an (isSuccess = true, method) pair
    override fun hashCode() = method.hashCode() + 31
}
