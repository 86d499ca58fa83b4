/*
 * Binds one drawable into an image view and renders it through Glide with a circular crop and no
 * disk caching. Setting image marks dirty bit 0x1, notifies observers and schedules a rebind.
 * executeBindings then takes and clears the bits under the lock, and reloads the image if bit 0x1
 * or the full-refresh bit 0x2 was set.
 */
package app.binding

import android.graphics.drawable.Drawable
import android.view.View
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.ViewDataBinding
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import io.ixteto.th.BR
import io.ixteto.th.R

public class CircleImageBinding private constructor(
  root: View,
  bindings: Array<Any?>,
) : BaseImageBinding(root, bindings[0] as ConstraintLayout, null) {
  /**
   * Starts with every bit set until the init block replaces it with 0x2 through invalidateAll.
   * Access is locked so a setter and executeBindings never interleave on it.
   */
  @JvmField
  public var mDirtyFlags: Long = -1L

  private val container get() = mainView

  public var image: Drawable? = null
    set(value) {
      field = value
      synchronized(this) {
        mDirtyFlags = mDirtyFlags or 0x1L
      }
      notifyPropertyChanged(BR.image)
      requestRebind()
    }

  @JvmField
  public val imageView: ImageView

  public constructor(root: View) : this(root, ViewDataBinding.mapBindings(null, root, 2, null, null))

  /**
   * Clears the tags left by inflation and registers this binding on the root. The call to
   * invalidateAll guarantees that the first pass draws the image.
   */
  init {
    (container as ConstraintLayout).setTag(null)
    this.imageView = bindings[1] as ImageView
    this.imageView.setTag(null)
    root.setTag(R.id.dataBinding, this)
    invalidateAll()
  }

  public override fun invalidateAll() {
    synchronized(this) {
        // Assigns rather than ORs, because 0x2 alone makes executeBindings redo the only view.
        mDirtyFlags = 0x2L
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

  public override fun executeBindings() {
    var validateRequiredViews = 0L
    synchronized(this) {
        validateRequiredViews = mDirtyFlags
        mDirtyFlags = 0
    }
    val drawable = image as Drawable?
    if ((validateRequiredViews and 0x3L) != 0L) {
        val view = imageView
        val options = RequestOptions().transforms(com.bumptech.glide.load.resource.bitmap.CircleCrop())
        Glide.with(view.context).`as`(Drawable::class.java).load(drawable)
            .apply(RequestOptions().diskCacheStrategy(DiskCacheStrategy.NONE))
            .apply(options)
            .into(view)
    }
  }

  public override fun setVariable(variableId: Int, variable: Any?): Boolean {
    // Only the image id is handled; any other id returns false so the caller knows it was not
    // consumed.
    if (BR.image == variableId) {
      image = variable as Drawable?
    } else {
      return false
    }
    return true
  }
}
