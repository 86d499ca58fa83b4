/*
 * Base fragment for swipeable video feed screens: each subclass supplies the adapter, the shared
 * player, the view model and the pager, and this class connects them. While the screen is started
 * it collects the view model's state and its share effects. It turns results from the child "more"
 * and report dialogs into view model actions. setCurrentItem is the selection path: it may request
 * more feeds, pauses the previous page's holder, then attaches the single player to the new page's
 * holder. The player is paused and rewound on pause, resumed on resume, and released when the
 * scope closes, while holder clicks are forwarded to the page on screen.
 */
package app.feed2

import android.Manifest
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.os.Parcelable

import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.adapter.FeedPageChangeCallback
import androidx.viewpager2.widget.ViewPager2

import app.analytics3.SocialEvent
import app.banner.AutoScrollBannerCoroutine
import app.banner.BannerHost
import app.main.ui.BaseScopeFragment
import androidx.lifecycle.lifecycleScope
import app.crashlytics.CrashReporter
import app.ui.dialog.DialogHelper
import extensions.launchActivity
import app.feed.action.BlockFeed
import app.feed.action.DeleteFeed
import app.feed.action.DownloadFeed
import app.feed.action.FeedViewModel
import app.feed.action.GetFeeds
import app.feed.action.LikeFeed
import app.feed.action.UnLikeFeed
import app.feed.action.ShareAction
import app.feed.action.ShareFeed
import app.feed.action.ShowShareUrl
import app.home.EffectCollector
import app.feed9.FeedVideoAdapter as FeedAdapter
import app.feed.listener.FeedListener
import feedlistener.FeedPageListener
import app.feed.ui.FeedMenus as LazyValues
import app.player.PlayerMarker as PlaybackHolder
import app.player.VideoPlayer
import app.dialog.PositivePalette
import app.feed.action.FeedAction

import io.ixteto.core.data.model.feed.FeedEntity
import io.ixteto.core.data.model.feed.HashtagEntity
import io.ixteto.core.data.model.feed.SoundEntity
import io.ixteto.ui.v2.videogrid.hashtag.HashTagVideoGridActivity

import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.launch

import com.bumptech.glide.NavigationHelpers

import com.google.android.exoplayer2.BasePlayer
import com.google.android.exoplayer2.ExoPlayer

import app.binding.VideoFeedBindingBase
import app.feed.action.Refresh
import app.feed.action.UnBlockFeed
import app.feed.action.UnFollowProfile
import app.feed7.FeedActionHandler
import app.feed7.FeedItemViewHolder
import app.feed7.HashtagMatcher
import io.ixteto.core.data.model.ScreenName

abstract class FeedFragment<B : ViewDataBinding> : BaseScopeFragment<B>(), FeedPageListener, FeedListener, BannerHost  {

    abstract val feedList: FeedAdapter

    /**
     * One player shared by all pages; bindCurrentItem attaches it to one holder at a time, and
     * onCloseScope releases it.
     */
    abstract val presenter: VideoPlayer

    abstract val viewModel: FeedViewModel

    abstract val viewPager: ViewPager2

    /**
     * Id of the feed last selected by setCurrentItem, starting at 0; a repeat selection of the
     * same id is skipped unless it is smooth.
     */
    var currentFeedId = 0

    /**
     * Built with this fragment and 3, and exposed to subclasses through attachPagerCallback.
     */
    val pagerAdapter = FeedPageChangeCallback(this, 3)

    /**
     * Banner coroutine started after a feed is blocked; it is cancelled before each relaunch so
     * only one runs at a time.
     */
    var loadJob: Job? = null

    /**
     * The feed waiting for the storage permission answer; it is set just before the request and
     * cleared by handlePermissionResult.
     */
    var pendingDownloadEntity: FeedEntity? = null

    /**
     * Registered as a property initializer, because the activity result API requires registration
     * before the fragment is created.
     */
    val permissionLauncher = registerForActivityResult(ActivityResultContracts.RequestPermission(), ::handlePermissionResult)

    /**
     * On a grant it downloads the pending feed, and does nothing if none is set; on a denial it
     * shows the "Files and media" dialog. Either way the pending feed is cleared, so a later
     * answer cannot download a stale one.
     */
    private fun handlePermissionResult(granted: Boolean) {
        if (granted) {
            val entity = pendingDownloadEntity ?: return
            viewModel.dispatch(DownloadFeed(entity))
        } else {
            DialogHelper.createDialog(requireActivity(), "Files and media", firstButtonType = PositivePalette).show()
        }
        pendingDownloadEntity = null
    }

    /**
     * Each collector runs inside repeatOnLifecycle(STARTED), so collection is cancelled when the
     * screen stops and restarts when it starts again.
     */
    override fun observeFlows() {
        super.observeFlows()
        lifecycleScope.launch {
            this@FeedFragment.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.stateFlowImpl.collect(StateCollector(1, this@FeedFragment))
            }
        }
        // The feed view model's effects (a share link) while the screen is started; the list screens' view models
        // send their own effects on the same flow.
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                // Only ShareAction effects reach the collector; other effect types are dropped
                // here.
                viewModel.effectFlow.filterIsInstance<ShareAction>().collect(EffectCollector(1, this@FeedFragment))
            }
        }
    }

    /** A share link of a feed (ShowShareUrl) opens the system's share sheet with the link. */
    fun handleFeedVMEffect(effect: ShareAction) {
        if (effect is ShowShareUrl) NavigationHelpers.share(this, null, effect.url)
    }

    /**
     * Passing this fragment as the lifecycle owner means results are delivered only while it is at
     * least started, and the listeners are removed when it is destroyed.
     */
    final override fun onCreateBinding() {
        childFragmentManager.setFragmentResultListener("report_result", this) { requestKey, data ->
            onFragmentResult(data, requestKey)
        }
        childFragmentManager.setFragmentResultListener("feed_more_result", this) { requestKey, data ->
            onFragmentResult(data, requestKey)
        }
    }

    /**
     * Both request keys arrive here. For "feed_more_result", the option string picks the action
     * for the parcelled feed. For "report_result", a TYPE_FEED report blocks the feed.
     */
    fun onFragmentResult(data: Bundle, requestKey: String) {
        if (requestKey == "feed_more_result") {
            val option = data.getString("option")
             // On API 33 and above the typed getParcelable is used; below that, the untyped call
             // is safe-cast, so a value of another type becomes null.
             val entity = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                data.getParcelable("feed", FeedEntity::class.java)
            } else {
                @Suppress("DEPRECATION")
                data.getParcelable<Parcelable>("feed") as? FeedEntity
            }
            // If the feed or the option is missing, the result is ignored, and an unknown option
            // matches no branch.
            if (entity != null && option != null) {
                when (option) {
                    "feed_more_report" -> {
                        LazyValues.reportFeed(this@FeedFragment, entity)
                    }
                    "feed_more_share" -> {
                        LazyValues.shareFeed(this@FeedFragment, entity)
                        // The ShareFeed dispatch is the block handed to runIfLoggedIn with the
                        // "SHARE" key, after the share menu is shown.
                        NavigationHelpers.runIfLoggedIn(this, userId, "SHARE") {
                            viewModel.dispatch(ShareFeed(entity, userId))
                        }
                    }
                    "feed_more_delete" -> {
                        viewModel.dispatch(DeleteFeed(entity))
                    }
                    "feed_more_download" -> {
                        // From API 33 the download is dispatched without a permission check. Below
                        // that, WRITE_EXTERNAL_STORAGE is checked; if it is not granted, the feed
                        // is parked and the request is launched, and handlePermissionResult
                        // finishes the download.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                            viewModel.dispatch(DownloadFeed(entity))
                        } else {
                            if (ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                                viewModel.dispatch(DownloadFeed(entity))
                            } else {
                                pendingDownloadEntity = entity
                                permissionLauncher.launch(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                            }
                        }
                    }
                }
            }

        } else if (requestKey == "report_result") {
            // A missing TYPE reads as "" and a missing ID as 0; only "TYPE_FEED" acts, by blocking
            // that id and restarting the banner coroutine.
            val type = data.getString("TYPE", "")
            val targetId = data.getInt("ID", 0)
            when (type) {
                "TYPE_FEED" -> {
                    viewModel.dispatch(BlockFeed(targetId))

                    loadJob?.cancel()
                    loadJob = lifecycleScope
                        .launch(block = AutoScrollBannerCoroutine(this@FeedFragment))
                }
            }
        }
    }


    /**
     * The player is paused, its job cancelled and rewound to 0 before super, so the video starts
     * from the beginning when the screen resumes.
     */
    override fun onPause() {
        val playback = presenter
        (playback.player() as BasePlayer).pause()
        playback.job?.cancel()
        (playback.player() as BasePlayer).seekTo(0L)
        super.onPause()
    }

    /**
     * playWhenReady is set to true before activate, after super.onResume.
     */
    override fun onResume() {
        super.onResume()
        val playback = presenter
        (playback.player() as ExoPlayer).setPlayWhenReady(true)
        playback.activate()
    }

    /**
     * After release the ExoPlayer cannot play again, so this must be the last use of presenter's
     * player.
     */
    final override fun onCloseScope() {
        (presenter.player() as ExoPlayer).release()
    }

    override fun onFeedSelected(feedEntity: FeedEntity) {
    }

    override fun onHashtagSelected(hashtagEntity: HashtagEntity) {
        // The tapped hashtag's id and name go as extras to the hashtag video grid screen.
        launchActivity<HashTagVideoGridActivity> {
            putExtra("HASHTAG_ID", hashtagEntity.id)
            putExtra("HASHTAG_NAME", hashtagEntity.name)
        }

    }

    override fun onSoundSelected(sound: SoundEntity) {
        NavigationHelpers.openSound(this, sound, null, false)
    }

    fun onLikeClicked(feed: FeedEntity) {
        // The event is tracked before the login check, so it is recorded even when the dispatch
        // below does not run.
        lz.f0_2.trackEvent(SocialEvent(session.sessionId, feed.profile.id, feed.id, 9))
        NavigationHelpers.runIfLoggedIn(this, userId, "LIKE") {
            // This toggles the like: a feed with isLike true sends UnLikeFeed, otherwise LikeFeed.
            viewModel.dispatch(if (feed.isLike) UnLikeFeed(feed.id) else LikeFeed(feed.id))
        }

    }

    override fun onClear() {
    }

    /**
     * First, the next page may be requested. Then an out-of-range index returns, and a repeat of
     * the current feed id is skipped unless smooth. Otherwise the feed id and adapter index are
     * recorded, the previous page is paused, and the player is bound now or, when smooth, posted
     * to the pager. Any Throwable is reported under "FeedIssue" instead of being thrown.
     */
    open fun setCurrentItem(index: Int, smooth: Boolean) {
        val fragment = this

        val previousIndex = fragment.feedList.currentIndex

        // Request the next page when a long list is nearly scrolled through.
        if (fragment.feedList.size() >= 30 && fragment.feedList.size() - index < 5) {
            fragment.viewModel.dispatch(GetFeeds.INSTANCE)
        }


        try {
            if (index < 0 || index >= fragment.feedList.size()) {
                return
            }

            var feedId = fragment.feedList.itemAt(index).id

            if (fragment.currentFeedId != feedId || smooth) {
                fragment.currentFeedId = feedId

                fragment.feedList.currentIndex = index

                // A previousIndex of -1 means no page was current yet, so there is nothing to
                // pause.
                if (previousIndex != -1) {
                    fragment.pauseItem(previousIndex)
                }

                if (smooth == true) {
                    // A smooth scroll defers binding to the pager's message queue, so the holder
                    // at index has a chance to be laid out first.
                    fragment.viewPager.post { fragment.bindCurrentItem(index) }
                } else {
                    fragment.bindCurrentItem(index)
                }
            }

        } catch (e: Throwable) {
            CrashReporter.recordError("FeedIssue", e)
        }

    }

    /**
     * Finds the holder at position i in the pager's inner RecyclerView and pauses it only if it is
     * a PlaybackHolder. A page without a laid-out holder is skipped, and exceptions are swallowed.
     */
    fun pauseItem(i: Int) {
        val fragment = this

        try {
            val recyclerView = fragment.viewPager.getChildAt(DEFAULT_FLAG) as RecyclerView
            val feedHolderBase = recyclerView.findViewHolderForAdapterPosition(i)
            if (feedHolderBase is PlaybackHolder) {
                feedHolderBase.pause()
            }
        } catch (e: Exception) {
        }
    }

    /**
     * Binds the shared player to the holder at index. Playback starts only if playWhenReady is set
     * and the fragment is at least RESUMED, so binding while paused stays silent. When the holder
     * is missing, is not a PlaybackHolder or throws, bound is null and the player is cleared and
     * stopped.
     */
    fun bindCurrentItem(index: Int) {
        val fragment = this

        val bound = try {
            val recyclerView = fragment.viewPager.getChildAt(DEFAULT_FLAG) as RecyclerView
            val feedHolderBase = recyclerView.findViewHolderForAdapterPosition(index)
            if (feedHolderBase is PlaybackHolder) {
                feedHolderBase.bind(fragment.presenter)
                fragment.presenter.setPlaying((fragment.presenter.player() as ExoPlayer).getPlayWhenReady() &&
                    lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED))
                Unit
            } else {
                null
            }
        } catch (e: Exception) {
            null
        }

        if (bound == null) {
            fragment.presenter.setItem(null, null)
            fragment.presenter.setPlaying(false)
        }

    }

    override fun onItemSelected(nickname: String, voice: Int, gender: Int, mood: Int) {

    }

    open fun onItemChanged(position: Int) {

    }

    override fun onPositionChanged(position: Int) {
        NavigationHelpers.openProfile(this, position)
    }

    // What the feed screens override and the item holders call.

    /** The analytics page of this feed ("home_recomm", ...). */
    open val pageKey: String = ""

    val userId: String
        get() = pageKey

    /** A screen's second view model, when it has one. */
    open val mainViewModel: Any?
        get() = null

    /** The signed-in profile, for analytics. */
    val session: FeedSession
        get() = FeedSession(getUserRepository().getCachingProfileId())

    val analytics: FeedSession
        get() = session

    val shareScope: String
        get() = pageKey

    /** Sets up the pager and its adapter once the view is there. */
    open fun setup() {}

    open fun attachPager() {}

    open fun onFeedDisplayed() {}

    open fun onPageChanged(position: Int) {}

    open fun onTabReselected(): Boolean = false

    override fun onTabReselected(tabId: Int) {
        onTabReselected()
    }

    /**
     * setup runs before attachPager, and both run after super.onContentReady.
     */
    override fun onContentReady() {
        super.onContentReady()
        setup()
        attachPager()
    }

    val attachPagerCallback
        get() = pagerAdapter

    /** Pull to refresh: the list reloads from its first page. */
    open fun onRefresh() = viewModel.dispatch(Refresh.INSTANCE)

    override fun onBackPressed(): Boolean = false

    /** The source of the video on screen, for view-time reports. */
    fun currentSource(): String = pageKey

    /** The holder of the page on screen. */
    fun currentHolder(): FeedItemViewHolder? =
        (viewPager.getChildAt(DEFAULT_FLAG) as? RecyclerView)?.findViewHolderForAdapterPosition(feedList.currentIndex) as? FeedItemViewHolder

    /**
     * Builds a FeedActionHandler for the holder on screen with the given kind and sends it a click
     * on the holder's root view; it does nothing when there is no current holder.
     */
    private fun onCurrentHolder(kind: Int) {
        currentHolder()?.let { FeedActionHandler(it, kind).onClick(it.binding.root) }
    }

    override fun onLikeClick(holder: FeedItemViewHolder, binding: VideoFeedBindingBase) {
        onLikeClicked(holder.feed)
    }

    override fun onLikeVideo() {
        currentHolder()?.let { LazyValues.showLikedProfiles(this, it.feed) }
    }

    override fun onShowTagged() {
        currentHolder()?.let { LazyValues.showTaggedProfiles(this, it.feed) }
    }

    override fun onFollowUser() = onCurrentHolder(7)

    /**
     * Like onVoteClick, this ignores its arguments and acts on the holder on screen.
     */
    override fun onReplyClick(feed: FeedEntity) = onCurrentHolder(10)

    override fun onShareVideo() = onCurrentHolder(9)

    override fun onShowMore() = onCurrentHolder(6)

    override fun onOpenProfile(profileId: Int) = onPositionChanged(profileId)

    override fun onClickPlaySound() = onCurrentHolder(12)

    /**
     * Toggles play and pause on the shared player; the feed argument is not used.
     */
    override fun onClickContent(feed: FeedEntity) {
        val player = presenter.player
        if (player.isPlaying) player.pause() else player.play()
    }

    override fun onVoteClick(feed: FeedEntity, position: Int) = onCurrentHolder(2)

    override fun onOpenSetting() = onCurrentHolder(4)

    override fun onClickHashtag(hashtag: String) {
        // The hashtag is matched against the holder on screen; nothing happens when there is none.
        currentHolder()?.let { HashtagMatcher(it).invoke(hashtag) }
    }

    fun handleUnBlock(feedId: Int) {
        viewModel.dispatch(UnBlockFeed(feedId))
    }

    fun handleUnFollow(profileId: Int, isPublic: Boolean) {
        viewModel.dispatch(UnFollowProfile(profileId, isPublic))
    }

    companion object {

        // ViewPager2 keeps its pages in an inner RecyclerView at this child index.
        private const val DEFAULT_FLAG = 0
    }
}
