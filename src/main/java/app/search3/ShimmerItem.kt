/*
 * A placeholder row; SearchAdapter.shimmerItems numbers their ids from "0", and they get the
 * shimmer layout.
 */
package app.search3

data class ShimmerItem(override val id: String) : SearchItem
