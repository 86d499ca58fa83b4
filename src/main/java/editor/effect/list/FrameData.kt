/*
 * Carries one frame thumbnail, possibly missing, and its pixel width.
 */
package editor.effect.list

import android.graphics.Bitmap
import recycler.ListItem

data class FrameData(
    override val id: String,
    val bitmap: Bitmap?,
    val width: Int
) : ListItem
