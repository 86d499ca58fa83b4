/*
 * A list row that holds only an id and no candidate; toString prints the id.
 */
package search.pick

data class ShimmerItem(
    override val id: String
) : ListItem {
    override fun toString(): String =
        "Shimmer(id=$id)"
}
