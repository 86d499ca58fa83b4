/*
 * Gives the notification row holders one shared set of names (tvContent, text, btn..., img...) for
 * the differently named fields of each row binding. Each writable text property stores the value
 * on the binding and then forces a rebind, except TwoTextBinding.text, which goes through the
 * binding's own setTitle.
 */
package app.ui.notification

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import app.binding.AvatarBaseBinding
import app.binding.BaseCardBinding2
import app.binding.BaseFollowItemBinding
import app.binding.ProfileItemBinding
import app.binding.TextPairBinding
import app.binding.TextPairBinding2
import app.binding.TitleSubtitleBinding
import app.binding.TwoTextBinding

/*
 * The notification rows' views and values under the names the row holders use, on the
 * bindings' own fields: tvContent is the row's message text.
 */

val BaseFollowItemBinding.tvContent: TextView get() = tvSubtitle
/**
 * Accept is the follow button and refuse is the close button of the same follow row.
 */
val BaseFollowItemBinding.btnAccept: View get() = followButton
val BaseFollowItemBinding.btnRefuse: View get() = closeButton

val BaseCardBinding2.tvContent: TextView get() = primaryLabel
val BaseCardBinding2.btnFollow: View get() = actionButton
var BaseCardBinding2.text: CharSequence?
    get() = label
    set(value) {
        label = value
        // invalidateAll marks every expression of the binding dirty, so the next rebind shows the
        // new label.
        invalidateAll()
    }

val AvatarBaseBinding.tvContent: TextView get() = nameView

val TitleSubtitleBinding.tvContent: TextView get() = titleView
var TitleSubtitleBinding.title2: CharSequence?
    get() = note
    set(value) {
        note = value
        invalidateAll()
    }

val ProfileItemBinding.tvContent: TextView get() = titleText
val ProfileItemBinding.imgAvatar: ImageView get() = profileImage
val ProfileItemBinding.imgLevel: ImageView get() = iconImage
val ProfileItemBinding.imgPost: ImageView get() = badgeImage
var ProfileItemBinding.text: CharSequence?
    get() = label
    set(value) {
        label = value
        invalidateAll()
    }
/**
 * These setters forward to differently named binding setters: the avatar URL goes to setImageUrl,
 * the title to setNickname, and the post image URL to setSummary.
 */
fun ProfileItemBinding.setAvatarUrl(url: String?) = setImageUrl(url)
fun ProfileItemBinding.setSubtitle(subtitle: String?) = setCaption(subtitle)
fun ProfileItemBinding.setTitle(title: String?) = setNickname(title)
fun ProfileItemBinding.setPostImageUrl(url: String?) = setSummary(url)

val TwoTextBinding.tvContent: TextView get() = tvTitle
/**
 * Unlike the other text properties, this one calls no invalidateAll here and relies on setTitle.
 */
var TwoTextBinding.text: CharSequence?
    get() = title
    set(value) = setTitle(value)

var TextPairBinding2.text: String?
    get() = titleText
    set(value) {
        titleText = value
        invalidateAll()
    }
fun TextPairBinding.setSummary(summary: CharSequence?) {
    // A null summary stays null, and toString drops any spans the text carried.
    label = summary?.toString()
    invalidateAll()
}

/** The rows' primary tap opens the notification's link; the secondary one the profile. */
fun NotificationViewHolder.handlePrimaryClick() = openDeeplink()
fun NotificationViewHolder.handleSecondaryClick() = openProfile()

val app.binding.TitleImageBinding.tvContent: TextView get() = titleView

/** The bound entry and the binding under the names the today's-celeb row uses. */
var app.notification.BaseViewHolder.currentItem: app.notification.NotificationItem?
    get() = item
    set(value) {
        // Only the holder's item is replaced, and no views are rebound here.
        item = value
    }
val app.notification.BaseViewHolder.rootBinding: androidx.databinding.ViewDataBinding get() = binding

fun app.notification.NotificationItem.createdAt(): String = pushDate
fun app.notification.NotificationItem.messageResId(): Int? = contentResId
/**
 * subtitle() returns the entry's thumbnailUrl, not message text.
 */
fun app.notification.NotificationItem.subtitle(): String = thumbnailUrl
