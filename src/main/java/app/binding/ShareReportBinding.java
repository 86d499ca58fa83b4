/*
 * Binds a row with share and report labels plus a label whose visibility follows the base's
 * selected value. The constructor maps five views, three by id, passes three text views to the
 * base, clears the root and label tags and invalidates. executeBindings shows or hides labelText
 * through ViewBindingAdapters.setVisible when bit 0x1 or the all bit 0x2 is pending. setVariable
 * accepts every id without storing it.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.ViewDataBinding;

import io.ixteto.th.R;
import viewadapters.ViewBindingAdapters;

public final class ShareReportBinding
        extends StatLabelBinding {
    // The bound variables that the setters and executeBindings use under these names.
    public Boolean mState;

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    public long mDirtyFlags = -1L;

    static {
        // The indicator fills slot 2 but is not handed to the base.
        sViewsWithIds.put(R.id.indicator, 2);
        sViewsWithIds.put(R.id.tvShare, 3);
        sViewsWithIds.put(R.id.tvReport, 4);
    }

    public ShareReportBinding(final View view) {
        this(view, ViewDataBinding.mapBindings(null, view, 5, null, sViewsWithIds));
    }

    private ShareReportBinding(final View view, final Object[] bindings) {
        super(null, view, (AppCompatTextView) bindings[1], (AppCompatTextView) bindings[4],
                (AppCompatTextView) bindings[3]);
        ((LinearLayoutCompat) bindings[0]).setTag(null);
        this.labelText.setTag(null);
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Boolean state = this.selected;
        // After the constructor's invalidateAll the flags are 0x2, so visibility is applied on the
        // first pass even if selected is still null.
        if ((dirtyFlags & 0x3L) != 0x0L) {
            ViewBindingAdapters.setVisible(this.labelText, state);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }
}
