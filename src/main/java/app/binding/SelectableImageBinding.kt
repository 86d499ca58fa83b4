/*
 * Binds an avatar image with a highlight state and a text label. setHighlighted and setChecked
 * store the flag through the highlighted property, which reads and writes the base checked field,
 * and raise bit 0x1; setName stores label with 0x4; invalidateAll raises 0x8. executeBindings
 * snapshots and clears the flags. Under mask 0x9 it sets selection and stroke color on the image
 * and selection on the label, and under 0xc it sets the label text.
 */
package app.binding

import adapters.ViewBindingAdapters
import android.content.res.ColorStateList
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter
import io.ixteto.th.BR
import io.ixteto.th.R
import io.ixteto.ui.customview.CustomShapeableImageView

/**
 * Slot 1 is the avatar passed to the base class, slot 2 is the label kept here and slot 0 is the
 * root layout.
 */
class SelectableImageBinding private constructor(root: View,
    bindings: Array<Any?>
) : BaseSelectableBinding(null, root, bindings[1] as CustomShapeableImageView) {
    var mDirtyFlags: Long = -1

    val labelText: TextView
    /**
     * Delegates to the base checked property. The JVM setter is renamed because a property setter
     * named setHighlighted would clash with the setHighlighted override below.
     */
    @set:JvmName("storeHighlighted") private var highlighted by this::checked
    private val imageView get() = avatarView

    override fun setChecked(checked: Boolean?) = setHighlighted(checked)

    override fun setName(name: String?) {
        this.label = name
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x4
        }
        notifyPropertyChanged(BR.name)
        super.requestRebind()
    }

    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        if (BR.checked141 == variableId) {
            setHighlighted(variable as Boolean?)
        } else if (BR.name == variableId) {
            setName(variable as String?)
        } else {
            return false
        }
        return true
    }

    constructor(root: View) : this(root, bind(root))

    override fun setHighlighted(Highlighted: Boolean?) {
        this.highlighted = Highlighted
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x1
        }
        notifyPropertyChanged(141)
        super.requestRebind()
    }

    public override fun executeBindings() {
        var dirtyFlags: Long
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0
        }
        val highlighted = this@SelectableImageBinding.highlighted
        val label = this@SelectableImageBinding.label
        val strokeColor: Int
        var boolHighlighted = false
        if (dirtyFlags and 0x9L != 0L) {
            // A null highlight unboxes to false. Example: setChecked(true) raises 0x1, so the
            // image gets a white stroke and both views are selected; false or null gives
            // colorTranslucent.
            boolHighlighted = ViewDataBinding.safeUnbox(highlighted)
            if (dirtyFlags and 0x9L != 0L) {
                if (boolHighlighted) {
                    dirtyFlags = dirtyFlags or 0x20
                } else {
                    dirtyFlags = dirtyFlags or 0x10
                }
            }
            strokeColor =
                ViewDataBinding.getColorFromResource(this@SelectableImageBinding.imageView, if (boolHighlighted) R.color.white else R.color.colorTranslucent)
        } else {
            // This value goes unused when mask 0x9 is clear, since the block that applies it is
            // skipped too.
            strokeColor = 0
        }
        if (dirtyFlags and 0x9L != 0L) {
            ViewBindingAdapters.bindSelected(this@SelectableImageBinding.imageView, boolHighlighted)
            this@SelectableImageBinding.imageView.setStrokeColor(ColorStateList.valueOf(strokeColor))
            ViewBindingAdapters.bindSelected(this@SelectableImageBinding.labelText, boolHighlighted)
        }
        // Mask 0xc is a new name or a full rebind.
        if (dirtyFlags and 0xcL != 0L) {
            TextViewBindingAdapter.setText(this@SelectableImageBinding.labelText, label)
        }
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (mDirtyFlags != 0L) {
                return true
            }
        }
        return false
    }

    override fun invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x8L
        }
        super.requestRebind()
    }

    override fun onFieldChange(
        localFieldId: Int,
        `object`: Any?,
        fieldId: Int
    ): Boolean {
        return false
    }

    companion object {
        private fun bind(root: View): Array<Any?> {
            // Three slots: the root, the avatar and the label.
            return ViewDataBinding.mapBindings(null, root, 3, null, null)
        }
    }

    init {
        imageView.tag = null
        (bindings[0] as LinearLayoutCompat).tag = null
        labelText = bindings[2] as TextView
        labelText.tag = null
        root.setTag(R.id.dataBinding, this)
        invalidateAll()
    }
}
