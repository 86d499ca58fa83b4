/*
 * Supplies one object per construction index: the concatenated feed and home adapter, the creator
 * adapter, the home adapter, the feed video adapter, or the FollowFeedViewModel from the Koin
 * scope. Index 2 instead dispatches OpenRecommendEvent and returns Unit.
 */
package app.home2

import androidx.recyclerview.widget.ConcatAdapter
import app.tagging.CreatorAdapter
import app.tagging.HomeAdapter
import app.feed9.FeedVideoAdapter
import org.koin.android.ext.android.getKoinScope

class ServiceProviderLambda(private val viewModel: FollowingFragment, private val viewLambda: Int) : Function0<Any?> {
    override fun invoke(): Any? {
        return when (viewLambda) {
            // The feed adapter comes first, so home items start at position
            // feedAdapter().itemCount, the position ContentEventHandler checks.
            0 -> ConcatAdapter(viewModel.feedAdapter(), viewModel.homeAdapterLazy.value as HomeAdapter)
            1 -> CreatorAdapter(viewModel.playerManager().cacheDataSourceFactory, viewModel)
            2 -> {
                (viewModel.followViewModelLazy.value as FollowViewModel).dispatch(OpenRecommendEvent.INSTANCE)
                Unit
            }
            // The home adapter receives an index-2 instance of this class, which it can call to
            // dispatch OpenRecommendEvent.
            3 -> HomeAdapter(
                viewModel.creatorAdapterLazy.value as CreatorAdapter,
                ContentEventHandler(viewModel, 0),
                ContentEventHandler(viewModel, 1),
                ServiceProviderLambda(viewModel, 2),
            )
            4 -> FeedVideoAdapter(
                viewModel.playerManager().cacheDataSourceFactory,
                viewModel,
                ScrollableHandler(viewModel, 0),
                ContentEventHandler(viewModel, 2),
            )
            else -> viewModel.getKoinScope().get<FollowFeedViewModel>(null, null) as FollowFeedViewModel
        }
    }
}
