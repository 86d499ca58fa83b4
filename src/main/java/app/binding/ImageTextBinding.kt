/*
 * Binds a drawable and a text label into an image view and a text view under a linear layout root.
 * setIcon and setLabel each set their own dirty bit (1 and 2) and request a rebind, and
 * invalidateAll sets bit 4. executeBindings then clears the flags and updates only the views whose
 * bits are set.
 */
package app.binding

import android.graphics.drawable.Drawable
import android.view.View

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.databinding.ViewDataBinding

import androidx.databinding.adapters.TextViewBindingAdapter
import com.google.android.material.textview.MaterialTextView

import io.ixteto.th.BR
import io.ixteto.th.R

class ImageTextBinding private constructor(view: View, metadata: Array<Any?>) : DrawableLabelBinding(0, view, null) {
    /**
     * Bit 1 is the icon, bit 2 the label and bit 4 everything; invalidateAll in init replaces the
     * -1 with 4.
     */
    var dirtyFlags: Long = -1L
    val imageView: AppCompatImageView
    val textView: MaterialTextView

    /**
     * mapBindings fills three slots with no id table: 0 is the root layout, 1 the image and 2 the
     * text.
     */
    constructor(view: View) : this(view, ViewDataBinding.mapBindings(null, view, 3, null, null))

    init {
        this.imageView = metadata[1] as AppCompatImageView
        this.textView = metadata[2] as MaterialTextView
        (metadata[0] as LinearLayoutCompat).tag = null
        imageView.tag = null
        textView.tag = null
        view.setTag(R.id.dataBinding, this)
        invalidateAll()
    }

    public override fun executeBindings() {
        val flags: Long
        synchronized(this) {
            flags = this.dirtyFlags
            this.dirtyFlags = 0.toLong()
        }
        val drawable = this.drawable
        val label = this.label

        // Mask 6 fires for a label change or a full pass, and mask 5 for an icon change or a full
        // pass; for example, after setLabel alone flags is 2, so only the text is set.
        if (flags and 6L != 0.toLong()) {
            TextViewBindingAdapter.setText(textView, label)
        }
        if (5L and flags != 0.toLong()) {
            imageView.setImageDrawable(drawable)
        }
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            return this.dirtyFlags != 0.toLong()
        }
    }

    override fun invalidateAll() {
        synchronized(this) {
            this.dirtyFlags = 4
        }
        requestRebind()
    }

    public override fun onFieldChange(i: Int, obj: Any?, fieldId: Int): Boolean {
        return false
    }

    override fun setIcon(drawable: Drawable?) {
        this.drawable = drawable
        synchronized(this) {
            this.dirtyFlags = this.dirtyFlags or 1
        }
        notifyPropertyChanged(13)
        requestRebind()
    }

    override fun setLabel(label: String?) {
        this.label = label
        synchronized(this) {
            this.dirtyFlags = this.dirtyFlags or 2
        }
        notifyPropertyChanged(14)
        requestRebind()
    }

    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        if (BR.icon13 == variableId) {
            setIcon(variable as Drawable?)
        } else if (BR.label14 == variableId) {
            setLabel(variable as String?)
        } else {
            return false
        }
        return true
    }
}
