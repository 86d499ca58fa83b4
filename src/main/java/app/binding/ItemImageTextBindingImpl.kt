/*
 * Binds a checkable icon-with-label item: setChecked and setIcon store their values, set dirty
 * bits 1 and 2 and request a rebind. executeBindings then applies only the parts whose bits are
 * set. Bit 8 is the full-refresh bit set by invalidateAll from init, and every mask includes it.
 * The icon is loaded through Glide, the checked state sets the selected state on both icon and
 * text, and the label is read from the base property.
 */
package app.binding

import adapters.ViewBindingAdapters
import android.graphics.drawable.Drawable
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.databinding.ViewDataBinding
import io.ixteto.th.R
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import io.ixteto.th.BR
import androidx.databinding.adapters.TextViewBindingAdapter

class ItemImageTextBindingImpl private constructor(
    root: View,
    bindings: Array<out Any?>
) :
    IconCheckBinding(
        null,
        root,
        bindings[1] as AppCompatImageView
    ) {

    /**
     * No id map is passed, so all three slots are filled from binding tags alone.
     */
    constructor(root: View) : this(root, ViewDataBinding.mapBindings(null, root, 3, null, null))

    var mDirtyFlags: Long = -1
    private var mChecked by this::checked
    private var mIcon by this::icon
    /**
     * Read-only view of the base-class label with no setter here; it is written on a full refresh,
     * since bit 8 falls within mask 12.
     */
    private val mLabel get() = label

    public override fun executeBindings() {
        val checkedflag: Long
        var checked: Boolean?

        val icon: Drawable?
        var label: String?
        synchronized(this) {
            checkedflag = this.mDirtyFlags
            this.mDirtyFlags = 0
        }
        checked = this.mChecked
        icon = this.mIcon
        label = this.mLabel
        // Mask 9 is the checked bit plus the refresh bit. With flags 2 (only setIcon) it is 0, so
        // isChecked stays false and the selected state is left untouched.
        val checkedflag_job = checkedflag and 9
        var isChecked = false
        if (checkedflag_job != 0L) {
            isChecked = ViewDataBinding.safeUnbox(checked)
        }

        val label_job = checkedflag and 12
        if ((checkedflag and 10) != 0L) {
            val view = this.iconView
            // A null icon skips the load and leaves whatever image the view already shows.
            if (icon != null) {
                val requestBuilder = Glide.with(view.context).`as`(Drawable::class.java).load(icon)
                // NONE tells Glide to keep nothing in its disk cache for this request.
                val strategy: DiskCacheStrategy = DiskCacheStrategy.NONE
                requestBuilder.apply(com.bumptech.glide.request.RequestOptions().diskCacheStrategy(strategy)).into(view)
            }
        }
        if (checkedflag_job != 0L) {
            ViewBindingAdapters.setSelectedState(this.iconView, isChecked)
            ViewBindingAdapters.setSelectedState(this.mContentView, isChecked)
        }
        if (label_job != 0L) {
            TextViewBindingAdapter.setText(this.mContentView, label)
        }
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            return this.mDirtyFlags != 0L
        }
    }

    override fun invalidateAll() {
        synchronized(this) {
            // Bit 8 alone replaces any pending setter bits; this is enough because every mask
            // includes it.
            this.mDirtyFlags = 8
        }
        requestRebind()
    }

    override fun setChecked(checked: Boolean?) {
        this.mChecked = checked
        synchronized(this) {
            this.mDirtyFlags = this.mDirtyFlags or 1.toLong()
        }
        notifyPropertyChanged(141)
        super.requestRebind()
    }

    override fun setIcon(drawable: Drawable?) {
        this.mIcon = drawable
        synchronized(this) {
            this.mDirtyFlags = this.mDirtyFlags or 2
        }
        this.notifyPropertyChanged(83)
        super.requestRebind()
    }

    public override fun onFieldChange(flag: Int, obj: Any?, fieldId: Int): Boolean {
        return false
    }

    /**
     * The text view from slot 2 is assigned in init; it receives the label and mirrors the icon's
     * selected state.
     */
    val mContentView: TextView
    init {
        this.iconView.setTag(null)
        (bindings[0] as LinearLayoutCompat).setTag(null)
        this.mContentView = bindings[2] as TextView
        this.mContentView.setTag(null)
        root.setTag(R.id.dataBinding, this)
        invalidateAll()
    }

    /**
     * Only the checked and icon ids are accepted. Any other id returns false, so the label cannot
     * be set through this path.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        if (BR.checked141 == variableId) {
            setChecked(variable as Boolean?)
        } else if (BR.icon83 == variableId) {
            setIcon(variable as Drawable?)
        } else {
            return false
        }
        return true
    }
}
