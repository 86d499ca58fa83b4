package account.linking

/**
 * Equality compares method only, which stays consistent with the overridden hashCode.
 */
data class UnlinkCredential(
    val method: String
) : LinkProvider {

    // The provider is always Apple; it only takes part in hashCode and toString.
    override fun hashCode(): Int = 31 * "apple.com".hashCode() + method.hashCode()

    override fun toString(): String = "UnlinkCredential(provider=apple.com, method=$method)"
}
