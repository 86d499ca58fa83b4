/*
 * One waveform bar, holding its list id, its bar height and optional start and end fractions that
 * default to 0.
 */
package musicdetail

import recycler.ListItem

data class WaveformItem(override val id: String, val height: Int, val startPercent: Float = 0f, val endPercent: Float = 0f) : ListItem {
    override fun toString(): String {
        return "Data(id=$id, height=$height, startPercent=$startPercent, endPercent=$endPercent)"
    }
}
