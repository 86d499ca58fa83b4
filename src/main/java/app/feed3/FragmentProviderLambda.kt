/*
 * Builds one grid-screen part for a ChannelResultCallbacks fragment, picked by the kind given at
 * construction: concat adapter, back-press target, grid adapter, spacing decoration or page-scroll
 * trigger.
 */
package app.feed3

import app.feed.action.GetFeeds
import app.loadmore.ScrollPageTrigger
import app.ui.state.BackPressTarget
import decoration.SpacingItemDecoration
import io.ixteto.th.R
import ui.videogrid.adapter.FeedGridAdapter

class FragmentProviderLambda(
    private val fragment: ChannelResultCallbacks,
    private val kind: Int
) : () -> Any {

    override fun invoke(): Any = when (kind) {
        0 -> androidx.recyclerview.widget.ConcatAdapter(
            fragment.adapterConfig,
            fragment.feedAdapter,
            fragment.diffItemCallback,
            fragment.backPressTarget
        )
        1 -> BackPressTarget(fragment)
        2 -> FeedGridAdapter(fragment, null)
        3 -> {
            val context = fragment.requireContext()
            // All three spacing arguments read the same dp1 dimension.
            val dimensionPixelSize = context.resources.getDimensionPixelSize(R.dimen.dp1)
            val dimensionPixelSize1 = context.resources.getDimensionPixelSize(R.dimen.dp1)
            val dimensionPixelSize2 = context.resources.getDimensionPixelSize(R.dimen.dp1)
            SpacingItemDecoration(3, dimensionPixelSize, dimensionPixelSize1, dimensionPixelSize2)
        }

        // Kind 4 dispatches GetFeeds; the default branch gives ScrollPageTrigger a kind-4
        // instance, so invoking that callback dispatches it.
        4 -> fragment.viewModel.dispatch(GetFeeds)
        else -> ScrollPageTrigger(fragment.spanCount, FragmentProviderLambda(fragment, 4))
    }
}
