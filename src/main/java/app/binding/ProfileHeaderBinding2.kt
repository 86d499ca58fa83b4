/*
 * Binds a profile header: a display name, a bio, an avatar, an account badge and a follow button
 * whose label and selected state come from two flags. Six setters each mark their own bit: name
 * 0x1, avatar 0x2, bio 0x4, badge 0x8, private 0x10 and following 0x20. Base-class setters with
 * generic names forward to them, so either route marks the same bit. invalidateAll marks 0x40,
 * which every mask in executeBindings includes. For the follow button, executeBindings branches on
 * following first and reads isPrivate only on the not-following path.
 */
package app.binding

import adapters.ViewBindingAdapters
import android.graphics.drawable.Drawable
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.ViewDataBinding
import imaging.ImageLoader as AvatarLoader
import io.ixteto.th.BR
import io.ixteto.th.R
import io.ixteto.ui.customview.CustomShapeableImageView
import androidx.appcompat.content.res.AppCompatResources
import androidx.databinding.adapters.TextViewBindingAdapter

public class ProfileHeaderBinding2 private constructor(
  root: View,
  bindings: Array<Any?>,
) : BaseProfileHeaderBinding(
    null,
    root,
    bindings[5] as AppCompatButton,
    bindings[1] as CustomShapeableImageView,
    bindings[4] as TextView,
    bindings[3] as TextView,
) {
  @JvmField
  public var mDirtyFlags: Long = -1L

  @JvmField
  public val badgeImage: AppCompatImageView

  private val followButton get() = actionButton
  private val profileImage get() = thumbnailImage
  private val bioText get() = titleText
  private val displayNameText get() = descriptionText
  /**
   * These delegates read and write the base-class properties. The renamed JVM setters keep the
   * private setters from clashing with public overrides such as setName.
   */
  @set:JvmName("storeName") private var name by this::description
  private var avatarUrl by this::subtitle
  @set:JvmName("storeBio") private var bio by this::title
  @set:JvmName("storeBadge") private var badge by this::label
  private var isPrivate by this::enabled
  private var isFollowing by this::selected

  /**
   * The generic base-class setters below all forward, so callers using either name reach the same
   * storage, bit and notification.
   */
  public override fun setDescription(str: String?) = setName(str)

  public override fun setEnabled(bool: Boolean?) = setIsPrivate(bool)

  public override fun setLabel(str: String?) = setBadge(str)

  public override fun setSelected(bool: Boolean?) = setIsFollowing(bool)

  public override fun setTitle(str: String?) = setBio(str)

  public override fun setThumbnailUrl(thumbnailUrl: String?) {
    this.avatarUrl = thumbnailUrl
    synchronized(this) {
        mDirtyFlags = mDirtyFlags or 0x2L
    }
    notifyPropertyChanged(BR.thumbnailUrl)
    requestRebind()
  }

  /**
   * Six ids are accepted; each call goes through the specific setter, and any other id returns
   * false.
   */
  public override fun setVariable(variableId: Int, variable: Any?): Boolean {
    if (BR.subtitle186 == variableId) {
      setName(variable as String?)
    } else if (BR.badge262 == variableId) {
      setBadge(variable as String?)
    } else if (BR.bio87 == variableId) {
      setBio(variable as String?)
    } else if (BR.selected112 == variableId) {
      setIsFollowing(variable as Boolean?)
    } else if (BR.enabled113 == variableId) {
      setIsPrivate(variable as Boolean?)
    } else if (BR.thumbnailUrl == variableId) {
      setThumbnailUrl(variable as String?)
    } else {
      return false
    }
    return true
  }

  public constructor(root: View) : this(root, ViewDataBinding.mapBindings(null, root, 6, null, null))

  /**
   * Clears the tags left by inflation on all six views, registers the binding on the root and
   * forces a full first pass.
   */
  init {
    followButton.setTag(null)
    profileImage.setTag(null)
    (bindings[0] as ConstraintLayout).setTag(null)
    this.badgeImage = bindings[2] as AppCompatImageView
    this.badgeImage.setTag(null)
    bioText.setTag(null)
    displayNameText.setTag(null)
    root.setTag(R.id.dataBinding, this)
    invalidateAll()
  }

  public override fun setName(name: String?) {
    this.name = name
    synchronized(this) {
        mDirtyFlags = mDirtyFlags or 0x1L
    }
    notifyPropertyChanged(186)
    requestRebind()
  }

  public override fun setBadge(badge: String?) {
    this.badge = badge
    synchronized(this) {
        mDirtyFlags = mDirtyFlags or 0x8L
    }
    notifyPropertyChanged(262)
    requestRebind()
  }

  public override fun invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x40L
    }
    requestRebind()
  }

  public override fun hasPendingBindings(): Boolean {
    synchronized(this) {
        if (mDirtyFlags != 0L) {
            return true
        }
    }
    return false
  }

  public override fun onFieldChange(
    localFieldId: Int,
    source: Any?,
    fieldId: Int,
  ): Boolean {
    return false
  }

  public override fun setBio(bio: String?) {
    this.bio = bio
    synchronized(this) {
        mDirtyFlags = mDirtyFlags or 0x4L
    }
    notifyPropertyChanged(87)
    requestRebind()
  }

  public override fun setIsFollowing(isFollowing: Boolean?) {
    this.isFollowing = isFollowing
    synchronized(this) {
        mDirtyFlags = mDirtyFlags or 0x20L
    }
    notifyPropertyChanged(112)
    requestRebind()
  }

  public override fun setIsPrivate(isPrivate: Boolean?) {
    this.isPrivate = isPrivate
    synchronized(this) {
        mDirtyFlags = mDirtyFlags or 0x10L
    }
    notifyPropertyChanged(113)
    requestRebind()
  }

  public override fun executeBindings() {
    var validateRequiredViews = 0L
    synchronized(this) {
        validateRequiredViews = mDirtyFlags
        mDirtyFlags = 0
    }
    val name = this.name
    val avatarUrl = this.avatarUrl
    val bio = this.bio
    val badge = this.badge
    val isPrivate = this.isPrivate
    val isFollowing = this.isFollowing
    // Bits 0x10, 0x20 and 0x40: a change to privacy or following, or a full refresh, recomputes
    // the button.
    val followDirty = validateRequiredViews and 0x70L
    var followSelected = false
    val following: Boolean
    if (followDirty != 0L) {
        following = ViewDataBinding.safeUnbox(isFollowing)
        if (followDirty != 0L) {
            // Local bits steer the next block. Following adds 0x100 and 0x400; not following adds
            // 0x80 and 0x200, which enables the isPrivate branch.
            if (following) {
                validateRequiredViews = validateRequiredViews or 0x500L
            } else {
                validateRequiredViews = validateRequiredViews or 0x280L
            }
        }
    } else {
        following = false
    }
    var badgeDrawable: Drawable? = null
    val requested: Boolean
    var followText: String?
    if ((validateRequiredViews and 0x280L) != 0L) {
        // Reached only when not following. Example: isPrivate true picks private_follow_request,
        // while false or null picks follow.
        requested = ViewDataBinding.safeUnbox(isPrivate)
        if ((validateRequiredViews and 0x200L) != 0L) {
            validateRequiredViews = validateRequiredViews or (if (requested) 4096L else 2048L)
        }
        followText = if ((validateRequiredViews and 0x200L) != 0L)
            followButton.resources.getString(if (requested) R.string.private_follow_request else R.string.follow)
        else null
    } else {
        followText = null
        requested = false
    }
    val followBindingDirty = validateRequiredViews and 0x70L
    if (followBindingDirty != 0L) {
        // Worked cases: following true shows following_title and is selected whatever the privacy
        // flag is. Not following with isPrivate true shows the request label and is selected. Both
        // false show follow and are unselected.
        followSelected = if (following) true else requested
        if (following) {
            followText = followButton.resources.getString(R.string.following_title)
        }
    } else {
        followText = null
    }
    if (followBindingDirty != 0L) {
        ViewBindingAdapters.setFollowing(followButton, followSelected)
        TextViewBindingAdapter.setText(followButton, followText)
    }
    if ((validateRequiredViews and 0x42L) != 0L) {
        val view = profileImage
        // Reloaded when the avatar URL changes or on a full refresh, with ic_profile_default
        // passed alongside the URL.
        AvatarLoader.loadAvatar(view, R.drawable.ic_profile_default, view, avatarUrl)
    }
    if ((validateRequiredViews and 0x48L) != 0L) {
        val imageView = badgeImage
        val context = imageView.context
        // The badge icon depends on the account type
        if (badge == "CREATOR") {
            badgeDrawable = AppCompatResources.getDrawable(context, 2131231195)
        } else if (badge == "OFFICIAL") {
            badgeDrawable = AppCompatResources.getDrawable(context, 2131231196)
        }
        // Any other badge value, including null, leaves badgeDrawable null, so the image is
        // cleared.
        imageView.setImageDrawable(badgeDrawable)
    }
    if ((validateRequiredViews and 0x44L) != 0L) {
        // Both calls receive the same bio, and the adapter call runs before the text is set.
        ViewBindingAdapters.bindOptionalText(bioText, bio)
        TextViewBindingAdapter.setText(bioText, bio)
    }
    if ((validateRequiredViews and 0x41L) != 0L) {
        // The name is written only when bit 0x1 or the full-refresh bit is present.
        TextViewBindingAdapter.setText(displayNameText, name)
    }
  }
}
