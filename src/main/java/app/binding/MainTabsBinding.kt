/*
 * Binds a tab screen made of a view pager, a tab layout and an included toolbar binding that this
 * binding contains. The title setter marks bit 0x4 and the tab-index setter bit 0x2. invalidateAll
 * marks 0x8 and also invalidates the toolbar. executeBindings does one-time setup on a full
 * refresh and pushes the title and page position only when their bits are set. It then flushes the
 * toolbar's own pending bindings in the same pass. Lifecycle owner and pending-state queries are
 * forwarded to the toolbar, so both act as one unit.
 */
package app.binding

import android.util.SparseIntArray
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LifecycleOwner
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import io.ixteto.th.R
import adapters.ViewBindingAdapters as PagerBindings
import io.ixteto.th.BR

public class MainTabsBinding private constructor(
  root: View,
  bindings: Array<Any?>,
) : BaseMainTabsBinding(null, root, bindings[3] as TabLayout, bindings[2] as EmptyStateBinding, bindings[1] as ViewPager2) {
  @JvmField
  public var mDirtyFlags: Long = -1L

  private val toolbarWithAction get() = tabAdapter
  private var tabTitle by this::title
  private val selectedTab get() = currentPosition

  public override fun setTabIndex(tabIndex: Int) {
    currentPosition = tabIndex
    synchronized(this) {
        mDirtyFlags = mDirtyFlags or 0x2L
    }
    notifyPropertyChanged(BR.tabIndex)
    requestRebind()
  }

  public constructor(root: View) : this(root, ViewDataBinding.mapBindings(null, root, 6, sIncludes, sViewsWithIds))

  init {
    (bindings[0] as ConstraintLayout).setTag(null)
    // Makes the toolbar a contained binding of this one, so its rebinds run as part of this
    // binding's pass.
    setContainedBinding(toolbarWithAction)
    viewPager.setTag(null)
    root.setTag(R.id.dataBinding, this)
    invalidateAll()
  }

  public override fun invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x8L
    }
    toolbarWithAction.invalidateAll()
    requestRebind()
  }

  public override fun hasPendingBindings(): Boolean {
    synchronized(this) {
        if (mDirtyFlags != 0L) {
            return true
        }
    }
    // Pending work in the toolbar also counts, even when this binding's own bits are clear.
    if (toolbarWithAction.hasPendingBindings()) {
        return true
    }
    return false
  }

  public override fun onFieldChange(
    localFieldId: Int,
    source: Any?,
    fieldId: Int,
  ): Boolean {
    var changed = false
    // Only local field 0 is handled. fieldId 0 means all of its properties changed, and only then
    // is bit 0x1 set and true returned.
    if (localFieldId != 0) {
        return false
    }
    if (fieldId == 0) {
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x1L
            changed = true
        }
    }
    return changed
  }

  public override fun setLifecycleOwner(lifecycleOwner: LifecycleOwner?) {
    super.setLifecycleOwner(lifecycleOwner)
    toolbarWithAction.setLifecycleOwner(lifecycleOwner)
  }

  public override fun setTitle(tabTitle: String?) {
    this.tabTitle = tabTitle
    synchronized(this) {
        mDirtyFlags = mDirtyFlags or 0x4L
    }
    notifyPropertyChanged(187)
    requestRebind()
  }

  public override fun executeBindings() {
    var validateRequiredViews = 0L
    synchronized(this) {
        validateRequiredViews = mDirtyFlags
        mDirtyFlags = 0
    }
    val selectedTab = this.selectedTab
    val tabTitle = this.tabTitle
    val selectedTabDirty = validateRequiredViews and 0xaL
    val tabTitleDirty = validateRequiredViews and 0xcL
    if ((validateRequiredViews and 0x8L) != 0L) {
        // Runs only on a full refresh: the toolbar action is hidden and the pager is configured
        // once, not on every title or index change.
        toolbarWithAction.setShowAction(false)
        PagerBindings.configure(viewPager, 1)
    }
    if (tabTitleDirty != 0L) {
        toolbarWithAction.setTitle(tabTitle)
    }
    if (selectedTabDirty != 0L) {
        val pager = viewPager
        // Passing false jumps straight to the page without the smooth-scroll animation.
        pager.setCurrentItem(selectedTab, false)
    }
    // Called unconditionally so the toolbar changes made above, such as a new title, are applied
    // within this pass.
    ViewDataBinding.executeBindingsOn(toolbarWithAction)
  }

  public companion object {
    private val sIncludes: androidx.databinding.ViewDataBinding.IncludedLayouts = androidx.databinding.ViewDataBinding.IncludedLayouts(6)

    @JvmField
    public val sViewsWithIds: SparseIntArray

    init {
        val layouts = arrayOf("toolbar_with_action")
        // Binds the included toolbar layout into slot 2 of the root's mapped array, which the
        // constructor passes to the base class.
        sIncludes.setIncludes(0, layouts, intArrayOf(2), intArrayOf(R.layout.toolbar_with_action))
        sViewsWithIds = SparseIntArray()
        // These ids have no binding expressions but are still mapped; tabLayout's slot 3 feeds the
        // base class.
        sViewsWithIds.put(R.id.tabLayout, 3)
        sViewsWithIds.put(R.id.tabFollower, 4)
        sViewsWithIds.put(R.id.tabFollowing, 5)
    }
  }

  public override fun setVariable(variableId: Int, variable: Any?): Boolean {
    if (BR.title187 == variableId) {
      setTitle(variable as String?)
    } else if (BR.tabIndex == variableId) {
      setTabIndex(variable as Int)
    } else {
      return false
    }
    return true
  }
}
