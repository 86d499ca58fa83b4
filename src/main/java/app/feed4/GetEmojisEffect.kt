/*
 * Result of an emoji search: the found items and whether nothing matched.
 */
package app.feed4

data class GetEmojisEffect(
    val emojis: List<Any>,
    val noResult: Boolean
) : PickerEffect
