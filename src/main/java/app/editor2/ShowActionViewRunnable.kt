/*
 * Reveals one of two action panels on the trimming screen: kind 0 the ratio view, any other kind
 * the speed view. Each branch calls TrimmingTransitionActionHelper's showActionView with the
 * dialog, its root as a ConstraintLayout and the panel's id. TrimViewActions kinds 2 and 3 hide
 * these same panels.
 */
package app.editor2

import androidx.constraintlayout.widget.ConstraintLayout
import app.binding.TrimmingScreenBase
import io.ixteto.th.R
import io.ixteto.ui.ve.editor.trim.transition.TrimmingTransitionActionHelper

internal class ShowActionViewRunnable(private val binding: TrimmingScreenBase, private val fragment: TrimmingDialog, private val kind: Int) : kotlin.jvm.functions.Function0<kotlin.Unit> {
    override fun invoke() {
        when (kind) {
            0 -> {
                // The panel comes from the binding passed in, while the layout comes from
                // fragment.binding.
                val view = binding.ratioView
                // The cast throws a ClassCastException if the root is not a ConstraintLayout.
                val layout = fragment.binding.root as ConstraintLayout
                with(TrimmingTransitionActionHelper) {
                    view.showActionView(fragment, layout, R.id.ratioView)
                }
            }
            else -> {
                val view = binding.speedView
                val layout = fragment.binding.root as ConstraintLayout
                with(TrimmingTransitionActionHelper) {
                    view.showActionView(fragment, layout, R.id.speedView)
                }
            }
        }

    }
}
