/*
 * Smooth scroller whose constructor picks its mode: built from a Context it centres the target in
 * the box and scrolls at a fixed rate, while built from LinkProviderActivity it keeps the parent's
 * alignment and speed.
 */
package account.linking

import android.content.Context
import android.util.DisplayMetrics
import androidx.recyclerview.widget.LinearSmoothScroller
import io.ixteto.ui.v2.login.linkprovider.LinkProviderActivity

class CenteringSmoothScroller : LinearSmoothScroller {
    private val kind: Int

    constructor(context: Context?) : super(context) {
        kind = 1
    }

    constructor(activity: LinkProviderActivity) : super(activity) {
        kind = 0
    }

    override fun calculateDtToFit(viewStart: Int, viewEnd: Int, boxStart: Int, boxEnd: Int, snapPreference: Int): Int {
        if (kind == 1) {
            // The result is the box centre minus the view centre: a box of 0..1000 and a view of
            // 100..300 give 500 − 200 = 300 px.
            return (boxStart + (boxEnd - boxStart) / 2) -
                (viewStart + (viewEnd - viewStart) / 2)
        }
        return super.calculateDtToFit(viewStart, viewEnd, boxStart, boxEnd, snapPreference)
    }

    override fun calculateSpeedPerPixel(displayMetrics: DisplayMetrics?): Float {
        if (kind != 0) {
            return 100f / displayMetrics!!.densityDpi
        }
        // Default speed for the display density.
        return super.calculateSpeedPerPixel(displayMetrics)
    }
}
