/*
 * Keeps a ViewPager2 on a stored page index. setCurrentPosition writes the base property
 * currentPage, sets bit 1 and requests a rebind. executeBindings then moves the pager to that page
 * when bit 1 or the full-refresh bit 2 is set. setVariable routes BR.currentPosition to the same
 * setter.
 */
package app.binding

import android.util.SparseIntArray
import android.view.View
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.databinding.ViewDataBinding
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import io.ixteto.th.BR
import io.ixteto.th.R

class TodayCelebTabBindingImpl private constructor(root: View, bindings: Array<out Any?>)
    : TodayCelebTabBinding(
    null,
    root,
    bindings[1] as ViewPager2?,
    bindings[2] as TabLayout?
) {

    /**
     * Three slots are filled; the tab layout is found by id and placed at slot 2 through
     * sTabIdToIndex.
     */
    constructor(root: View) : this(root, ViewDataBinding.mapBindings(null, root, 3, null, sTabIdToIndex))

    var mDirtyFlags: Long = -1
    private val mTabIndex get() = currentPage

    override fun setCurrentPosition(currentPosition: Int) {
        currentPage = currentPosition
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 1L
        }
        notifyPropertyChanged(BR.currentPosition)
        requestRebind()
    }

    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        if (BR.currentPosition == variableId) {
            // A null value fails the non-null Int cast.
            setCurrentPosition(variable as Int)
        } else {
            return false
        }
        return true
    }

    public override fun executeBindings() {
        val indexflag: Long
        val tabIndex: Int
        synchronized(this) {
            indexflag = this.mDirtyFlags
            this.mDirtyFlags = 0
        }
        tabIndex = this.mTabIndex
        // Mask 3 covers the setter bit and the refresh bit. Passing false for smoothScroll makes
        // the pager switch without a scrolling animation.
        if ((indexflag and 3) != 0L) {
            val pager: ViewPager2 = this.viewPager
            pager.setCurrentItem(tabIndex, false)
        }
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (this.mDirtyFlags != 0L) {
                return true
            }
            return false
        }
    }

    override fun invalidateAll() {
        synchronized(this) {
            // Bit 2 alone makes the first pass, requested from init, set the page from
            // currentPage.
            this.mDirtyFlags = 2
        }
        requestRebind()
    }

    public override fun onFieldChange(flag: Int, obj: Any?, fieldId: Int): Boolean {
        return false
    }

    companion object {

        @JvmField
        val sTabIdToIndex = SparseIntArray().apply {
            put(R.id.tabLayoutTodayCeleb, 2)
        }
    }

    init {
        (bindings[0] as LinearLayoutCompat).setTag(null)
        this.viewPager.setTag(null)
        root.setTag(R.id.dataBinding, this)
        invalidateAll()
    }
}
