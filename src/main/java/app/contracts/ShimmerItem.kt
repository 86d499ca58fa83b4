/*
 * Placeholder list entry whose id, when numeric, sets the rank shown.
 */
package app.contracts

data class ShimmerItem(override val id: String) : ShimmerEvent {
    override fun toString(): String = "Shimmer(id=$id)"
}
