/*
 * Shows a paged list of videos on top of VideoFeedFragment. readArguments fetches a FeedViewModel
 * from the Koin scope named by the "scopeName" argument. observeFlowsIfReady closes the activity
 * if that lookup left the view model unset; otherwise it observes its events, starts loadFeeds and
 * a lifecycle collector. observeFlows hooks the pager to the FeedPagerAdapter and page callback,
 * and setupViewModel wires the click handlers and the animated counter. Vote, profile, sound and
 * hashtag actions are posted as fragment results under "VideoListFragment_Action", with the kind
 * of action stored under the same key in the bundle. setCurrentItem writes the current position
 * and feed id back into the arguments.
 */
package io.ixteto.ui.v2.feed.other_video_list

import android.os.Bundle
import android.view.animation.AccelerateDecelerateInterpolator
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.os.bundleOf
import androidx.viewpager2.widget.ViewPager2
import app.binding.ViewerPagerBinding
import delegates.bundleArgument
import extensions.formatPostDate
import extensions.setOnSafeClickListener
import com.bumptech.glide.setOnSingleClickListener
import io.ixteto.ui.v2.feed.other_video_list.VideoFeedFragment as FeedFragment
import app.feed.action.FeedViewModel
import fragmentresult.sendFragmentResult
import extensions.observeEvents
import fragmentext.viewLifecycleScope
import io.ixteto.core.data.model.feed.FeedEntity
import io.ixteto.core.data.model.feed.HashtagEntity
import io.ixteto.core.data.model.feed.SoundEntity
import io.ixteto.th.R
import io.ixteto.util.customview.rolling.strategy.Direction
import kotlinx.coroutines.launch
import app.loader.ModuleLoaderBase
import timber.log.Timber
import org.koin.android.ext.android.getKoin
import org.koin.android.ext.android.inject
import org.koin.core.qualifier.named
import pager.FeedPagerAdapter
import player.PlayerController
import app.cookie.CookieLocalRepo as FeedRepositoryImpl
import app.video.list.VideoListActivity
import app.feed.videolist.LifecycleStateCollector
import app.feed.videolist.VideoListArgumentProvider
import app.feed.videolist.VideoListClickHandler
import views.addRawLottieAnimation

class VideoListFragment : FeedFragment<ViewerPagerBinding>() {

    override val shouldShowHeader: Boolean = true
    override val shouldRetainOnDestroy: Boolean = true

    /**
     * Read from VideoListArgumentProvider with argument 1 on first access; a value that is not a
     * Boolean throws ClassCastException there.
     */
    val replyAllowed: Boolean by lazy { VideoListArgumentProvider(this, 1)() as Boolean }

    /**
     * requireArguments throws IllegalStateException when the fragment has no arguments; a missing
     * key becomes "", which is then used as the scope qualifier.
     */
    private val scopeName: String by lazy { requireArguments().getString("scopeName").orEmpty() }

    /**
     * Both missing arguments and a missing key give 0; setCurrentItem keeps the "id" entry
     * current.
     */
    private val feedId: Int by lazy { arguments?.getInt("id") ?: 0 }

    /**
     * Defaults to false; setupViewModel writes false under the same key after the shimmer has been
     * shown once.
     */
    private val showShimmer: Boolean by bundleArgument("VideoListFragment_Shimmer") { false }

    val isScrolled: Boolean by bundleArgument("scrolled") { false }

    /** The video the opening screen asked to start on (its intent's "position"). */
    val mainSection: Lazy<Int> = lazy { VideoListArgumentProvider(this, 3)() as Int }

    override val playerController: PlayerController by inject()

    override lateinit var viewModel: FeedViewModel

    /**
     * Created on first use with this fragment and attached to the pager in observeFlows.
     */
    override val feedList: FeedPagerAdapter by lazy { FeedPagerAdapter(this) }

    override val viewPager: ViewPager2 get() {
        return binding.viewPager
    }

    override fun observeFlows() {
        // The cast throws ClassCastException when the view model's repository is any other type.
        playerController.setCachingCookie((viewModel.feedRepository as FeedRepositoryImpl).cachingCookie)
        // Init ViewPager2
        val pager = binding.viewPager
        // Keeps two pages on each side of the current one laid out, so nearby videos are ready
        // before they are swiped to.
        pager.offscreenPageLimit = 2
        pager.adapter = feedList
        // Unregistering first keeps repeated observeFlows calls from adding the same callback
        // twice.
        pager.unregisterOnPageChangeCallback(pageChangeCallback)
        pager.registerOnPageChangeCallback(pageChangeCallback)

        // Start booster animation - if enabled
        if (adClientProvider.isBoosterEnabled()) {
            binding.boosterAnimation.addRawLottieAnimation(R.raw.booster)
        }
    }

    override fun getLayoutId(): Int = R.layout.layout_other_video

    /**
     * Sends nicknameId as "candidate_id", rank as "candidate_profile_id" and position as
     * "feed_id"; the listener reads these keys.
     */
    override fun onItemSelected(nickname: String, nicknameId: Int, rank: Int, position: Int) {
        bundleOf(
            Pair("VideoListFragment_Action", "VideoListFragment_Vote"),
            Pair("candidate_id", nicknameId),
            Pair("candidate_profile_id", rank),
            Pair("nickname", nickname),
            Pair("feed_id", position)
        ).sendFragmentResult(this, "VideoListFragment_Action")
    }

    override fun onPositionChanged(position: Int) {
        // The position argument is sent under "id"; after the result is posted,
        // VideoListClickHandler with argument 2 runs against the root view.
        bundleOf(Pair("VideoListFragment_Action", "VideoListFragment_OpenProfile"), Pair("id", position))
            .sendFragmentResult(this, "VideoListFragment_Action")
        VideoListClickHandler(this, 2).invoke(binding.root)
    }

    override fun onSoundSelected(sound : SoundEntity) {
        bundleOf(Pair("VideoListFragment_Action", "VideoListFragment_OpenSound"), Pair("data", sound))
            .sendFragmentResult(this, "VideoListFragment_Action")

    }

    override fun onHashtagSelected(hashtagEntity: HashtagEntity) {
        bundleOf(Pair("VideoListFragment_Action", "VideoListFragment_OpenHashtag"), Pair("data", hashtagEntity))
            .sendFragmentResult(this, "VideoListFragment_Action")

    }

    override fun setCurrentItem(index: Int, serused: Boolean) {
        super.setCurrentItem(index, serused)
        // A fragment created without arguments gets an empty Bundle, so the position can always be
        // stored.
        if (arguments == null) {
            arguments = Bundle()
        }
        arguments?.putInt("position", index)
        // Bounds check before itemAt. With 5 items, index 5 still stores "position" 5 but leaves
        // the previous "id" unchanged.
        if (index >= 0 && index < feedList.itemCount) {
            arguments?.putInt("id", feedList.itemAt(index).id)
        }
    }

    override fun onFeedSelected(feedEntity: FeedEntity) {
        // Vote-mode videos hide both the use-sound and reply buttons and skip the rest.
        if (feedEntity.isVoteMode) {
            val binding = binding
            binding.setShowUseSound(false)
            binding.setShowReply(false)
            return
        }
        val host = activity as? VideoListActivity
        // On the profile video screen only the post date is refreshed; the use-sound and reply
        // flags keep whatever was last set.
        if (host != null && host.getScreenName() == "VIDEO_SCREEN_PROFILE") {
            binding.postDate = formatPostDate(requireContext(), feedEntity.registerDateTime, serverClock.now())
            return
        }
        val binding = binding
        // Shown only for a sound whose type is not "NONE"; a null sound hides the button.
        binding.setShowUseSound(feedEntity.sound != null && feedEntity.sound?.type != "NONE")
        binding.setShowReply(feedEntity.isAllowReply)
    }

    /**
     * On a failed lookup the error is logged, the activity is finished and false is returned,
     * leaving viewModel unset for the check in observeFlowsIfReady.
     */
    override fun readArguments(): Boolean = try {
        val qualifier = named(scopeName)
        viewModel = scope.get(qualifier)
        true
    } catch (e: Exception) {
        Timber.tag("VideoListVMInit").e(e)
        activity?.finish()
        false
    }

    override fun setupViewModel(savedInstanceState: Bundle?) {
        super.setupViewModel(savedInstanceState)
        // Show the shimmer once, then clear the flag in the arguments
        if (showShimmer) {
            arguments?.putBoolean("VideoListFragment_Shimmer", false)
            try {
                binding.setShowShimmer(true)
            } catch (e: Exception) {
                // Ignored
            }
        }
        // The player follows the view's lifecycle rather than the fragment's.
        playerController.attachLifecycleOwner(viewLifecycleOwner)
        val binding = binding
        binding.ivBack.setOnSingleClickListener(action = VideoListClickHandler(this, 0))
        binding.viewPointsTouch.setOnSafeClickListener { onPointsClicked() }
        binding.tvReply.setOnSingleClickListener { onReplyClicked() }
        binding.tvUseSound.setOnSingleClickListener { onUseSoundClicked() }
        val direction = Direction.SCROLL_UP
        val scrollUpInAni = ModuleLoaderBase.getDefault()
        // The counter gets its character strategy and interpolator before start(), so the first
        // animation already uses them.
        binding.counter.apply {
            setCharStrategy(scrollUpInAni)
            setAnimationInterpolator(AccelerateDecelerateInterpolator())
            start()
        }
    }

    override fun observeFlowsIfReady() {
        // Guards against readArguments having failed; touching an unset lateinit viewModel would
        // throw.
        if (!::viewModel.isInitialized) {
            activity?.finish()
            return
        }
        super.observeFlowsIfReady()
        observeEvents(viewModel.events)
        viewLifecycleScope.launch {
            viewModel.loadFeeds()
        }
        viewLifecycleScope.launch(block = LifecycleStateCollector(this))
    }

    override fun onInitFailed() {
        activity?.finish()
    }

    /** Goes to the video at [index] (the list's first jump, once its videos arrive). */
    fun selectItem(index: Int, smooth: Boolean) = setCurrentItem(index, smooth)

    override fun setTopMargin(topMargin: Int) {
        val viewPointsTouch = binding.viewPointsTouch
        // The cast assumes a ConstraintLayout parent. Example: topMargin 48 gives margins (0, 48,
        // 0, 0), replacing any left, right or bottom margin with 0. Assigning layoutParams back
        // requests a new layout.
        val params = viewPointsTouch.layoutParams as ConstraintLayout.LayoutParams
        params.setMargins(0, topMargin, 0, 0)
        viewPointsTouch.layoutParams = params
    }

}
