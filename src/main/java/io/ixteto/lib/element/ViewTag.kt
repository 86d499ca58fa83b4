package io.ixteto.lib.element

import android.graphics.Bitmap

/**
 * The tag of an element placed over the video, read when the elements become the video's effects:
 * its [layer] (stacking order), and either the [bitmap] it shows (a text or an emoji) or the
 * sticker [file] (a GIF under ve-resources/stickers).
 */
data class ViewTag(
    val layer: Int,
    val bitmap: Bitmap?,
    val file: String?
)
