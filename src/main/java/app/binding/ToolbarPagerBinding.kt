/*
 * Binds a toolbar screen's ViewPager2 to a RecyclerView adapter passed through setVariable.
 * Setting the adapter marks bit 0x1 and invalidateAll marks 0x4. executeBindings assigns the
 * adapter for either bit and applies the fixed pager settings only on a full refresh.
 */
package app.binding

import android.util.SparseIntArray
import android.view.View
import androidx.appcompat.widget.AppCompatImageButton
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.ViewDataBinding
import androidx.viewpager2.widget.ViewPager2
import io.ixteto.th.R
import adapters.ViewBindingAdapters as PagerBindings
import io.ixteto.th.BR

class ToolbarPagerBinding private constructor(
    root: View,
    bindings: Array<Any?>
) : BindingBase(
    null,
    root,
    bindings[3] as AppCompatImageButton,
    bindings[1] as ViewPager2
) {

    /**
     * Maps five views; sViewsWithIds gives the toolbar, back button and divider line indexes 2 to
     * 4.
     */
    constructor(root: View) : this(root, ViewDataBinding.mapBindings(null, root, 5, null, sViewsWithIds))

    companion object {
        @JvmField
        val sViewsWithIds = SparseIntArray().apply {
            put(R.id.tool_bar, 2)
            put(R.id.btn_back, 3)
            put(R.id.view_line, 4)
        }
    }

    var mDirtyFlags: Long = -1L

    private val pagerAdapter get() = adapter

    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        if (BR.adapter == variableId) {
            // The adapter is stored, flagged, notified and rebound inline here rather than in a
            // separate setter; ids other than BR.adapter return false.
            adapter = variable as androidx.recyclerview.widget.RecyclerView.Adapter<*>?
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x1L
            }
            notifyPropertyChanged(BR.adapter)
            requestRebind()
        } else {
            return false
        }
        return true
    }

    init {
        val toolBar = bindings[2] as Toolbar
        val viewLine = bindings[4] as View
        (bindings[0] as ConstraintLayout).tag = null
        pager.tag = null
        root.setTag(R.id.dataBinding, this)
        invalidateAll()
    }

    override fun invalidateAll() {
        synchronized(this) {
            // A full refresh replaces pending bits with 0x4, which both checks in executeBindings
            // include.
            mDirtyFlags = 0x4L
        }
        requestRebind()
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            return mDirtyFlags != 0L
        }
    }

    public override fun executeBindings() {
        val flags: Long
        synchronized(this) {
            flags = mDirtyFlags
            mDirtyFlags = 0L
        }
        val adapter = pagerAdapter
        if (flags and 0x5L != 0L) {
            pager.adapter = adapter
        }
        if (flags and 0x4L != 0L) {
            // User swiping is switched off only when the current setting differs, so repeated full
            // refreshes leave an already disabled pager alone.
            val enabled: Boolean? = false
            if (enabled != null && enabled != pager.isUserInputEnabled) {
                pager.isUserInputEnabled = false
            }
            // Passes the fixed option 1 to setPagerOption on every full refresh.
            PagerBindings.setPagerOption(pager, 1)
        }
    }

    public override fun onFieldChange(localFieldId: Int, sender: Any?, fieldId: Int): Boolean = false
}
