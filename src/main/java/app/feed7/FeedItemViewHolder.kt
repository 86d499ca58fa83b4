package app.feed7

import action.FeedViewAction
import android.text.SpannableString
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.RecyclerView.ViewHolder
import animation.LottieUpdateListener
import com.google.android.exoplayer2.source.MediaSource
import com.bumptech.glide.setOnSingleClickListener
import com.bumptech.glide.show
import app.binding.VideoFeedBinding
import app.binding.VideoFeedBindingBase
import app.format.NumberFormatter.formatCount
import app.feed2.FeedFragment
import io.ixteto.app.IxteToApp
import io.ixteto.core.data.model.ScreenName
import io.ixteto.core.data.model.feed.FeedEntity
import io.ixteto.th.R
import java.lang.ref.WeakReference
import app.feed.listener.FeedListener
import app.player.PlayerMarker
import app.player.TimerCallback
import app.player.VideoPlayer
import app.hls.HlsSegmentSource as PendingCallback
import span.HashtagSpan
import touch.TouchRegionProvider
import com.google.android.exoplayer2.upstream.cache.CacheDataSource.Factory
import app.video.list.VideoListActivity
import com.google.android.exoplayer2.offline.StreamKey
import feedlistener.FeedPageListener

class FeedItemViewHolder(
    val binding: VideoFeedBindingBase,
    val cacheStreamKeys: ArrayList<StreamKey>,
    val cacheDataSourceFactory: Factory,
    val listener: FeedPageListener,
    val onContentScrollableChanged: (Boolean) -> Unit,
    listenerAdapter: FeedListener?,
) : ViewHolder(binding.root), TouchRegionProvider, TimerCallback, PlayerMarker,
    View.OnLayoutChangeListener {
    // Feed entity
    lateinit var feed: FeedEntity

    // Video player
    var playerRef: WeakReference<VideoPlayer?>? = null

    var mediaSource: MediaSource? = null

    // Pending callback, cancelled when a player gets bound
    var pendingCallback: PendingCallback? = null

    /**
     * The lazy value is fixed at NO_POSITION and never changes.
     */
    val cachedIndex: Int by lazy { RecyclerView.NO_POSITION }

    //
    // Local implementation of video player listener
    //

    val playerListener: FeedPlayerListener = FeedPlayerListener(this)

    init {
        // Cancel button listener
        binding.blockedLayout.tvCancel.setOnSingleClickListener {
            listener.onClear()
        }

        // Like > listeners
        binding.tvLike.setOnSingleClickListener { listener.onLikeClick(this@FeedItemViewHolder, binding) }
        binding.tvLike1.setOnSingleClickListener { listener.onLikeVideo() }
        binding.interactionView.listener = this@FeedItemViewHolder

        // Tagged profiles > listener
        binding.sheetBinding.root.setOnSingleClickListener { listener.onShowTagged() }

        // Follow > listener
        binding.layoutFollowClick.setOnSingleClickListener { listener.onFollowUser() }

        // Reply
        binding.tvReply.setOnSingleClickListener { listener.onReplyClick(feed) }

        // Share
        binding.ivShare.setOnSingleClickListener { listener.onShareVideo() }

        // More > listener
        binding.ivMore.setOnSingleClickListener { listener.onShowMore() }

        // Nickname click: open author page
        binding.tvName.setOnSingleClickListener {
            listener.onOpenProfile(feed.profile.id)
        }
        binding.ivAvatar.setOnSingleClickListener { listener.onOpenProfile(feed.profile.id) } // the avatar too

        // Sound > listener
        binding.layoutSound.setOnSingleClickListener { listener.onClickPlaySound() }

        // Click layout
        binding.clickLayout.root.setOnSingleClickListener { listener.onClickContent(feed) }

        // Like animation listener
        binding.lottieLike.addAnimatorListener(
            LottieUpdateListener {
                binding.lottieLike.visibility = View.GONE
            },
        )

        binding.descriptionView.let { view ->
            view.addOnLayoutChangeListener(this)
        }

        // Build expandable description view
        binding.descriptionView.let { view ->
            view.stateListener = { onContentScrollableChanged(it) }
        }

        // Vote
        binding.tvVote.setOnSingleClickListener {
            listener.onVoteClick(feed, layoutPosition)
        }

        binding.notificationBinding.closeButton.setOnSingleClickListener {
            listener.onClear()
        }

        binding.notificationBinding.tvSetting.setOnSingleClickListener {
            listener.onOpenSetting()
        }
    }

    //
    // Description
    //

    /**
     * Helper: assign a hashtag callback for every hashtag span in the receiver
     */
    private fun CharSequence.assignHashtagCallback() {
        // Cast to spannable string
        val string = this as? SpannableString ?: return

        // Enumerate over the hashtag spans
        for (span in string.getSpans(0, string.length, HashtagSpan::class.java)) {
            // Route hashtag clicks to this holder
            span.setCallback(this@FeedItemViewHolder::handleClickHashtag)
        }
    }

    private fun handleClickHashtag(hashtag: String) {
        listener.onClickHashtag(hashtag)
    }

    /**
     * Bind a formatted description to an expandable textview (with hashtag support)
     */
    fun setDescription(description: CharSequence) {
        // Assign callback for hashtag spans
        description.assignHashtagCallback()

        // Setting visibility of layout
        val text = description.trim()
        // Whitespace-only descriptions hide the view, but the untrimmed text is still set.
        binding.descriptionView.visibility = if (text.isEmpty()) View.GONE else View.VISIBLE

        // Update the expandable text view
        binding.descriptionView.setExpandableText(description, null)
    }

    fun bindVoteState(feedEntity: FeedEntity) {
        // This cast throws if the binding is not a VideoFeedBinding.
        with(binding as VideoFeedBinding) {
            // A blank vote date, including an empty or whitespace string, means no vote date.
            hasVoteDate = !feedEntity.celPickVoteDate.isBlank()
        }
    }

    fun updateBlockedState(isBlocked: Boolean, isAdultContent: Boolean) {
        val isHidden: Boolean = isBlocked || isAdultContent

        // Halt the player, in case the video player is current bound
        if (playerRef?.get()?.isOwnedBy(this) == true) {
            playerRef?.get()?.let {
                if (isHidden) {
                    it.stopPlayback()
                }

                // Playback permission is set on every call, so clearing both flags re-enables a
                // player that an earlier hidden state disabled.
                it.setPlaybackAllowed(!isHidden)
            }
        }

        // Update blocked state visibility
        binding.blockedLayout.root.visibility = if (isBlocked) View.VISIBLE else View.GONE
        binding.notificationBinding.root.visibility = if (isAdultContent) View.VISIBLE else View.GONE
        // The "next" arrow is hidden on the last item; with an adapter of 5 items, position 4
        // satisfies 4 >= 5 - 1. With no adapter the bound is -1, so the arrow always shows.
        binding.notificationBinding.ivNext.visibility = if (bindingAdapterPosition >= (bindingAdapter?.itemCount ?: 0) - 1) {
            View.GONE
        } else {
            View.VISIBLE
        }
    }

    fun isFollowedByCurrentUser(feedEntity: FeedEntity): Boolean {
        if (feedEntity.profile.isFollowingRequest || feedEntity.profile.isFollowing) {
            return true
        } else {
            // The current user counts as followed on their own post; outside IxteToApp only the
            // follow flags decide.
            val app = binding.root.context.applicationContext as? IxteToApp
            if (app != null) {
                if (app.mainViewModel.getCachingProfileId() == feedEntity.profile.id) {
                    return true
                }
            }
        }

        return false
    }

    fun reportVideoProgress(currentPosition: Int) {
        // Collect the necessary parameters
        val feedEntity = feed
        val adapterPosition = layoutPosition
        // The reported time is capped at the entity's running time; a runningTime of -1 marks the
        // impression case handled below.
        val runningTime = Math.min(currentPosition, feedEntity.videoRunningTime)
        // This cast throws if the listener is not a FeedFragment.
        val listener = listener as FeedFragment<*>
        val screenView =
            when (listener.screenName) {
                ScreenName.HOME_RECOMMEND -> "HOME_RECOMMEND"
                ScreenName.HOME_FOLLOW -> "HOME_FOLLOW"
                else -> {
                    // Screens other than the two home tabs report "PROFILE" only inside a
                    // VideoListActivity whose screen name is the profile screen, otherwise
                    // "UNKNOWN".
                    val activity =
                        (listener.activity as? VideoListActivity)?.run {
                            if (this.getScreenName() == "VIDEO_SCREEN_PROFILE") {
                                this
                            } else {
                                null
                            }
                        }
                    if (activity != null) {
                        "PROFILE"
                    } else {
                        "UNKNOWN"
                    }
                }
            }

        // A running time of -1 produces no watch-time event; only the item at position 0 of the
        // recommended home feed may send one zero-elapsed impression.
        if (runningTime == -1) {
            if (adapterPosition == 0) {
                // Report the first impression of the recommended feed only once
                if (listener.screenName == ScreenName.HOME_RECOMMEND &&
                    listener.viewModel.isFirstImpression
                ) {
                    // The flag is cleared before dispatching, so the first impression is reported
                    // at most once per view model.
                    listener.viewModel.isFirstImpression = false
                    val feedViewAction =
                        FeedViewAction(
                            feedEntity = feedEntity,
                            elapsedTime = 0,
                            lastVideoSource = listener.currentSource(),
                            screenViewMode = screenView,
                        )
                    listener.viewModel.dispatch(feedViewAction)
                }
            }
        } else {
            // Report the watched time
            val feedViewAction =
                FeedViewAction(
                    feedEntity = feedEntity,
                    elapsedTime = runningTime,
                    lastVideoSource = listener.currentSource(),
                    screenViewMode = screenView,
                )
            listener.viewModel.dispatch(feedViewAction)
        }
    }

    /**
     * Helper: creates a playback animation at the indicated point
     */
    fun playLikeAnimation(
        x: Float,
        y: Float,
    ) {
        binding.lottieLike.run {
            cancelAnimation()
            // The animation is centred on the touch point; a 200-wide view tapped at x = 500 is
            // placed at x = 400.
            this.x = x - (width / 2)
            this.y = y - (height / 2)
            visibility = View.VISIBLE
            playAnimation()
        }
    }

    fun bind(data: FeedEntity) {
        // Set state variables
        binding.setLiked(data.isVoteMode)
        binding.setFollowed(data.isVoted)
        binding.setLoading(data.isLike)
        binding.setPlaceName(formatCount(data.likeCount))
        binding.setNickname(formatCount(data.replyCount))
        binding.setDisplayed(isFollowedByCurrentUser(data))
        // Only a changed content re-runs setDescription, so hashtag callbacks and description
        // visibility are rebuilt just when the text differs; feed must already be assigned, as
        // reading an unset lateinit throws.
        if (feed.content != data.content) {
            // Update the description
            setDescription(data.content)
        }

        bindVoteState(data)

        // Configure reply visibility
        binding.tvReply.visibility =
            if (data.isAllowReply && !data.isVoteMode) {
                View.VISIBLE
            } else {
                View.GONE
            }

        // Refresh the blocked and sensitive overlays when their state changed
        if (feed.isBlocked != data.isBlocked) {
            updateBlockedState(data.isBlocked, data.isSensitiveLocal)
        } else if (feed.isSensitiveLocal != data.isSensitiveLocal) {
            updateBlockedState(data.isBlocked, data.isSensitiveLocal)
        }

        // Remember the bound entity
        this.feed = data
    }

    //
    // Implementation of TimerCallback protocol
    //

    override fun onDurationChanged(durationMs: Long) {
        // Update the maximum duration value in the progress bar
        binding.progressBar.max = durationMs.toInt()
    }

    override fun onTimerFinished() {
        binding.ivHolder.show()

        // Reset the progress bar
        binding.progressBar.progress = 0
    }

    //
    // Player callbacks
    //

    override fun getMaxPosition(): Int {
        // No upper position limit is imposed for this holder.
        return Int.MAX_VALUE
    }

    override fun onPlayerReady(player: VideoPlayer) {
        // Cancel any existing player request
        pendingCallback?.cancel()

        // Bind the player to the view
        playerRef = WeakReference(player)

        // Reset the video player state
        player.reset()

        // Assign default video source
        val mediaSource1 = mediaSource
        // Without a media source the player is not attached or prepared, yet selection is still
        // reported below.
        if (mediaSource1 != null) {
            // Configure the local player listener
            player.addListener(playerListener, this)

            // Enable the video player
            with(binding.videoView) {
                // Attach video player to the texture view
                val textureView = this
                player.attachTextureView(textureView)

                // Set the player video source
                player.setMediaSource(mediaSource1)

                // Prepare the player for playing the current asset
                player.player.prepare()
            }

            // Stop playback when blocked
            if (feed.isBlocked) {
                player.stopPlayback()
            } else if (feed.isSensitiveLocal) {
                player.stopPlayback()
            }

            // Update blocked state
            player.setPlaybackAllowed(!feed.isBlocked && !feed.isSensitiveLocal)
        }

        binding.likeIndicator.isSelected = true

        // Track selection lifecycle
        listener.onFeedSelected(feed)
    }

    //
    // Implementation of TouchRegionProvider protocol
    //

    override fun getTouchRegions(): IntArray {
        // Track the location of the on-screen view
        val locationBuffer = IntArray(2)
        val array = arrayListOf<Int>()

        // Compute the center position of the 'Like' button
        binding.tvLike.getLocationOnScreen(locationBuffer)
        val likeCenterX: Int = locationBuffer[0] + binding.tvLike.width / 2
        // The like target Y is half of dp38 plus dp10 below the view's top on screen, rather than
        // its measured height.
        val likeCenterY: Int = locationBuffer[1] + (
                binding.root.context.resources.getDimension(R.dimen.dp38) / 2
                ).toInt() +
                binding.root.context.resources.getDimension(R.dimen.dp10).toInt()
        array.add(likeCenterX)
        array.add(likeCenterY)
        // Compute the center position of the 'Reply' button
        if (binding.tvReply.visibility == View.VISIBLE) {
            binding.tvReply.getLocationOnScreen(locationBuffer)
            // The reply X offset uses the like button's width, not the reply button's.
            val replyCenterX: Int = locationBuffer[0] + binding.tvLike.width / 2
            val replyCenterY: Int = locationBuffer[1] + (
                    binding.root.context.resources.getDimension(R.dimen.dp38) / 2
                    ).toInt()
            array.add(replyCenterX)
            array.add(replyCenterY)
        } else {
            array.add(0)
            array.add(0)
        }

        // Compute the center position of the touch target
        binding.touchTarget.getLocationOnScreen(locationBuffer)
        // The target centre uses the view's own bounds; a view spanning left 10 to right 110 on
        // screen x 300 gives 300 + 50 = 350.
        val targetCenterX: Int =
            locationBuffer[0] + (binding.touchTarget.right - binding.touchTarget.left) / 2
        val targetCenterY: Int =
            locationBuffer[1] + (binding.touchTarget.bottom - binding.touchTarget.top) / 2
        array.add(targetCenterX)
        array.add(targetCenterY)

        // Return the computed touch regions
        return array.toIntArray()
    }

    override fun onPlayerPaused() {
        // Report the last captured video position
        reportVideoProgress(playerRef?.get()?.player?.currentPosition?.toInt() ?: 0)
        binding.likeIndicator.isSelected = false
        // An expanded description is collapsed instantly on pause so the next play starts with it
        // collapsed.
        if (binding.descriptionView.expanded && binding.descriptionView.canExpand) {
            binding.descriptionView.animateCollapse(0L)
        }
    }

    override fun onPositionChanged(durationMs: Long) {
        // Update the playback position
        binding.progressBar.progress = durationMs.toInt()
    }

    //
    // Layout listener events
    //

    override fun onLayoutChange(
        v: View,
        left: Int,
        top: Int,
        right: Int,
        bottom: Int,
        oldLeft: Int,
        oldTop: Int,
        oldRight: Int,
        oldBottom: Int,
    ) {
        // Detach the layout change listener
        if (layoutPosition != 0) {
            binding.descriptionView.removeOnLayoutChangeListener(this)
        }

        // Notify the listener once the first item has been laid out
        if (layoutPosition == 0 && left + right + top + bottom > 0) {
            listener.onClear()
            binding.descriptionView.removeOnLayoutChangeListener(this)
        }
    }

    //
    // Members the adapter uses
    //

    /** How much the cover of a sensitive item is scaled down before it is blurred. */
    fun blurSampling(): Int = 4

    /** The description's scroll state; reset when the first item is rebound without a description. */
    val contentScrollState = ContentScrollState()

    /** Caches the first segments of this item's stream while it waits to be played. */
    suspend fun observePlayback() = playbackInitCoroutine()

    class ContentScrollState {
        var scrolled = false

        fun reset() {
            scrolled = false
        }
    }
}
