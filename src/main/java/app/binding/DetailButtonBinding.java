/*
 * Wraps a layout of a root LinearLayoutCompat and one MaterialButton found by id, and binds no
 * variables. executeBindings only clears the dirty bits, so hasPendingBindings is true only from
 * invalidateAll until the next pass.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.LinearLayoutCompat;

import com.google.android.material.button.MaterialButton;

import io.ixteto.th.R;
import androidx.databinding.ViewDataBinding;

public final class DetailButtonBinding extends BaseButtonBinding {

    /**
     * Gives btnDetail slot 1 of the two-slot array that mapBindings fills; slot 0 is the root.
     */
    public static final SparseIntArray includedViewIds = new SparseIntArray();
    public long dirtyFlags = -1;

    public DetailButtonBinding(View view) {
        this(view, ViewDataBinding.mapBindings(null, view, 2, null, includedViewIds));
    }

    private DetailButtonBinding(View view, Object[] objArr) {
        super(null, view, (MaterialButton) objArr[1]);
        ((LinearLayoutCompat) objArr[0]).setTag(null);
        view.setTag(R.id.dataBinding, this);
        // Sets bit 1 and requests a rebind, so the binding starts out pending.
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int i, Object obj, int i2) {
        return false;
    }

    static {
        includedViewIds.put(R.id.btnDetail, 1);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Every id is reported as handled, though no value is stored.
        return true;
    }
}
