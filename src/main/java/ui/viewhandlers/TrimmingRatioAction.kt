/*
 * Click action for the trimming ratio view, chosen by action code: 0 expects the close image
 * button and fires the view's close callback, while 1, 2 and 3 select 9:16, 16:9 and 4:5, and
 * every other code selects 4:3. The argument is cast to the view type each code expects, so a null
 * or mismatched argument throws at the cast.
 */
package ui.viewhandlers

import androidx.appcompat.widget.AppCompatImageButton
import androidx.appcompat.widget.AppCompatTextView

import io.ixteto.ui.ve.view.TrimmingRatioView

internal class TrimmingRatioAction(
    private val ratioView: TrimmingRatioView,
    private val action: Int,
) : (Any?) -> Unit {

    fun applyRatio(view: AppCompatTextView) {
        when (action) {
            1 -> TrimmingRatioView.selectRatio(ratioView, 9, 16)
            2 -> TrimmingRatioView.selectRatio(ratioView, 16, 9)
            3 -> TrimmingRatioView.selectRatio(ratioView, 4, 5)
            else -> TrimmingRatioView.selectRatio(ratioView, 4, 3)
        }
    }

    override fun invoke(p1: Any?) {
        when (action) {
            0 -> {
                p1 as AppCompatImageButton
                ratioView.onCloseClick.invoke()
            }

            1 -> applyRatio(p1 as AppCompatTextView)
            2 -> applyRatio(p1 as AppCompatTextView)
            3 -> applyRatio(p1 as AppCompatTextView)
            else -> applyRatio(p1 as AppCompatTextView)
        }
    }
}
