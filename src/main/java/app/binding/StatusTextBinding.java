/*
 * Binds one text view's selected state from the base's enabledState: executeBindings takes and
 * clears the bits and, when bit 1 or the full-rebind bit 2 is set, passes the unboxed value to the
 * adapter; setVariable accepts every id without storing it.
 */
package app.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import adapters.ViewBindingAdapters;
import io.ixteto.th.R;

/**
 * Binding whose only bound value is the text view's selected state (a typeface row's picked flag).
 */
public final class StatusTextBinding extends TextBaseBinding {

    public long dirtyFlags = -1L;

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        Boolean enabledState = this.enabledState;
        long dirtyFlagsForFlags3 = dirtyFlags & 0x03L;
        // A null enabledState unboxes to false, so the view starts unselected after the
        // constructor's invalidateAll.
        boolean enabled = dirtyFlagsForFlags3 != 0 ? ViewDataBinding.safeUnbox(enabledState) : false;

        if (dirtyFlagsForFlags3 != 0) {
            ViewBindingAdapters.setSelectedState(this.textView, enabled);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags == 0L) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 2L;
        }

        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    public StatusTextBinding(View view) {
        // The only mapped slot is the root itself, used as the text view.
        super(null, view, (AppCompatTextView) ViewDataBinding.mapBindings(null, view, 1, null, null)[0]);
        this.textView.setTag(null);
        view.setTag(R.id.dataBinding, this);
        this.invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }
}
