/*
 * Serves as a one-argument click callback that passes each click to the TrimmingToolsView handler
 * chosen by the id fixed at construction; ids outside 0 to 3 all reach onSegmentClick.
 */
package ui.viewhandlers

import android.view.View
import io.ixteto.ui.ve.view.TrimmingToolsView
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Lambda

internal class ToolsClickAction(
    val toolsView: TrimmingToolsView,
    val id: Int
) : Lambda<Unit>(1), Function1<View, Unit> {

    override fun invoke(view: View) {
        when (id) {
            0 -> toolsView.onSpeedClick()
            1 -> toolsView.onRotateClick()
            2 -> toolsView.onRatioClick()
            3 -> toolsView.onDeleteClick()
            else -> toolsView.onSegmentClick()
        }
    }
}
