/*
 * Builds a one-item ToolbarState list that the view model caches as its empty placeholder.
 */
package app.mivivex

import app.ui.state.ToolbarState
import io.ixteto.th.R

object EmptyMiviVexProvider : () -> List<ToolbarState> {
    override fun invoke(): List<ToolbarState> = listOf(ToolbarState(R.string.no_liked_feeds_content, false))
}
