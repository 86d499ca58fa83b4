/*
 * Placeholder category row shown while loading and bound with no data.
 */
package app.music.category

data class ShimmerItem(override val id: String) : CategoryRow {
    override fun toString(): String = "Shimmer(id=$id)"
}
