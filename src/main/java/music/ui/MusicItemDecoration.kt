/*
 * Spaces the rows of a music list built on a ConcatAdapter. Every row gets the same horizontal
 * margin. The vertical offsets come from comparing the row's view type with layout resource ids,
 * and position 0 or 1 changes the top gap. Dimensions are read from resources once, on first use.
 */
package music.ui

import android.content.Context
import android.graphics.Rect
import android.view.View

import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.RecyclerView

import io.ixteto.th.R

import app.util2.dimenToPixels

class MusicItemDecoration(
    private val context: Context,
    private val concatAdapter: ConcatAdapter
) : RecyclerView.ItemDecoration() {

    private val topMargin by lazy { context.resources.getDimensionPixelSize(R.dimen.dp8) }
    private val topShimmerMargin by lazy { context.resources.getDimensionPixelSize(R.dimen.dp11) }
    private val itemTopMargin by lazy { context.resources.getDimensionPixelSize(R.dimen.dp16) }
    private val titleTopMargin by lazy { context.resources.getDimensionPixelSize(R.dimen.dp32) }
    private val margin by lazy { dimenToPixels(R.dimen.ve_music_list_margin_horizontal, context) }

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        val itemPosition = parent.getChildAdapterPosition(view)
        outRect.left = margin
        outRect.right = margin
        // Left and right are set before this check, so a row that has no adapter position still
        // gets side margins.
        if (itemPosition == RecyclerView.NO_POSITION) return

        when (concatAdapter.getItemViewType(itemPosition)) {
            R.layout.item_ve_music_sound,
            R.layout.item_ve_music_shimmer -> {
                // Example: a sound or shimmer row at position 1 takes dp11, and at position 5 it
                // takes dp16.
                outRect.top = if (itemPosition == 1) topShimmerMargin else itemTopMargin
            }
            R.layout.item_ve_music_title -> {
                outRect.top = if (itemPosition == 0) topMargin else titleTopMargin
            }
            R.layout.item_ve_music_category_section -> {
                outRect.top = itemTopMargin
                outRect.bottom = itemTopMargin
                // Category sections run to the right edge and have spacing both above and below.
                outRect.right = 0
            }
        }
    }
}
