/*
 * Video action that carries a single thumbnail URL string.
 */
package app.editor.action2

data class UpdateMusicThumbnail(
    val thumbnailUrl: String,
) : VideoAction
