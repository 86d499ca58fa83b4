/*
 * Picker item holding an id, a preview image path and the full image path.
 */
package app.feed4

data class Sticker(
    override val id: String,
    val previewPath: String,
    val originalPath: String
) : ViewEffects
