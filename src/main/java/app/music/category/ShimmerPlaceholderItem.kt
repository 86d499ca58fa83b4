/*
 * Placeholder effect row; its toString text matches ShimmerItem's.
 */
package app.music.category

data class ShimmerPlaceholderItem(override val id: String) : EffectRow {
    override fun toString(): String = "Shimmer(id=$id)"
}
