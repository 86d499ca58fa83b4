/*
 * Binds one point-history row: a type, a date and a signed point amount taken from a PointHistory,
 * with the date's visibility controlled separately. setDateVisible, also reached through
 * setHighlighted, marks 0x2; setPointHistory marks 0x4; invalidateAll marks 0x8. executeBindings
 * takes and clears the bits under the lock. It rewrites all three texts when 0x4 or 0x8 is set,
 * and the date visibility when 0x2 or 0x8 is set.
 */
package app.binding

import android.util.SparseIntArray
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.ViewDataBinding
import io.ixteto.core.data.model.PointHistory
import io.ixteto.th.BR
import io.ixteto.th.R
import app.format.NumberFormatter
import androidx.databinding.adapters.TextViewBindingAdapter

public class PointHistoryItemBinding private constructor(
  root: View,
  bindings: Array<Any?>,
) : BasePointHistoryBinding(null, root, bindings[5] as ImageView, bindings[1] as TextView, bindings[3] as TextView) {
  @JvmField
  public var mDirtyFlags: Long = -1L

  @JvmField
  public val typeText: TextView

  private val pointText get() = titleText
  /**
   * Kept in the inherited highlighted property. The JVM setter is renamed so it does not clash
   * with the public setDateVisible override.
   */
  @set:JvmName("storeDateVisible") private var dateVisible by this::highlighted
  private val history get() = pointHistory

  /**
   * Routes the base-class setter to the same storage, dirty bit and notification as
   * setDateVisible.
   */
  public override fun setHighlighted(bool: Boolean?) = setDateVisible(bool)

  public override fun setPointHistory(pointHistory: PointHistory?) {
    this.pointHistory = pointHistory
    synchronized(this) {
        mDirtyFlags = mDirtyFlags or 0x4L
    }
    notifyPropertyChanged(BR.pointHistory)
    requestRebind()
  }

  public override fun setVariable(variableId: Int, variable: Any?): Boolean {
    if (BR.dateVisible == variableId) {
      setDateVisible(variable as Boolean?)
    } else if (BR.pointHistory == variableId) {
      setPointHistory(variable as PointHistory?)
    } else {
      return false
    }
    return true
  }

  public constructor(root: View) : this(root, ViewDataBinding.mapBindings(null, root, 6, null, sViewsWithIds))

  /**
   * Clears the tags left by inflation, registers the binding on the root and forces a full first
   * pass.
   */
  init {
    (bindings[0] as ConstraintLayout).setTag(null)
    this.typeText = bindings[2] as TextView
    this.typeText.setTag(null)
    dateText.setTag(null)
    pointText.setTag(null)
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

  public override fun setDateVisible(dateVisible: Boolean?) {
    this.dateVisible = dateVisible
    synchronized(this) {
        mDirtyFlags = mDirtyFlags or 0x2L
    }
    notifyPropertyChanged(232)
    requestRebind()
  }

  public override fun executeBindings() {
    var validateRequiredViews = 0L
    synchronized(this) {
        validateRequiredViews = mDirtyFlags
        mDirtyFlags = 0
    }
    val dateVisible = this.dateVisible
    val history = this.history
    val visibilityDirty = validateRequiredViews and 0xaL
    var dateVisibility: Int
    if (visibilityDirty != 0L) {
        // A null flag unboxes to false, so the date stays GONE unless it is set to true.
        val visible = ViewDataBinding.safeUnbox(dateVisible)
        if (visibilityDirty != 0L) {
            validateRequiredViews = validateRequiredViews or (if (visible) 32L else 16L)
        }
        if (!visible) {
            dateVisibility = 8
        } else {
            dateVisibility = 0
        }
    } else {
        dateVisibility = 0
    }
    val historyDirty = 0xcL and validateRequiredViews
    val isIn: Boolean
    val transactionDateTime: String?
    val point: Double
    val pointTransactionType: String?
    if (historyDirty != 0L && history != null) {
        isIn = history.isIn
        transactionDateTime = history.transactionDateTime
        point = history.point
        pointTransactionType = history.pointTransactionType
    } else {
        transactionDateTime = null
        point = 0.0
        isIn = false
        pointTransactionType = null
    }
    if (historyDirty != 0L) {
        TextViewBindingAdapter.setText(typeText, pointTransactionType)
        TextViewBindingAdapter.setText(dateText, transactionDateTime)
        val view = pointText
        // Outgoing points are shown with a minus sign
        val sign = if (isIn) "" else "-"
        val pointFormat = view.context.getString(R.string.point_format)
        // Example: isIn false with point 150.0 gives "-" followed by point_format filled with
        // formatDecimal(150.0). The sign sits outside the format string.
        view.text = sign + pointFormat.format(NumberFormatter.formatDecimal(point))
    }
    if ((validateRequiredViews and 0xaL) != 0L) {
        dateText.visibility = dateVisibility
    }
  }

  public companion object {
    @JvmField
    public val sViewsWithIds: SparseIntArray = SparseIntArray()

    init {
        // Maps two views without binding expressions to slots 4 and 5; slot 5 is the image passed
        // to the base class.
        sViewsWithIds.put(R.id.layout_history, 4)
        sViewsWithIds.put(R.id.image_point_icon, 5)
    }
  }
}
