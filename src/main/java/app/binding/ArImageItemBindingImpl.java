/*
 * Binds a stroked card row, made of an avatar and a name label, to two values held in the base
 * class: a selected flag and a name. Setters record which values changed as bits in dirtyFlags and
 * request a rebind. executeBindings takes a snapshot of those bits, clears them under the lock and
 * then updates only the views whose bits are set. The selected flag sets the selected state of
 * both views and the avatar's stroke color. The name sets the label text.
 */
package app.binding;

import android.content.res.ColorStateList;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;

import adapters.ViewBindingAdapters;
import io.ixteto.th.BR;
import io.ixteto.th.R;
import io.ixteto.ui.customview.CustomShapeableImageView;

public final class ArImageItemBindingImpl extends BaseStrokedCardBinding {

    /**
     * Pending-change bits: 1 for the selected flag, 2 for the name and 4 for a full refresh. Masks
     * 5 and 6 combine each value's bit with the full-refresh bit.
     */
    public long dirtyFlags;

    public ArImageItemBindingImpl(View view) {
        this(view, ViewDataBinding.mapBindings(null, view, 3, null, null));
    }

    private ArImageItemBindingImpl(View view, Object[] bindings) {
        super(null, view, (CustomShapeableImageView) bindings[1], (TextView) bindings[2]);
        // The value -1 marks everything as pending until invalidateAll, called at the end of the
        // constructor, replaces it with the full-refresh bit.
        this.dirtyFlags = -1L;
        this.avatarView.setTag(null);
        LinearLayoutCompat linearLayoutCompat = (LinearLayoutCompat) bindings[0];
        linearLayoutCompat.setTag(null);
        this.nameView.setTag(null);
        // Stores this binding on the root view under the dataBinding tag, so the binding can be
        // looked up from the view.
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long flags;
        Boolean selectedValue;
        String nameValue;
        boolean isSelected;
        int avatarStrokeColor;
        // The bits are read and cleared together under the lock, so a setter that runs during the
        // bind marks a new change instead of having it wiped.
        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        selectedValue = this.selected;
        nameValue = this.name;

        long selectedFlags = 5L & flags;
        if (selectedFlags != 0) {
            // A null selected flag unboxes to false.
            isSelected = ViewDataBinding.safeUnbox(selectedValue);
            if (selectedFlags != 0) {
                if (isSelected) flags |= 16L; else flags |= 8L;
            }
            // Example: selected true gives the white stroke; false or null gives the translucent
            // one.
            avatarStrokeColor = ViewDataBinding.getColorFromResource(this.avatarView, isSelected ? R.color.white : R.color.colorTranslucent);
        } else {
            // These defaults are never applied, because the view updates below are guarded by the
            // same mask 5.
            avatarStrokeColor = 0;
            isSelected = false;
        }

        long nameFlags = 6L & flags;
        if ((flags & 5L) != 0) {
            ViewBindingAdapters.setSelectedState(this.avatarView, isSelected);
            this.avatarView.setStrokeColor(ColorStateList.valueOf(avatarStrokeColor));
            ViewBindingAdapters.setSelectedState(this.nameView, isSelected);
        }
        if (nameFlags != 0) {
            // Runs only when bit 2 or bit 4 is set. For example, after setName alone flags is 2,
            // and 2 & 6 = 2.
            TextViewBindingAdapter.setText(this.nameView, nameValue);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object data, int fieldId) {
        return false;
    }

    @Override
    public void setName(String str) {
        this.name = str;
        synchronized (this) {
            this.dirtyFlags |= 2L;
        }
        notifyPropertyChanged(185);
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Accepts only BR.subtitle185, which it sends to setName. Any other id returns false,
        // which tells the caller the variable was not handled.
        if (BR.subtitle185 == variableId) {
            setName((String) variable);
        } else {
            return false;
        }
        return true;
    }
}
