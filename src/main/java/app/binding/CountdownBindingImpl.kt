/*
 * Binds a progress card layout: six setters store values in base-class properties, set one dirty
 * bit each under the instance lock and request a rebind. executeBindings later pushes only the
 * dirty values onto the views. Bit 64 marks a full refresh and is part of every mask. The init
 * block sets that bit through invalidateAll, so the first pass writes every view. setVariable lets
 * generic binding code reach the same setters by variable id.
 */
package app.binding

import adapters.ViewBindingAdapters
import android.util.SparseIntArray
import android.view.View
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.ViewDataBinding
import io.ixteto.th.BR
import io.ixteto.th.R
import io.ixteto.ui.customview.CustomShapeableImageView
import androidx.databinding.adapters.TextViewBindingAdapter

/**
 * Slot numbers come from mapBindings; each cast fails if the inflated layout puts a different view
 * type in that slot.
 */
class CountdownBindingImpl private constructor(root: View, bindings: Array<out Any?>) :
    ProgressCardBinding(
        null,
        root,
        bindings[7] as CustomShapeableImageView,
        bindings[5] as AppCompatImageView,
        bindings[6] as ProgressBar,
        bindings[2] as AppCompatTextView,
        bindings[3] as AppCompatTextView,
        bindings[4] as AppCompatTextView,
        bindings[1] as AppCompatTextView
    ) {

    /**
     * mapBindings fills 8 slots: views with binding tags are placed by tag, and the R.id.img view
     * goes to slot 7 through sViewIdToIndex.
     */
    constructor(root: View) : this(root, ViewDataBinding.mapBindings(null, root, 8, null, sViewIdToIndex))

    /**
     * Bits: 1 time, 2 count, 4 progress, 8 caption, 16 loading, 32 subtitle, 64 full refresh. The
     * starting value of -1 is replaced by 64 when init calls invalidateAll.
     */
    var mDirtyFlags: Long = -1
    private var mTimeMillis: Int = 0
    /**
     * These delegate reads and writes to the base-class properties, so a value set from either
     * side is the one executeBindings reads.
     */
    private var mCount by this::count
    private var mProgress by this::progress
    private var mCaption by this::caption
    private var mLoading by this::loading
    private var mSubtitle by this::subtitle

    /**
     * Each mask is one setter bit plus 64, so a view is written when its own value changed or on a
     * full refresh. For example, flags 4 gives 4 and 68 = 4, so only the progress block runs.
     */
    public override fun executeBindings() {
        val maxProgress_job: Long
        // Reading and clearing the flags in one locked step means a setter called during this pass
        // sets a fresh bit for the next pass instead of being lost.
        synchronized(this) {
            maxProgress_job = this.mDirtyFlags
            this.mDirtyFlags = 0L
        }
        val time = this.mTimeMillis
        val count = this.mCount
        val progress = this.mProgress
        val caption = this.mCaption
        val loading = this.mLoading
        val subtitle = this.mSubtitle
        val time_job = maxProgress_job and 65L
        val count_job = maxProgress_job and 66
        val progress_job = maxProgress_job and 68
        val caption_job = maxProgress_job and 72
        val loading_job = maxProgress_job and 80
        // A null loading value unboxes to false, so the icon gets the non-loading state.
        val isLoading = if (loading_job != 0L) ViewDataBinding.safeUnbox(loading) else false
        val subtitle_job = maxProgress_job and 96
        if (loading_job != 0L) {
            ViewBindingAdapters.setLoadingState(this.iconView, isLoading)
        }

        if (count_job != 0L) {
            progressBar.setMax(count)
        }

        if (progress_job != 0L) {
            progressBar.setProgress(progress)
        }

        // The subtitle becomes titleView's text, and the same value decides subtitleView's
        // visibility through bindTextVisibility.
        if (subtitle_job != 0L) {
            TextViewBindingAdapter.setText(this.titleView, subtitle)
            ViewBindingAdapters.bindTextVisibility(this.subtitleView, subtitle)
        }

        // Milliseconds shown as minutes:seconds.
        if (time_job != 0L) {
            val view: TextView = this.countView
            // Worked example: 125000 ms gives 125 s, which is 2 minutes with 5 left over, shown as
            // "2:05". Minutes are neither padded nor capped, so 3600000 ms shows "60:00".
            val seconds = time.toLong() / 1000
            val secondsPerMinute: Long = 60
            val minutes = seconds / secondsPerMinute
            val remainder = seconds % secondsPerMinute
            view.text = String.format("%d", minutes) + ":" +
                    String.format("%02d", remainder)
        }

        if (caption_job != 0L) {
            TextViewBindingAdapter.setText(this.durationView, caption)
        }
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            return this.mDirtyFlags != 0L
        }
    }

    override fun invalidateAll() {
        synchronized(this) {
            // This assigns the flags instead of ORing them; bit 64 alone is enough because every
            // mask in executeBindings includes it.
            this.mDirtyFlags = 64L
        }
        requestRebind()
    }

    /**
     * No observable fields are registered, so field changes never cause a rebind here.
     */
    public override fun onFieldChange(flag: Int, obj: Any?, fieldId: Int): Boolean {
        return false
    }

    /**
     * Every setter keeps the same order: store the value, set its bit under the lock, notify
     * property observers, then request a rebind. That way the next pass sees the new value
     * together with its bit.
     */
    override fun setCaption(caption: String?) {
        mCaption = caption

        synchronized(this) {
            this.mDirtyFlags = this.mDirtyFlags or 8
        }
        notifyPropertyChanged(259)
        requestRebind()
    }

    override fun setLoading(loading: Boolean?) {
        mLoading = loading
        synchronized(this) {
            this.mDirtyFlags = this.mDirtyFlags or 16
        }
        notifyPropertyChanged(134)
        requestRebind()
    }

    override fun setSubtitle(subtitle: String?) {
        mSubtitle = subtitle
        synchronized(this) {
            this.mDirtyFlags = this.mDirtyFlags or 32
        }
        notifyPropertyChanged(5)
        requestRebind()
    }

    override fun setCount(count: Int) {
        mCount = count
        synchronized(this) {
            this.mDirtyFlags = this.mDirtyFlags or 2
        }
        notifyPropertyChanged(177)
        requestRebind()
    }

    override fun setProgress(progress: Int) {
        mProgress = progress
        synchronized(this) {
            this.mDirtyFlags = this.mDirtyFlags or 4
        }
        notifyPropertyChanged(206)
        requestRebind()
    }

    override fun setTimeMillis(timeMillis: Int) {
        mTimeMillis = timeMillis
        synchronized(this) {
            this.mDirtyFlags = this.mDirtyFlags or 1
        }
        notifyPropertyChanged(53)
        requestRebind()
    }

    companion object {

        @JvmField
        val sViewIdToIndex = SparseIntArray().apply {
            // Slot 7 is the one the constructor casts to CustomShapeableImageView.
            put(R.id.img, 7)
        }
    }

    init {
        // Clearing the tags removes the binding tags mapBindings used to find these views. Tagging
        // the root with R.id.dataBinding lets this binding be looked up from the view.
        this.iconView.setTag(null)
        (bindings[0] as ConstraintLayout).setTag(null)
        this.progressBar.setTag(null)
        this.titleView.setTag(null)
        this.subtitleView.setTag(null)
        this.countView.setTag(null)
        this.durationView.setTag(null)
        root.setTag(R.id.dataBinding, this)
        invalidateAll()
    }

    /**
     * Stores the value and then routes it through setCount, so it becomes the progress bar's
     * maximum.
     */
    override fun setMaxProgress(maxProgress: Int) {
        this.maxProgress = maxProgress
        setCount(maxProgress)
    }

    /**
     * Returns true when the id matches one of the six variables and false otherwise. A null for
     * count, progress or timeMillis fails the non-null Int cast.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        if (BR.title259 == variableId) {
            setCaption(variable as String?)
        } else if (BR.loading134 == variableId) {
            setLoading(variable as Boolean?)
        } else if (BR.subtitle5 == variableId) {
            setSubtitle(variable as String?)
        } else if (BR.count177 == variableId) {
            setCount(variable as Int)
        } else if (BR.progress206 == variableId) {
            setProgress(variable as Int)
        } else if (BR.timeMillis == variableId) {
            setTimeMillis(variable as Int)
        } else {
            return false
        }
        return true
    }
}
