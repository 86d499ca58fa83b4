/*
 * Binds a Glide-loaded image and one line of text. setUrl marks 0x1, setTitle marks 0x2 and
 * invalidateAll marks 0x4. executeBindings takes and clears the bits under the lock. It reloads
 * the image when 0x1 or 0x4 is set and sets the text from name when 0x2 or 0x4 is set.
 */
package app.binding

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.databinding.ViewDataBinding
import com.bumptech.glide.Glide
import io.ixteto.th.BR
import io.ixteto.th.R
import androidx.databinding.adapters.TextViewBindingAdapter

public class FeedImageTextBinding private constructor(
  root: View,
  bindings: Array<Any?>,
) : BaseImageTextBinding(0, root, null) {
  @JvmField
  public var mDirtyFlags: Long = -1L

  /**
   * Reads and writes the inherited imageUrl. The JVM setter is renamed so it does not clash with
   * the public setUrl override.
   */
  @set:JvmName("storeUrl") private var url by this::imageUrl

  public override fun setTitle(value: String?) {
    this.title = value
    synchronized(this) {
        mDirtyFlags = mDirtyFlags or 0x2L
    }
    notifyPropertyChanged(BR.title)
    requestRebind()
  }

  @JvmField
  public val imageView: AppCompatImageView

  @JvmField
  public val textView: TextView

  public constructor(root: View) : this(root, ViewDataBinding.mapBindings(null, root, 3, null, null))

  /**
   * Clears the tags left by inflation on the three views, registers the binding on the root and
   * forces a full first pass.
   */
  init {
    (bindings[0] as LinearLayout).setTag(null)
    this.imageView = bindings[1] as AppCompatImageView
    this.imageView.setTag(null)
    this.textView = bindings[2] as TextView
    this.textView.setTag(null)
    root.setTag(R.id.dataBinding, this)
    invalidateAll()
  }

  public override fun invalidateAll() {
    synchronized(this) {
        // 0x4 is part of both masks in executeBindings, so both views are refreshed.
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

  public override fun setUrl(url: String?) {
    this.url = url
    synchronized(this) {
        mDirtyFlags = mDirtyFlags or 0x1L
    }
    notifyPropertyChanged(81)
    requestRebind()
  }

  public override fun executeBindings() {
    var validateRequiredViews = 0L
    synchronized(this) {
        validateRequiredViews = mDirtyFlags
        mDirtyFlags = 0
    }
    val url = this.url
    val name = this.name
    val nameDirty = validateRequiredViews and 0x6L
    if ((validateRequiredViews and 0x5L) != 0L) {
        val view = imageView
        // A null URL skips the load, so the view keeps whatever it already shows.
        if (url != null) {
            Glide.with(view.context).load(url).into(view)
        }
    }
    if (nameDirty != 0L) {
        TextViewBindingAdapter.setText(textView, name)
    }
  }

  public override fun setVariable(variableId: Int, variable: Any?): Boolean {
    // Only the url and title ids are accepted; any other id returns false.
    if (BR.url == variableId) {
      setUrl(variable as String?)
    } else if (BR.title == variableId) {
      setTitle(variable as String?)
    } else {
      return false
    }
    return true
  }
}
