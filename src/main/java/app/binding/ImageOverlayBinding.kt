/*
 * Binds a nullable checked flag and a bitmap onto one image view and one overlay view inside a
 * frame layout. Each setter stores its value, sets a dirty bit under the object lock, notifies
 * listeners and asks for a rebind. executeBindings later takes and clears those bits and updates
 * only the views whose bits are set. Bit 1 stands for the checked state, bit 2 for the image, and
 * bit 4, set by invalidateAll, forces both.
 */
package app.binding

import android.view.View
import android.widget.FrameLayout
import androidx.databinding.ViewDataBinding
import com.bumptech.glide.Glide
import adapters.ViewBindingAdapters
import io.ixteto.th.BR
import io.ixteto.th.R.id as ViewId
import io.ixteto.ui.customview.CustomShapeableImageView

/**
 * The mapped view array holds the root frame layout at index 0, the image view at 1 and the
 * overlay at 2.
 */
class ImageOverlayBinding private constructor(
    view: View,
    bindings: Array<Any?>,
) : ArBitmapItemBinding(0, view, null) {

    var _dirtyFlags: Long
    /**
     * Reads and writes go straight through to the inherited checked property, so both names share
     * one value.
     */
    private var selected by this::checked
    val imageView: CustomShapeableImageView
    val overlayView: View

    init {
        (bindings[0] as FrameLayout).tag = null
        this.imageView = bindings[1] as CustomShapeableImageView
        this.imageView.tag = null
        this.overlayView = bindings[2] as View
        this.overlayView.tag = null
        view.setTag(ViewId.dataBinding, this)
        // invalidateAll on the next line replaces this with 4, so the first pass redraws both
        // views.
        _dirtyFlags = -1
        invalidateAll()
    }

    constructor(view: View) : this(view, ViewDataBinding.mapBindings(null, view, 3, null, null))

    override fun executeBindings() {
        // Taking and clearing the flags in one locked step means a setter that runs during this
        // pass keeps its bit for the next pass.
        val dirtyFlags: Long = synchronized(this) {
            _dirtyFlags.also {
                _dirtyFlags = 0
            }
        }
        val isSelected = this.selected
        val newBitmap = this.bitmap
        // Mask 5 is bit 1 (checked) or bit 4 (full refresh). After only setImage the flags are 2,
        // so the overlay is left as it was.
        val isDirty = (dirtyFlags and 5L) != 0L
        // safeUnbox turns a null checked value into false.
        val isSelected_ = if (isDirty) ViewDataBinding.safeUnbox(isSelected) else false
        if ((dirtyFlags and 6L) != 0L) {
            val view = this.imageView
            // A null bitmap clears the previous image and any pending load.
            if (newBitmap != null) {
                Glide.with(view.context).load(newBitmap).into(view)
            } else {
                Glide.with(view.context).clear(view)
                view.setImageDrawable(null)
            }
        }
        if (isDirty) {
            ViewBindingAdapters.applySelected(this.overlayView, isSelected_)
        }
    }

    /**
     * Any bit still set means a rebind is due.
     */
    override fun hasPendingBindings(): Boolean = synchronized(this) { _dirtyFlags != 0L }

    /**
     * Sets only the full-refresh bit, which both masks in executeBindings include.
     */
    override fun invalidateAll(): Unit = synchronized(this) {
        _dirtyFlags = 4L
    }.also {
        requestRebind()
    }

    /**
     * No observable fields are tracked, so field changes never trigger a rebind.
     */
    override fun onFieldChange(localFieldId: Int, newValue: Any?, fieldId: Int): Boolean = false

    override fun setChecked(newValue: Boolean?) {
        selected = newValue
        synchronized(this) {
            _dirtyFlags = _dirtyFlags or 1L
        }
        notifyPropertyChanged(141)
        requestRebind()
    }

    override fun setImage(image: android.graphics.Bitmap?) {
        bitmap = image
        synchronized(this) {
            _dirtyFlags = _dirtyFlags or 2L
        }
        notifyPropertyChanged(BR.image)
        requestRebind()
    }

    /**
     * Returns true only for the checked and image ids. Any other id gives false and changes
     * nothing.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        if (BR.checked141 == variableId) {
            setChecked(variable as Boolean?)
        } else if (BR.image == variableId) {
            setImage(variable as android.graphics.Bitmap?)
        } else {
            return false
        }
        return true
    }
}
