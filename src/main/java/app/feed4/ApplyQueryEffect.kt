/*
 * Effect carrying a newly applied search query; a tab receiving it reloads with it.
 */
package app.feed4

data class ApplyQueryEffect(val query: String) : StickerEffect
