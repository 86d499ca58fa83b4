package audio

import android.graphics.Bitmap
import recycler.ListItem

/** A thumbnail of the sound track's timeline: the cover [bitmap] (none shows the album placeholder) at [width] px. */
data class AudioCoverItem(
    override val id: String,
    val bitmap: Bitmap?,
    val width: Int
) : ListItem
