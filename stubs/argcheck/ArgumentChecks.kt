// Stand-in for Guava's package-private CollectPreconditions.checkNonnegative, which R8 inlined into the
// app's ViewBindingAdapters with its ImmutableList building (ExoPlayer's BundleableUtil.fromBundleList).
package argcheck

object ArgumentChecks {
    @JvmStatic
    fun checkNonNegative(value: Int, name: String): Int {
        require(value >= 0) { "$name cannot be negative but was: $value" }
        return value
    }
}
