/*
 * List item holding a thumbnail bitmap, which may be null, and its width, keyed by id.
 */
package app.ui.thumbnail

import android.graphics.Bitmap

import recycler.ListItem

data class VideoCoverItem(
    override val id: String,
    val bitmap: Bitmap?,
    val width: Int
) : ListItem
{
    override fun toString(): String = "Data(id=$id, bitmap=$bitmap, width=$width)"
}
