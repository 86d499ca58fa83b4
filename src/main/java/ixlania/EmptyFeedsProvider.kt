/*
 * Builds a one-item placeholder list holding a no-private-feeds toolbar state.
 */
package ixlania

import io.ixteto.th.R
import app.ui.state.ToolbarState

internal val EmptyFeedsProvider: Function0<List<Any>> = {
    listOf(ToolbarState(R.string.no_private_feeds_content, false))
}
