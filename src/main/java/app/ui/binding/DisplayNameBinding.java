/*
 * Binds a MenuStateHolder's displayName LiveData to a single EditText using a smaller set of dirty
 * bits: 0x1 marks a displayName change and 0x4 a full refresh. Any bit within 0x7 makes
 * executeBindings read the value and write the text. The constructor maps three view slots and
 * calls invalidateAll, and onFieldChange sets 0x1 when the observed LiveData changes.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import androidx.databinding.adapters.TextViewBindingAdapter;

import io.ixteto.th.R;

import menu.MenuStateHolder;

public final class DisplayNameBinding extends SingleFieldBindingBase {

    public static final SparseIntArray viewIdToIndex;
    static {
        viewIdToIndex = new SparseIntArray();
        viewIdToIndex.put(R.id.displayNameGuide, 2);
    }

    /**
     * Every bit is set until invalidateAll resets the value to 4.
     */
    public long pendingFlags = -1L;

    public DisplayNameBinding(final View view) {
        // Three slots: the root layout at 0, the EditText at 1 and displayNameGuide at 2.
        this(view, ViewDataBinding.mapBindings(null, view, 3, null, viewIdToIndex));
    }

    private DisplayNameBinding(final View view, final Object[] bindings) {
        super(null, view, (EditText) bindings[1]);
        final TextView displayNameGuide = (TextView) bindings[2];
        editText.setTag(null);
        final ConstraintLayout constraintLayout = (ConstraintLayout) bindings[0];
        constraintLayout.setTag(null);
        view.setTag(R.id.dataBinding, this);
        this.invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long pendingFlags;
        synchronized (this) {
            // The flags are copied and cleared under the lock so a change made during the update
            // is kept for the next pass.
            pendingFlags = this.pendingFlags;
            this.pendingFlags = 0L;
        }
        final MenuStateHolder menuStateHolder = this.viewModel;
        // Example: after invalidateAll the flags are 4 and 4 & 7 is nonzero, so the text is read
        // and set; with flags 0, nothing is written.
        final long dirtyFlags = pendingFlags & 0x7L;
        String value = null;
        if (dirtyFlags != 0L) {
            LiveData liveData;
            if (menuStateHolder != null) {
                liveData = menuStateHolder.displayName;
            } else {
                liveData = null;
            }
            v(0, liveData);
            if (liveData != null) {
                value = (String) liveData.getValue();
            }
        }
        // With no view model or no LiveData, value stays null and setText is still called with
        // null.
        if (dirtyFlags != 0L) {
            TextViewBindingAdapter.setText(this.editText, value);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.pendingFlags != 0L;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Resets the flags to exactly the full-refresh bit, dropping a pending 0x1.
            this.pendingFlags = 4L;
        }
        this.requestRebind();
    }

    @Override
    public final boolean onFieldChange(final int localFieldId, final Object changed, final int fieldId) {
        switch (localFieldId) {
            case 0: {
                final LiveData liveData = (LiveData) changed;
                // Only fieldId 0 marks the field dirty; any other id returns false and leaves the
                // flags unchanged.
                if (fieldId != 0) {
                    return false;
                }
                synchronized (this) {
                    this.pendingFlags |= 0x1L;
                }
                return true;
            }
            default: {
                return false;
            }
        }
    }
}
