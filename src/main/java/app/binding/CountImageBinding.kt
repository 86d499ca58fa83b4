/*
 * Shows an image loaded from a URL with a placeholder, plus a count formatted as text. setCount
 * ORs bit 0x1 and setLabel bit 0x2, and each then notifies observers and requests a rebind.
 * executeBindings takes and clears the bits under the lock. It reloads the image only when 0x2 or
 * 0x4 is set and rewrites the text only when 0x1 or 0x4 is set.
 */
package app.binding

import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.ViewDataBinding
import androidx.appcompat.widget.AppCompatImageView
import app.format.NumberFormatter as CountFormatter
import imaging.ImageLoader
import io.ixteto.th.BR
import io.ixteto.th.R
import androidx.appcompat.content.res.AppCompatResources

public class CountImageBinding private constructor(
  root: View,
  bindings: Array<Any?>,
) : BaseCountImageBinding(null, root, bindings[1] as AppCompatImageView) {
  @JvmField
  public var mDirtyFlags: Long = -1L

  private val url get() = imageUrl

  public fun setLabel(label: String?) {
    this.label = label
    synchronized(this) {
        mDirtyFlags = mDirtyFlags or 0x2L
    }
    notifyPropertyChanged(BR.label)
    requestRebind()
  }

  @JvmField
  public val textView: AppCompatTextView

  public constructor(root: View) : this(root, ViewDataBinding.mapBindings(null, root, 3, null, null))

  /**
   * Clears inflation tags, registers the binding on the root and forces a full first pass.
   */
  init {
    imageView.setTag(null)
    (bindings[0] as ConstraintLayout).setTag(null)
    this.textView = bindings[2] as AppCompatTextView
    this.textView.setTag(null)
    root.setTag(R.id.dataBinding, this)
    invalidateAll()
  }

  public override fun invalidateAll() {
    synchronized(this) {
        // The full-refresh bit falls inside both the image mask 0x6 and the text mask 0x5, so
        // every view is redone.
        mDirtyFlags = 0x4L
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
    val url = this.url
    // Example: after setCount(3) alone the flags are 0x1. Then 0x1 and 0x5 is nonzero, so the text
    // updates, while 0x1 and 0x6 is zero, so the image is left alone.
    val countDirty = validateRequiredViews and 0x5L
    if ((validateRequiredViews and 0x6L) != 0L) {
        val view = imageView
        // The image comes from url, not from label; a label change only triggers the reload.
        ImageLoader.loadImage(view, url, AppCompatResources.getDrawable(view.context, R.drawable.bg_feed_placeholder))
    }
    if (countDirty != 0L) {
        val view = textView
        view.text = CountFormatter.formatCount(count)
    }
  }

  public override fun setVariable(variableId: Int, variable: Any?): Boolean {
    if (BR.count264 == variableId) {
      // A null variable fails the cast to Int and throws.
      setCount(variable as Int)
    } else if (BR.label == variableId) {
      setLabel(variable as String?)
    } else {
      return false
    }
    return true
  }
}
