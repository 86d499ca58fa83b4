/*
 * Result of a sticker search: the found items and a no-result flag.
 */
package app.feed4

data class GetStickersEffect(
    val stickers: List<Any>,
    val noResult: Boolean
) : PickerEffect
