package ui.chat.holder

import android.view.ViewTreeObserver
import app.binding.ChatMessageBase
import app.binding.ChatMessageBinding
import app.binding.ChatMessageBinding2
import app.binding.ChatMessageBindingBase
import app.binding.MediaItemBindingBase
import app.binding.ProfileBase
import app.binding.ProfileHeaderBinding4
import image.ImageLoader
import io.ixteto.th.R
import java.io.File

/*
 * The chat rows' bindings under the names their holders use (the bindings hold the same views and
 * values under other names), and the holders' wait for the image view's size.
 */

/** Received text row: the sender's avatar, and whether it shows. */
val ChatMessageBase.avatarImage get() = avatarView

fun ChatMessageBase.setVerified(showAvatar: Boolean?) {
    (this as? ChatMessageBinding)?.online = showAvatar
    invalidateAll()
}

/** Sent text row: the failed-to-send mark, the bubble, and the send time. */
val ChatMessageBindingBase.ivFailed get() = avatar

val ChatMessageBindingBase.failedView get() = messageView

fun ChatMessageBindingBase.setTime(time: Long?) = setTimestamp(time)

fun ChatMessageBindingBase.setUserId(time: Long?) {
    (this as? ChatMessageBinding2)?.countValue = time
    invalidateAll()
}

/** Sent image row: the send time. */
fun MediaItemBindingBase.setCreatedAt(time: Long?) {
    followerCount = time
    invalidateAll()
}

/** Received image row: whether the day of the message shows. */
fun ProfileHeaderBinding4.setFollowed(showDate: Boolean?) {
    isBlocked = showDate
    invalidateAll()
}

/** Header row: the partner's picture, name and the way to the profile. */
val ProfileBase.avatarView get() = avatarImage

val ProfileBase.nameText get() = followingCount

val ProfileBase.btnViewProfile get() = messageButton

fun ProfileBase.setAvatarUrl(url: String?) = ImageLoader.loadImage(avatarImage, R.drawable.ic_profile_none, avatarImage, url)

/** Loads the received image once its view has been measured. */
class PreDrawListener(
    private val binding: ProfileHeaderBinding4,
    private val holder: ImageViewHolder,
    private val url: String,
) : ViewTreeObserver.OnPreDrawListener {
    override fun onPreDraw(): Boolean {
        binding.coverImage.viewTreeObserver.removeOnPreDrawListener(this)
        holder.loadImage(url)
        return true
    }
}

/** Loads the sent image (its address, or the local file while it is sending) once its view has been measured. */
class OtherProfileShimmerItem(
    private val binding: MediaItemBindingBase,
    private val holder: FileMessageViewHolder,
    private val url: String,
    private val file: File?,
) : ViewTreeObserver.OnPreDrawListener {
    override fun onPreDraw(): Boolean {
        binding.coverView.viewTreeObserver.removeOnPreDrawListener(this)
        holder.loadImage(file, url)
        return true
    }
}
