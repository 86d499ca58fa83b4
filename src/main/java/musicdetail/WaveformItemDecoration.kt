/*
 * Spaces the waveform bars: each bar after the first gets a gap on its left, and the last bar also
 * gets the horizontal margin plus a gap on its right.
 */
package musicdetail

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import extensions.dimenToPx
import io.ixteto.th.R
import io.ixteto.ui.ve.music.detail.VEMusicDetailActivity
import extensions.orZero

class WaveformItemDecoration(private val context: VEMusicDetailActivity) : RecyclerView.ItemDecoration() {
    /** The decoration of the screen that [binding] belongs to. */
    constructor(binding: app.binding.SoundDetailBinding) : this(binding.root.context as VEMusicDetailActivity)

    private val horizontalMarginPx by lazy { R.dimen.ve_music_waveform_horizontal_margin.dimenToPx(context) }
    private val gapPx by lazy { R.dimen.ve_music_waveform_gap.dimenToPx(context) }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        // The first branch wins when one item is both first and last, so a single bar gets no
        // right margin; with 5 items, position 4 gets right = margin + gap and left = gap.
        when (parent.getChildAdapterPosition(view)) {
            0 -> outRect.left = 0
            parent.adapter?.itemCount.orZero() - 1 -> {
                outRect.right = horizontalMarginPx + gapPx
                outRect.left = gapPx
            }

            else -> outRect.left = gapPx
        }
    }
}
