package app.feed7

import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import app.binding.NotificationBaseBinding
import app.binding.VideoFeedBinding
import app.binding.VideoFeedBindingBase
import com.airbnb.lottie.LottieAnimationView
import io.ixteto.th.R
import io.ixteto.ui.customview.FeedTouchView

// The feed item's views and state under the names that the holder and the adapter use
// (layout item_video and its includes video_blocked, video_sensitive).

/** An included part of the item, with the views the holder reads from it. */
class FeedItemPart(val root: View) {
    val tvCancel: View get() = root.findViewById(R.id.tvCancel)
    val closeButton: View get() = root.findViewById(R.id.btnWatch)
    val tvSetting: View get() = root.findViewById(R.id.tvSetting)
    val ivNext: View get() = root.findViewById(R.id.ivNext)
}

val VideoFeedBindingBase.blockedLayout: FeedItemPart
    get() = FeedItemPart(root.findViewById<View>(R.id.tvCancel).parent as View)

val VideoFeedBindingBase.notificationBinding: FeedItemPart
    get() = FeedItemPart(root.findViewById<View>(R.id.tvSetting).parent as View)

val VideoFeedBindingBase.clickLayout: FeedItemPart
    get() = FeedItemPart(root.findViewById(R.id.viewClick))

val VideoFeedBindingBase.interactionView: FeedTouchView get() = root.findViewById(R.id.viewClick)
val VideoFeedBindingBase.tvLike: TextView get() = root.findViewById(R.id.tvLike)
/** The like count under the like button (its tap shows who liked the video). */
val VideoFeedBindingBase.tvLike1: View get() = labelText
val VideoFeedBindingBase.tvReply: TextView get() = root.findViewById(R.id.tvReply)
val VideoFeedBindingBase.tvVote: View get() = root.findViewById(R.id.tvVote)
val VideoFeedBindingBase.layoutSound: View get() = root.findViewById(R.id.layoutSound)
val VideoFeedBindingBase.layoutFollowClick: View get() = root.findViewById(R.id.tvFollow)
val VideoFeedBindingBase.likeIndicator: View get() = root.findViewById(R.id.likeIndicator)
val VideoFeedBindingBase.touchTarget: View get() = root.findViewById(R.id.touchTarget)
val VideoFeedBindingBase.ivShare: ImageView get() = root.findViewById(R.id.ivShare)
val VideoFeedBindingBase.ivMore: ImageView get() = root.findViewById(R.id.ivMore)
val VideoFeedBindingBase.ivAvatar: ImageView get() = root.findViewById(R.id.ivAvatar)
val VideoFeedBindingBase.ivHolder: ImageView get() = root.findViewById(R.id.ivHolder)
val VideoFeedBindingBase.tvName: TextView get() = root.findViewById(R.id.tvName)
val VideoFeedBindingBase.nickname: TextView get() = tvName
val VideoFeedBindingBase.tvContent: View get() = root.findViewById(R.id.tvContent)
val VideoFeedBindingBase.progressBar: ProgressBar get() = root.findViewById(R.id.progressBar)
val VideoFeedBindingBase.lottieLike: LottieAnimationView get() = root.findViewById(R.id.lottieLike)
val VideoFeedBindingBase.lottieLoading: LottieAnimationView get() = root.findViewById(R.id.lottieLoading)

/** The blurred thumbnail of a sensitive item. */
val NotificationBaseBinding.badgeImage: ImageView get() = imageUser

// The item's bound state (VideoFeedBinding's variables).

fun VideoFeedBindingBase.setLiked(liked: Boolean?) = (this as VideoFeedBinding).setLiked(liked)
fun VideoFeedBindingBase.setFollowed(followed: Boolean?) = (this as VideoFeedBinding).setFollowed(followed)
fun VideoFeedBindingBase.setLoading(loading: Boolean?) = (this as VideoFeedBinding).setLoading(loading)
fun VideoFeedBindingBase.setPlaceName(placeName: String?) = (this as VideoFeedBinding).setPlaceName(placeName)
fun VideoFeedBindingBase.setNickname(nickname: String?) = (this as VideoFeedBinding).setNickname(nickname)
fun VideoFeedBindingBase.setDisplayed(displayed: Boolean?) = (this as VideoFeedBinding).setDisplayed(displayed)

/** The feed's isLike, which FeedItemViewHolder.bind sets by setLoading. */
var VideoFeedBindingBase.like: Boolean?
    get() = null
    set(value) = setLoading(value)

var VideoFeedBindingBase.follow: Boolean?
    get() = null
    set(value) = setFollowed(value)

/** The feed's isVoteMode, which FeedItemViewHolder.bind sets by setLiked. */
@set:JvmName("setIsLoading") // setLoading is the function above
var VideoFeedBindingBase.isLoading: Boolean?
    get() = null
    set(value) = setLiked(value)

@set:JvmName("setPlaceNameValue") // setPlaceName is the function above
var VideoFeedBindingBase.placeName: String?
    get() = null
    set(value) = setPlaceName(value)

var VideoFeedBindingBase.name: String?
    get() = null
    set(value) = setNickname(value)

var VideoFeedBindingBase.badgeText: String?
    get() = null
    set(value) = (this as VideoFeedBinding).setBadge(value)

var VideoFeedBindingBase.song: String?
    get() = null
    set(value) = (this as VideoFeedBinding).setMeta(value)

/** A vote date shows the vote button. */
var VideoFeedBinding.hasVoteDate: Boolean
    get() = tvVote.visibility == View.VISIBLE
    set(value) {
        tvVote.visibility = if (value) View.VISIBLE else View.GONE
    }

/** The item's listener of the shared player's events. */
typealias FeedPlayerListener = PlayerEventListener
