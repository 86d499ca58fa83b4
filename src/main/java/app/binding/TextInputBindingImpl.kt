/*
 * Binds a labelled text input in which every bound value is a fixed null or false. executeBindings
 * clears the hint, text, error, title and subtitle when its flags allow. There are no setters: the
 * only bit this code sets is 32, from invalidateAll in init. Every mask includes that bit, so a
 * full refresh resets all five parts. setVariable accepts any id without storing anything.
 */
package app.binding

import adapters.ViewBindingAdapters
import android.util.SparseIntArray
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.ViewDataBinding
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import io.ixteto.th.R
import io.ixteto.util.customview.textinputlayout.ZeroIndicatorTextInputLayout
import androidx.databinding.adapters.TextViewBindingAdapter

/**
 * The casts are to nullable types, so a null slot 1 to 4 is passed to the base class as null
 * instead of failing here.
 */
class TextInputBindingImpl private constructor(
    root: View,
    bindings: Array<out Any?>
) : InputBinding(
    null,
    root,
    bindings[2] as TextInputEditText?,
    bindings[1] as ZeroIndicatorTextInputLayout?,
    bindings[4] as TextView?,
    bindings[3] as TextView?
) {

    /**
     * Six slots are filled; slot 5 comes from R.id.llBox through sViewIdToIndex.
     */
    constructor(root: View) : this(root, ViewDataBinding.mapBindings(null, root, 6, null, sViewIdToIndex))

    var mDirtyFlags: Long = -1

    // Every bound value in this layout is a constant null or false.
    public override fun executeBindings() {
        val bearingflags: Long

        synchronized(this) {
            bearingflags = this.mDirtyFlags
            this.mDirtyFlags = 0
        }

        // Masks 33, 34, 36, 40 and 48 each pair bit 32 with one lower bit. Since only 32 is ever
        // set here, a pass runs either all five blocks or none.
        val titleVisibility_job = bearingflags and 33
        val titleText_job = bearingflags and 34
        val editText_job = bearingflags and 40
        val subtitle_job = bearingflags and 48
        if ((bearingflags and 36) != 0L) {
            this.editText.setHint(null)
        }
        if (editText_job != 0L) {
            TextViewBindingAdapter.setText(this.editText, null)
        }
        if (subtitle_job != 0L) {
            val layout: TextInputLayout = this.inputLayout
            // The error is reset only when one is showing.
            if (layout.error != null) {
                layout.error = null
            }
            ViewBindingAdapters.bindVisible(this.subtitleView, false)
            TextViewBindingAdapter.setText(this.subtitleView, null)
        }
        if (titleVisibility_job != 0L) {
            ViewBindingAdapters.bindVisible(this.titleView, null)
        }
        if (titleText_job != 0L) {
            TextViewBindingAdapter.setText(this.titleView, null)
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
            this.mDirtyFlags = 32
        }
        requestRebind()
    }

    public override fun onFieldChange(flag: Int, obj: Any?, fieldId: Int): Boolean {
        return false
    }

    companion object {

        @JvmField
        val sViewIdToIndex = SparseIntArray()

        init {
            sViewIdToIndex.put(R.id.llBox, 5)
        }

    }

    init {
        this.editText.setTag(null)
        (bindings[0] as ConstraintLayout).setTag(null)
        this.inputLayout.setTag(null)
        this.titleView.setTag(null)
        this.subtitleView.setTag(null)
        root.setTag(R.id.dataBinding, this)
        invalidateAll()
    }

    /**
     * Returns true for every id, so callers see each variable as accepted even though none is
     * kept.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean = true
}
