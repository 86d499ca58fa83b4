/*
 * Builds the hashtag grid screen's parts on demand. Each instance is a no-argument function, and
 * its index chooses what invoke creates, looks up or runs, so one class can fill several slots of
 * the activity.
 */
package app.hashtag.grid

import androidx.recyclerview.widget.ConcatAdapter
import io.ixteto.ui.v2.videogrid.hashtag.HashTagVideoGridActivity
import kotlin.jvm.internal.Lambda
import gridlayout.HashTagGridLayoutManager
import ui.videogrid.adapter.HashTagFeedGridAdapter
import ui.videogrid.adapter.HashTagVideoListUpdater
import app.loadmore.ScrollPageTrigger
import app.feed.action.FeedViewModel
import app.feed.action.GetFeeds
import org.koin.core.qualifier.named
import org.koin.dsl.module
import org.koin.android.ext.android.getKoinScope

internal class HashTagDependencyProvider(
    private val activity: HashTagVideoGridActivity,
    private val index: Int,
) : Lambda<Any?>(0), Function0<Any?> {

    override fun invoke(): Any? {
        // Any index outside 0 to 6 looks up the scope's FeedViewModel under the activity's scope
        // id and casts it to HashTagViewModel.
        return when (index) {
            // The adapters are chained in row order: header rows first, then the feed cells, then
            // the footer.
            0 -> ConcatAdapter(
                activity.adapterConfig.value,
                activity.headerAdapter.value,
                activity.feedAdapter(),
                activity.footerAdapter.value,
            )
            1 -> HashTagVideoListUpdater(activity)
            2 -> HashTagFeedGridAdapter(activity, null)
            3 -> HashTagGridLayoutManager(activity.applicationContext, activity.spanCount.value)
            4 -> activity.hashTagViewModel().dispatch(GetFeeds.INSTANCE)
            // The trigger gets a provider with index 4, so each time it invokes that provider,
            // GetFeeds is dispatched to the view model.
            5 -> ScrollPageTrigger(activity.spanCount.value, HashTagDependencyProvider(activity, 4))
            6 -> module(moduleDeclaration = c2.ScopeIdLambda(activity.scopeId, 11))
            else -> (activity.getKoinScope().get<FeedViewModel>(named(activity.scopeId), null) as HashTagViewModel)
        }
    }
}
