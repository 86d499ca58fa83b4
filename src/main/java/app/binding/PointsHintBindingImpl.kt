/*
 * Binds a hint row with a text view and a button: the description becomes the button text, and a
 * points level chooses the lines shown in the text view. Both setters store the value, set bit 1
 * or 2 under the lock and request a rebind; the base overrides setSubtitle and setBadgeCount
 * forward to them. executeBindings clears the flags and writes only what changed. Bit 4 is the
 * full-refresh bit set by invalidateAll from init.
 */
package app.binding

import android.view.View
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.databinding.ViewDataBinding
import com.google.android.material.button.MaterialButton
import com.google.android.material.textview.MaterialTextView
import io.ixteto.th.R
import adapters.ViewBindingAdapters as ImageBindingAdapters
import io.ixteto.th.BR
import androidx.databinding.adapters.TextViewBindingAdapter

class PointsHintBindingImpl private constructor(root: View, bindings: Array<out Any?>) :
    OptionItemBinding(
        null,
        root,
        bindings[2] as MaterialTextView,
        bindings[1] as MaterialButton
    ) {

    constructor(root: View) : this(root, ViewDataBinding.mapBindings(null, root, 3, null, null))

    var mDirtyFlags: Long = -1
    /**
     * These delegate to the base properties subtitle and badgeCount, so the base class and these
     * setters share storage.
     */
    private var mDescription by this::subtitle
    private var mPointsLevel by this::badgeCount
    private val textView get() = commentText
    private val button get() = actionButton

    /**
     * Forwarding keeps the dirty bit and the rebind when callers use the base-class setter names.
     */
    override fun setSubtitle(str: String?) = setDescription(str)

    override fun setBadgeCount(num: Int?) = setPointsLevel(num)

    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        if (BR.description198 == variableId) {
            setDescription(variable as String?)
        } else if (BR.pointsLevel == variableId) {
            setPointsLevel(variable as Int?)
        } else {
            return false
        }
        return true
    }

    public override fun executeBindings() {
        var description: String?
        val bearingflags: Long
        var points: Int?
        synchronized(this) {
            bearingflags = this.mDirtyFlags
            this.mDirtyFlags = 0
        }

        description = this.mDescription
        points = this.mPointsLevel
        // Mask 5 is the description bit plus the refresh bit, and mask 6 is the points bit plus
        // the refresh bit. Flags 2 gives 0 and 2, so only the text view is rewritten.
        val points_description = bearingflags and 5
        val pointsLevel_job = bearingflags and 6

        var points_jon = 0
        if (pointsLevel_job != 0L) {
            // A null level unboxes to 0, which selects the single-line branch.
            points_jon = ViewDataBinding.safeUnbox(points)
        }

        if (pointsLevel_job != 0L) {
            val view: MaterialTextView = this.textView
            val context = view.context

            // Example: level 0 shows one line, and level 1 shows two lines with 2 as the format
            // argument. Level 2, any higher value and any negative value fall to else, which uses
            // 3.
            when (points_jon) {
                0 -> ImageBindingAdapters.setTextLines(
                    view, arrayOf(
                        context.getString(R.string.point_sub_two_100_point_content)
                    ))
                1 -> ImageBindingAdapters.setTextLines(
                    view, arrayOf(
                        context.getString(R.string.point_sub_two_200_300_point_content, 2),
                        context.getString(R.string.point_sub_two_300_point_content_1)
                    ))
                else -> ImageBindingAdapters.setTextLines(
                    view, arrayOf(
                        context.getString(R.string.point_sub_two_200_300_point_content, 3),
                        context.getString(R.string.point_sub_two_300_point_content_2)
                    ))
            }

        }
        if (points_description != 0L) {
            TextViewBindingAdapter.setText(this.button, description)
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
            // Only the refresh bit is set, and both masks include it.
            this.mDirtyFlags = 4
        }
        requestRebind()
    }

    override fun setDescription(description: String?) {
        this.mDescription = description
        synchronized(this) {
            this.mDirtyFlags = this.mDirtyFlags or 1.toLong()
        }
        notifyPropertyChanged(198)
        super.requestRebind()
    }

    override fun setPointsLevel(pointsLevel: Int?) {
        this.mPointsLevel = pointsLevel
        synchronized(this) {
            this.mDirtyFlags = this.mDirtyFlags or 2.toLong()
        }
        notifyPropertyChanged(199)
        super.requestRebind()
    }

    public override fun onFieldChange(flag: Int, obj: Any?, fieldId: Int): Boolean {
        return false
    }

    init {
        (bindings[0] as LinearLayoutCompat).setTag(null)
        this.textView.setTag(null)
        this.button.setTag(null)
        root.setTag(R.id.dataBinding, this)
        invalidateAll()
    }
}
