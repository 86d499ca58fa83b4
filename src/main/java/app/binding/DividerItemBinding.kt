/*
 * Drives a row with a top divider, an icon, a tag subtitle and a title whose bottom margin can be
 * set. Five setters store into base-class properties through property-reference delegates and OR
 * distinct bits: spacing 0x1, tags 0x2, title 0x4, divider 0x8 and expanded 0x10. invalidateAll
 * sets 0x20. executeBindings takes and clears the bits under the lock and derives the
 * visibilities. Each view is updated only when its own bit or 0x20 is present. The companion adds
 * one view without binding expressions to the mapped array at slot 5.
 */
package app.binding

import android.util.SparseIntArray
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.ViewDataBinding
import com.google.android.material.textview.MaterialTextView
import io.ixteto.th.BR
import io.ixteto.th.R
import adapters.ViewBindingAdapters as TagBindings
import androidx.databinding.adapters.TextViewBindingAdapter

public class DividerItemBinding private constructor(
  root: View,
  bindings: Array<Any?>,
) : BaseDividerItemBinding(
    null,
    root,
    bindings[4] as View,
    bindings[2] as AppCompatImageView,
    bindings[3] as MaterialTextView,
    bindings[1] as MaterialTextView,
    bindings[5] as View,
) {
  @JvmField
  public var mDirtyFlags: Long = -1L

  private val divider get() = dividerTop
  private val icon get() = iconView
  private val subtitle get() = labelOne
  private val titleView get() = labelTwo
  /**
   * Reads and writes the inherited score. The JVM setter is renamed so it does not clash with the
   * public setVerticalMarginSpacing override, and storeTagList and storeTitle below follow the
   * same pattern.
   */
  @set:JvmName("storeVerticalMarginSpacing") private var verticalMarginSpacing by this::score
  @set:JvmName("storeTagList") private var tagList by this::tags
  @set:JvmName("storeTitle") private var title by this::text
  private var isDividerVisible by this::flag
  /**
   * Null when expanded is null, otherwise the inverse of expanded.
   */
  private val isIconVisible get() = expanded?.not()

  public override fun setVerticalMarginSpacing(verticalMarginSpacing: Float) {
    this.verticalMarginSpacing = verticalMarginSpacing
    synchronized(this) {
        mDirtyFlags = mDirtyFlags or 0x1L
    }
    notifyPropertyChanged(BR.verticalMarginSpacing)
    requestRebind()
  }

  public override fun setTagList(tagList: Array<String>?) {
    this.tagList = tagList
    synchronized(this) {
        mDirtyFlags = mDirtyFlags or 0x2L
    }
    notifyPropertyChanged(BR.tagList)
    requestRebind()
  }

  public override fun setTitle(title: String?) {
    this.title = title
    synchronized(this) {
        mDirtyFlags = mDirtyFlags or 0x4L
    }
    notifyPropertyChanged(BR.title)
    requestRebind()
  }

  public override fun setExpanded(expanded: Boolean?) {
    this.expanded = expanded
    synchronized(this) {
        mDirtyFlags = mDirtyFlags or 0x10L
    }
    notifyPropertyChanged(BR.expanded)
    requestRebind()
  }

  /**
   * Six slots are mapped, and sViewsWithIds supplies the view at slot 5 that has no binding tag.
   */
  public constructor(root: View) : this(root, ViewDataBinding.mapBindings(null, root, 6, null, sViewsWithIds))

  init {
    divider.setTag(null)
    icon.setTag(null)
    (bindings[0] as ConstraintLayout).setTag(null)
    subtitle.setTag(null)
    titleView.setTag(null)
    root.setTag(R.id.dataBinding, this)
    invalidateAll()
  }

  public override fun invalidateAll() {
    synchronized(this) {
        // Assigned, not ORed: 0x20 is part of every mask below, so it alone refreshes every view.
        mDirtyFlags = 0x20L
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

  public override fun setIsDividerVisible(isDividerVisible: Boolean?) {
    this.isDividerVisible = isDividerVisible
    synchronized(this) {
        mDirtyFlags = mDirtyFlags or 0x8L
    }
    notifyPropertyChanged(224)
    requestRebind()
  }

  public override fun executeBindings() {
    var validateRequiredViews = 0L
    synchronized(this) {
        validateRequiredViews = mDirtyFlags
        mDirtyFlags = 0
    }
    val verticalMarginSpacing = this.verticalMarginSpacing
    val tagList = this.tagList
    val title = this.title
    val isDividerVisible = this.isDividerVisible
    val isIconVisible = this.isIconVisible
    val dividerDirty = validateRequiredViews and 0x28L
    var subtitleVisibility = 8
    var iconVisibility = 0
    val dividerVisibility: Int
    if (dividerDirty != 0L) {
        // safeUnbox turns null into false, so a null isDividerVisible hides the divider (8 is
        // View.GONE and 0 is View.VISIBLE).
        val visible = ViewDataBinding.safeUnbox(isDividerVisible)
        if (dividerDirty != 0L) {
            validateRequiredViews = validateRequiredViews or (if (visible) 2048L else 1024L)
        }
        if (!visible) {
            dividerVisibility = 8
        } else {
            dividerVisibility = 0
        }
    } else {
        dividerVisibility = 0
    }
    val iconDirty = validateRequiredViews and 0x30L
    if (iconDirty != 0L) {
        // Example: expanded = true unboxes to false here, so the icon is GONE and the subtitle
        // VISIBLE. expanded = false shows the icon and hides the subtitle. expanded = null also
        // unboxes to false and behaves like true.
        val visible = ViewDataBinding.safeUnbox(isIconVisible)
        if (iconDirty != 0L) {
            validateRequiredViews = validateRequiredViews or (if (visible) 640L else 320L)
        }
        iconVisibility = if (visible) 0 else 8
        if (!visible) {
            subtitleVisibility = 0
        }
    } else {
        subtitleVisibility = 0
    }
    if ((validateRequiredViews and 0x28L) != 0L) {
        divider.visibility = dividerVisibility
    }
    if ((validateRequiredViews and 0x30L) != 0L) {
        icon.visibility = iconVisibility
        subtitle.visibility = subtitleVisibility
    }
    if ((validateRequiredViews and 0x22L) != 0L) {
        // Tags are reapplied when the tag list changes or on a full refresh.
        TagBindings.setTags(subtitle, tagList)
    }
    if ((validateRequiredViews and 0x21L) != 0L) {
        val view = titleView
        // The cast requires the parent to supply margin params, or it throws ClassCastException.
        // The float is truncated, so 12.7f becomes a 12-pixel margin.
        val params = view.layoutParams as ViewGroup.MarginLayoutParams
        params.bottomMargin = verticalMarginSpacing.toInt()
        // Setting the params back makes the view lay out again with the new margin.
        view.layoutParams = params
    }
    if ((validateRequiredViews and 0x24L) != 0L) {
        TextViewBindingAdapter.setText(titleView, title)
    }
  }

  public companion object {
    @JvmField
    public val sViewsWithIds: SparseIntArray = SparseIntArray()

    init {
        // Places the viewTitle view at slot 5, which the constructor passes as the last base-class
        // view.
        sViewsWithIds.put(R.id.viewTitle, 5)
    }
  }

  public override fun setVariable(variableId: Int, variable: Any?): Boolean {
    if (BR.isDividerVisible == variableId) {
      setIsDividerVisible(variable as Boolean?)
    } else if (BR.verticalMarginSpacing == variableId) {
      setVerticalMarginSpacing(variable as Float)
    } else if (BR.tagList == variableId) {
      // Only the array type is checked at runtime; the element type is not.
      @Suppress("UNCHECKED_CAST")
      setTagList(variable as Array<String>?)
    } else if (BR.title == variableId) {
      setTitle(variable as String?)
    } else if (BR.expanded == variableId) {
      setExpanded(variable as Boolean?)
    } else {
      return false
    }
    return true
  }
}
