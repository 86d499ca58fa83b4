/*
 * Result of a GIF search: the found items and whether nothing matched.
 */
package app.feed4

data class GetGifsEffect(
    val gifs: List<Any>,
    val noResult: Boolean
) : PickerEffect
