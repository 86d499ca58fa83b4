/*
 * Gives BaseFeedFragment a Koin module built for its scopeId and a view model lazily resolved from
 * that scope. Clicks turn a feed id into a list position.
 */
package ixlania

import analytics.trackEvent
import feed.BaseFeedFragment
import app.feed3.FeedViewModel
import followevents.ProfileUnfollowEvent
import org.koin.core.module.Module
import profileevents.ProfileEvent

class IxlaNiaFragment : BaseFeedFragment() {

    private val module: Module by lazy { ixlaNiaModule(scopeId) }

    private val ixlaNiaViewModel: IxlaNiaViewModel by lazy(ScopeLookupFunction(this))

    override fun getViewModel(): FeedViewModel {
        return ixlaNiaViewModel
    }

    override fun getModuleBuilder(): Module {
        return module
    }

    override fun onItemClick(feedId: Int) {
        val feedIndex = ixlaNiaViewModel.indexOfFeedId(feedId)
        // An unknown id gives a negative index, so there is no navigation, but both events below
        // are still tracked.
        if (feedIndex >= 0)
            launchPrivateVideoList(scopeId = scopeId, position = feedIndex, named = scopeId)

        trackEvent(ProfileEvent(ixlaNiaViewModel.authLocalRepo.cachingProfileId, feedId))
        trackEvent(ProfileUnfollowEvent(ixlaNiaViewModel.authRepo.cachingProfileId, feedId))
    }

}
