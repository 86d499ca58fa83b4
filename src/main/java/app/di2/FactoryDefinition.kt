/*
 * Creates objects for Koin. Each instance holds one fixed index, and invoking it with a scope and
 * a parameter holder builds the class chosen by that index, taking each constructor argument from
 * the scope. The companion object creates one shared instance for each index from 0 to 29, so
 * module code can pass these as factory lambdas without allocating new ones. Several classes are
 * renamed by import aliases, so the name written in a branch can differ from the class actually
 * built.
 */
package app.di2

import app.feed.FeedReplyUseCase
import app.feed.LikedProfilesFlow
import app.feed.TaggedProfilesFlow
import app.feed.FeedViewTimeUseCase
import app.paging.GetPublicFeedsUseCase
import app.paging.LikedFeedFlow as GetProfilePostsUseCase
import app.paging.PrivateFeedFlow as GetProfileFeedsUseCase
import app.paging.HashTagFeedFlow as GetSearchFeedsUseCase
import app.sound.SoundCategoriesFlow
import app.sound.SoundsByCategoryFlow
import app.sound.SoundSearchUseCase as SoundPopularFlow
import app.sound.SoundWaveformRepository
import app.sound.WaveformBuilder as SoundCacheFlow
import app.sound.SaveSoundToLocalUseCase as SoundTagFlow
import app.profile.follow.GetFeedPageAction
import app.profile.follow.ReportProfileUseCase as ReportUseCase
import profile.LoginViewModel2
import app.profile.follow.GetFeedUrlUseCase
import app.recommend2.RecommendUserFlow
import app.continuations.DeleteFeedUseCase
import app.continuations.LikeFeedUseCase
import app.continuations.UnLikeFeedUseCase
import app.continuations.GetFeedListByIdUseCase as GetFeedUseCase
import app.continuations.GetRecentListUseCase as GetFeedDetailUseCase
import app.continuations.GetRecommendListUseCase as GetFeedRepliesUseCase
import app.continuations.GetFollowListUseCase as GetFeedSummaryUseCase
import kotlin.jvm.internal.Lambda
import entry.MqEntryUseCase
import app.dispatch3.ReplyDeleteFlow as ReplyFlow
import feedmedia.GetFeedHeaderUseCase
import feedmedia.GetFeedMediaUseCase
import org.koin.android.ext.koin.androidContext
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

// Koin factory definitions selected by index; every index past 28 builds GetSearchFeedsUseCase.
class FactoryDefinition(val index: Int) : Lambda<Any>(2), Function2<Scope, ParametersHolder, Any> {
    /**
     * The parameter holder is never read. Every argument comes from scope.get(), and Koin infers
     * its type from the matching constructor parameter. Each of those types must already be
     * declared, or resolution fails when the object is built. Negative indices also fall through
     * to the else branch.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): Any = when (index) {
        0 -> SoundCategoriesFlow(scope.get())
        1 -> SoundsByCategoryFlow(scope.get())
        2 -> SoundPopularFlow(scope.get())
        3 -> SoundWaveformRepository(scope.get(), scope.get())
        // This branch needs the Android Context given to Koin at startup, plus one resolved
        // dependency.
        4 -> SoundTagFlow(scope.androidContext(), scope.get())
        5 -> SoundCacheFlow(scope.get())
        // This branch and index 21 build with no dependencies, so they never touch the scope.
        6 -> MqEntryUseCase()
        7 -> GetPublicFeedsUseCase(scope.get())
        // GetProfilePostsUseCase is an import alias, so this branch builds
        // app.paging.LikedFeedFlow. Likewise index 9 builds PrivateFeedFlow, and the else branch
        // builds HashTagFeedFlow.
        8 -> GetProfilePostsUseCase(scope.get())
        9 -> GetProfileFeedsUseCase(scope.get())
        10 -> LikedProfilesFlow(scope.get(), scope.get())
        // Indices 11 and 23 to 26 also use aliases of app.continuations classes. For example,
        // GetFeedUseCase here is GetFeedListByIdUseCase.
        11 -> GetFeedUseCase(scope.get())
        12 -> ReplyFlow(scope.get())
        13 -> DeleteFeedUseCase(scope.get(), scope.get())
        14 -> TaggedProfilesFlow(scope.get())
        15 -> GetFeedPageAction(scope.get())
        16 -> ReportUseCase(scope.get())
        17 -> LoginViewModel2(scope.get())
        18 -> FeedReplyUseCase(scope.get(), scope.get())
        19 -> LikeFeedUseCase(scope.get(), scope.get())
        20 -> UnLikeFeedUseCase(scope.get(), scope.get())
        21 -> GetFeedUrlUseCase()
        // This is the only branch that resolves three dependencies from the scope.
        22 -> FeedViewTimeUseCase(scope.get(), scope.get(), scope.get())
        23 -> GetFeedDetailUseCase(scope.get())
        24 -> RecommendUserFlow(scope.get())
        25 -> GetFeedRepliesUseCase(scope.get())
        26 -> GetFeedSummaryUseCase(scope.get())
        27 -> GetFeedHeaderUseCase(scope.get())
        28 -> GetFeedMediaUseCase(scope.get())
        else -> GetSearchFeedsUseCase(scope.get())
    }

    /**
     * Field names do not decide what gets built; only the index does. For example, veUserFactory
     * holds index 0 and so builds SoundCategoriesFlow.
     */
    companion object {
        @JvmField val veUserFactory = FactoryDefinition(0)
        @JvmField val veSessionFactory = FactoryDefinition(1)
        @JvmField val veTokenFactory = FactoryDefinition(2)
        @JvmField val settingsFactory = FactoryDefinition(3)
        @JvmField val contextRepoFactory = FactoryDefinition(4)
        @JvmField val prefsFactory = FactoryDefinition(5)
        @JvmField val mqEntryFactory = FactoryDefinition(6)
        @JvmField val profileLoaderFactory = FactoryDefinition(7)
        @JvmField val profileCacheFactory = FactoryDefinition(8)
        @JvmField val profileFetchFactory = FactoryDefinition(9)
        @JvmField val feedItemFactory = FactoryDefinition(10)
        @JvmField val feedListFactory = FactoryDefinition(11)
        @JvmField val replyFactory = FactoryDefinition(12)
        @JvmField val feedReplyFactory = FactoryDefinition(13)
        @JvmField val feedHeaderFactory = FactoryDefinition(14)
        @JvmField val profileViewFactory = FactoryDefinition(15)
        @JvmField val vocFactory = FactoryDefinition(16)
        @JvmField val vocListFactory = FactoryDefinition(17)
        @JvmField val feedSummaryFactory = FactoryDefinition(18)
        @JvmField val feedDetailFactory = FactoryDefinition(19)
        @JvmField val feedRepliesFactory = FactoryDefinition(20)
        @JvmField val emptyStateFactory = FactoryDefinition(21)
        @JvmField val feedRankedFactory = FactoryDefinition(22)
        @JvmField val feedSearchFactory = FactoryDefinition(23)
        @JvmField val recommendFactory = FactoryDefinition(24)
        @JvmField val feedBookmarkFactory = FactoryDefinition(25)
        @JvmField val feedLikeFactory = FactoryDefinition(26)
        @JvmField val feedMediaFactory = FactoryDefinition(27)
        @JvmField val feedPostFactory = FactoryDefinition(28)
        /**
         * Index 29 is the first value past the last numbered branch, so this instance builds
         * through the else branch.
         */
        @JvmField val feedDefaultFactory = FactoryDefinition(29)
    }
}
