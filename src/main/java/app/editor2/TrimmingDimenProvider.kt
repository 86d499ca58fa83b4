/*
 * Returns one pixel dimension from the view model's context, picked by type. Type 0 alone yields a
 * Float, while 1 and every other value yield an Int, so callers must cast according to the type
 * they passed.
 */
package app.editor2

import io.ixteto.th.R
import util.dimensionPixelSize

class TrimmingDimenProvider(private val viewModel: EditorViewModel, private val type: Int) : () -> Any {
    override fun invoke(): Any {
        return when (type) {
            // selection bar width
            0 -> dimensionPixelSize(R.dimen.ve_editor_trimming_selection_bar_width, viewModel.context).toFloat()
            // selection padding
            1 -> dimensionPixelSize(R.dimen.ve_editor_trimming_selection_padding, viewModel.context)
            // dp1
            else -> dimensionPixelSize(R.dimen.dp1, viewModel.context)
        }
    }
}
