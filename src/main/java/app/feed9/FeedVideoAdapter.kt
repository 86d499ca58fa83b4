/*
 * Binds feed entities to video pages, optionally repeating the list without end. When looping with
 * a non-empty list, the count is Int.MAX_VALUE and each position wraps by modulo into the real
 * list, so getEntity, itemAt and onBindViewHolder agree on the entity for any position. A full
 * bind fills text, counts, images and badges. It then gives the holder an HLS media source and a
 * new pending task, and launches the holder's playback observation in the view tree's lifecycle
 * scope. Detaching cancels that task and the animations, and the closing members are what the feed
 * screens read.
 */
package app.feed9

import app.adapter.BaseBindingAdapter
import android.view.View
import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.offline.StreamKey
import com.google.android.exoplayer2.source.hls.HlsMediaSource
import com.google.android.exoplayer2.upstream.cache.CacheDataSource
import app.lambdas.SwitchFunction
import compat.ContextColors
import app.binding.VideoFeedBinding
import app.tagging.ItemDiffCallback
import effects.BlurTransform
import extensions.lifecycleCoroutineScope
import extensions.loadImage
import app.format.NumberFormatter
import io.ixteto.core.data.model.feed.FeedEntity
import io.ixteto.th.R
import kotlinx.coroutines.launch
import app.feed.listener.FeedListener
import app.hls.HlsSegmentSource as VideoPreloadTask
import app.feed2.FeedFragment
import app.home2.ScrollableHandler
import app.feed7.BitmapImageTarget
import app.feed7.FeedItemViewHolder
import java.util.ArrayList
import androidx.databinding.ViewDataBinding
import app.feed7.badgeImage
import app.feed7.badgeText
import app.feed7.follow
import app.feed7.isLoading
import app.feed7.ivAvatar
import app.feed7.like
import app.feed7.name
import app.feed7.nickname
import app.feed7.placeName
import app.feed7.song
import app.feed7.tvContent
import app.feed7.tvReply

class FeedVideoAdapter(
    private val cacheDataSourceFactory: CacheDataSource.Factory,
    private val loop: Boolean,
    private val listener: FeedFragment<*>,
    private val onContentScrollableChanged: (Boolean) -> Unit,
    private val contentCallback: FeedListener?,
    val onDoneSubmitData: (Int) -> Unit,
) : BaseBindingAdapter() {
    /**
     * Five ExoPlayer stream keys for period 0, group 0, tracks 0 to 4, handed to every view holder
     * this adapter creates.
     */
    private val streamKeys: ArrayList<StreamKey> = arrayListOf(
        StreamKey(0, 0, 0),
        StreamKey(0, 0, 1),
        StreamKey(0, 0, 2),
        StreamKey(0, 0, 3),
        StreamKey(0, 0, 4)
    )

    override fun layoutFor(viewType: Int): Int {
        return io.ixteto.th.R.layout.item_video
    }

    /**
     * The binding must be a VideoFeedBinding or the cast throws; each holder shares the adapter's
     * stream keys, cache factory, listener and callbacks.
     */
    override fun createViewHolder(binding: ViewDataBinding): RecyclerView.ViewHolder {
        return FeedItemViewHolder(binding as VideoFeedBinding, streamKeys, cacheDataSourceFactory, listener, onContentScrollableChanged, contentCallback)
    }

    /**
     * Every submit commits with onDataChanged as its callback, whatever runnable the caller
     * passes.
     */
    override fun submitList(data: List<Any>, runnable: Runnable?) {
        super.submitList(data, onDataChanged)
    }

    fun getEntity(i: Int): FeedEntity {
        // In loop mode the position wraps by the real list size: with 3 entities, position 7 gives
        // 7 % 3 = 1, the second entity; otherwise getItem reads the position as is.
        return (if (loop) differ.currentList[i % differ.currentList.size]!! else getItem(i)) as FeedEntity
    }

    override fun getItemCount(): Int {
        // Int.MAX_VALUE only when looping and the list has entries, so an empty looping list
        // reports the base count rather than an endless one.
        return if (this.loop && differ.currentList.isNotEmpty()) {
            Int.MAX_VALUE
        } else {
            super.getItemCount()
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, i: Int) {
        val holder2 = holder as FeedItemViewHolder
        val entity = getEntity(i)
        holder2.feed = entity
        val binding = holder2.binding
        binding.nickname.text = entity.profile.nickname
        val tags = entity.taldeRioCount
        val headerBinding = holder2.binding.sheetBinding
        // The tagged-user sheet shows only for a positive tag count outside vote mode, and its
        // text is formatted only in that case.
        headerBinding.root.visibility = if (tags > 0 && !entity.isVoteMode) View.VISIBLE else View.GONE
        if (headerBinding.root.visibility == View.VISIBLE) {
            headerBinding.textView.text = headerBinding.root.context.getString(R.string.feed_bottom_tagged_user, tags)
        }
        // The binding's isBlocked comes from the sound, true when it is missing or typed NONE; the
        // holder's blocked state uses the entity's isBlocked and isSensitiveLocal flags instead.
        binding.isBlocked = entity.sound == null || entity.sound?.type == "NONE"
        binding.tvReply.visibility = if (entity.isAllowReply && !entity.isVoteMode) View.VISIBLE else View.GONE
        holder2.updateBlockedState(entity.isBlocked, entity.isSensitiveLocal)
        binding.isLoading = entity.isVoteMode
        binding.like = entity.isLike
        binding.follow = entity.isVoted
        // Counts go through NumberFormatter.formatCount; the like count lands in placeName and the
        // reply count in name.
        binding.placeName = NumberFormatter.formatCount(entity.likeCount)
        binding.name = NumberFormatter.formatCount(entity.replyCount)
        holder2.setDescription(entity.content)
        holder2.bindVoteState(entity)
        // On the page at layout position 0 with hidden content text, the scroll state is reset and
        // the holder stops receiving that view's layout changes.
        if (binding.tvContent.visibility != View.VISIBLE && holder2.layoutPosition == 0) {
            holder2.contentScrollState.reset()
            binding.tvContent.removeOnLayoutChangeListener(holder2)
        }
        Glide.with(binding.root)
            .asBitmap()
            .load(entity.thumbnailUrl)
            .into(BitmapImageTarget(binding))
        // Sensitive entities get a blurred small thumbnail in the badge image (radius 25, sampling
        // from the holder); otherwise the view is cleared so a recycled holder does not keep an
        // earlier entity's image.
        if (holder2.feed.isSensitiveLocal) {
            val manager = Glide.with(binding.root)
            val context = binding.root.context
            val sampling = holder2.blurSampling()
            val blurRadius = 25
            manager.asBitmap()
                .transform(BlurTransform(context, blurRadius, sampling))
                .load(entity.smallThumbnailUrl)
                .into(holder2.binding.footerBinding.badgeImage)
        } else {
            val manager2 = Glide.with(binding.root)
            val imageView = holder2.binding.footerBinding.badgeImage
            manager2.clear(imageView)
        }
        binding.ivAvatar.loadImage(entity.profile.thumbnailUrl, ContextColors.getDrawable(binding.root.context, R.drawable.ic_profile_default))
        binding.website = entity.profile.type
        // Official sounds show their title and artist; any other sound shows the original-sound
        // label with the author's nickname.
        entity.sound?.let { sound ->
            if (sound.type == "OFFICIAL") {
                binding.badgeText = sound.title
                binding.song = sound.artist
            } else {
                binding.badgeText = binding.root.context.getString(R.string.original_sound)
                binding.song = holder2.feed.profile.nickname
            }
        }
        binding.setPrivate(holder2.isFollowedByCurrentUser(entity))
        // The item is marked as an HLS playlist and limited to the holder's stream keys; chunkless
        // preparation lets ExoPlayer prepare from the playlist without first loading media
        // segments.
        val withUri = MediaItem.Builder().setUri(entity.videoUrl)
        withUri.setMimeType("application/x-mpegURL")
        withUri.setStreamKeys(holder2.cacheStreamKeys)
        val mediaItem = withUri.build()
        HlsMediaSource.Factory(holder2.cacheDataSourceFactory).setAllowChunklessPreparation(true).createMediaSource(mediaItem).also { holder2.mediaSource = it }
        // The previous task is cancelled before its replacement, so a rebound holder keeps no task
        // for an old item.
        holder2.pendingCallback?.cancel()
        holder2.pendingCallback = VideoPreloadTask(mediaItem, holder2.cacheDataSourceFactory)
        // Starts the holder's work in the scope of the lifecycle that owns the list
        holder2.itemView.findViewTreeLifecycleOwner()?.let { owner ->
            owner.lifecycleCoroutineScope().launch {
                holder2.observePlayback()
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, i: Int, payloads: MutableList<Any>) {
        // No payload means a full bind; when the first payload is a FeedEntity only the holder's
        // bind runs, and any other payload changes nothing.
        if (payloads.isEmpty()) {
            onBindViewHolder(holder, i)
        } else if (payloads[0] is FeedEntity) {
            (holder as FeedItemViewHolder).bind(payloads[0] as FeedEntity)
        }
    }

    override fun onViewDetachedFromWindow(holder: RecyclerView.ViewHolder) {
        // Stops this holder's pending task and its like and comment animations once its page
        // leaves the window.
        if (holder is FeedItemViewHolder) {
            holder.pendingCallback?.cancel()
            holder.binding.likeAnimation.cancelAnimation()
            holder.binding.commentAnimation.cancelAnimation()
        }
    }

    override fun getItemFlow() = loadState

    private val onDataChanged = Runnable { SwitchFunction(this, 8).invoke() }
    private val loadState = ItemDiffCallback(1)

    var playingPosition = -1

    /**
     * Non-looping form with no content callback; the ScrollableHandler is passed where a (Boolean)
     * -> Unit is expected.
     */
    constructor(
        cacheDataSourceFactory: CacheDataSource.Factory,
        listener: FeedFragment<*>,
        onContentScrollableChanged: ScrollableHandler,
        onDoneSubmitData: (Int) -> Unit,
    ) : this(cacheDataSourceFactory, false, listener, onContentScrollableChanged, null, onDoneSubmitData)

    // What the feed screens read of their pager adapter (FeedFragment's feedList).

    @get:JvmName("differValue")
    val differ
        get() = getDiffer()

    /** The page that plays; -1 before the first. */
    var currentIndex: Int
        get() = playingPosition
        set(value) {
            playingPosition = value
        }

    /**
     * Real number of entities, unlike size(): with 3 entities in loop mode, pageCount is 3 while
     * size() is Int.MAX_VALUE.
     */
    val pageCount: Int
        get() = differ.currentList.size

    fun size(): Int = itemCount

    fun itemAt(index: Int): FeedEntity = getEntity(index)
}
