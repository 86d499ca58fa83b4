/*
 * Binds a selectable user card: a rounded thumbnail, a formatted count, and a group of views shown
 * or hidden by a nullable checked flag. setCount (also reached via setState), setChecked and
 * setThumbnailUrl mark bits 0x1, 0x2 and 0x4, and invalidateAll marks 0x8. executeBindings unboxes
 * checked once and derives the corner radius and the unchecked-icon visibility from it. It then
 * reloads the image, the count text and the visibilities according to their masks.
 */
package app.binding

import adapters.ViewBindingAdapters
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.ViewDataBinding
import com.google.android.material.imageview.ShapeableImageView
import app.format.NumberFormatter as CountFormatter
import imaging.ImageLoader
import io.ixteto.th.BR
import io.ixteto.th.R
import androidx.appcompat.content.res.AppCompatResources

public class UserCardBinding private constructor(
  root: View,
  bindings: Array<Any?>,
) : ToggleImageBinding(null, root, bindings[1] as AppCompatImageView, bindings[3] as View) {
  @JvmField
  public var mDirtyFlags: Long = -1L

  /**
   * Kept in the inherited state property. The JVM setter is renamed so it does not clash with the
   * public setCount override.
   */
  @set:JvmName("storeCount") private var count by this::state
  /**
   * The thumbnail URL lives in the inherited label property, which setThumbnailUrl writes.
   */
  private val url get() = label
  private val overlayView get() = dividerView

  /**
   * Routes the base-class setter to setCount, so both mark bit 0x1.
   */
  public override fun setState(state: Int) = setCount(state)

  public override fun setThumbnailUrl(thumbnailUrl: String?) {
    this.label = thumbnailUrl
    synchronized(this) {
        mDirtyFlags = mDirtyFlags or 0x4L
    }
    notifyPropertyChanged(BR.thumbnailUrl)
    requestRebind()
  }

  public override fun setVariable(variableId: Int, variable: Any?): Boolean {
    if (BR.checked133 == variableId) {
      setChecked(variable as Boolean?)
    } else if (BR.count264 == variableId) {
      // A null variable fails the cast to Int and throws.
      setCount(variable as Int)
    } else if (BR.thumbnailUrl == variableId) {
      setThumbnailUrl(variable as String?)
    } else {
      return false
    }
    return true
  }

  @JvmField
  public val nameText: AppCompatTextView

  @JvmField
  public val avatarImage: ShapeableImageView

  @JvmField
  public val uncheckedIcon: AppCompatImageView

  public constructor(root: View) : this(root, ViewDataBinding.mapBindings(null, root, 6, null, null))

  /**
   * Clears the tags left by inflation on every mapped view, registers the binding on the root and
   * forces a full first pass.
   */
  init {
    iconView.setTag(null)
    (bindings[0] as ConstraintLayout).setTag(null)
    this.nameText = bindings[2] as AppCompatTextView
    this.nameText.setTag(null)
    this.avatarImage = bindings[4] as ShapeableImageView
    this.avatarImage.setTag(null)
    this.uncheckedIcon = bindings[5] as AppCompatImageView
    this.uncheckedIcon.setTag(null)
    overlayView.setTag(null)
    root.setTag(R.id.dataBinding, this)
    invalidateAll()
  }

  public override fun invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x8L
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

  public override fun setChecked(checked: Boolean?) {
    this.checked = checked
    synchronized(this) {
        mDirtyFlags = mDirtyFlags or 0x2L
    }
    notifyPropertyChanged(133)
    requestRebind()
  }

  public override fun setCount(count: Int) {
    this.count = count
    synchronized(this) {
        mDirtyFlags = mDirtyFlags or 0x1L
    }
    notifyPropertyChanged(264)
    requestRebind()
  }

  public override fun executeBindings() {
    var validateRequiredViews = 0L
    synchronized(this) {
        validateRequiredViews = mDirtyFlags
        mDirtyFlags = 0
    }
    val count = this.count
    val checked = this.checked
    val url = this.url
    // Mask 0xe includes the URL bit, so a new URL also recomputes the radius from the current
    // checked value.
    val checkedDirty = validateRequiredViews and 0xeL
    var radius = 0
    val showUnchecked: Boolean
    if (checkedDirty != 0L) {
        // A null checked unboxes to false, which gives radius 25 and shows the unchecked icon;
        // true gives radius 0 and hides it.
        val isChecked = ViewDataBinding.safeUnbox(checked)
        if (checkedDirty != 0L) {
            validateRequiredViews = validateRequiredViews or (if (isChecked) 32L else 16L)
        }
        // Outside mask 0xa this stays false, but it is only read under that same mask.
        showUnchecked = if ((validateRequiredViews and 0xaL) != 0L) !isChecked else false
        if (!isChecked) {
            radius = 25
        }
    } else {
        showUnchecked = false
    }
    if ((validateRequiredViews and 0xeL) != 0L) {
        val view = iconView
        ImageLoader.loadImageWithRadius(view, url, AppCompatResources.getDrawable(view.context, R.drawable.bg_feed_placeholder), radius, null, null)
    }
    if ((validateRequiredViews and 0x9L) != 0L) {
        val view = nameText
        // The count is shown through formatCount when it changes or on a full refresh.
        view.text = CountFormatter.formatCount(count)
    }
    if ((validateRequiredViews and 0xaL) != 0L) {
        // Three views receive the raw nullable checked value, while the unchecked icon receives
        // the unboxed, negated value.
        ViewBindingAdapters.setVisible(nameText, checked)
        ViewBindingAdapters.setVisible(avatarImage, checked)
        ViewBindingAdapters.setVisible(uncheckedIcon, showUnchecked)
        ViewBindingAdapters.setVisible(overlayView, checked)
    }
  }
}
