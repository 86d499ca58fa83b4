/*
 * Binds a two-button dialog layout that has no bound variables, so executeBindings only clears the
 * pending bit. The constructor hands the first button, the second button and the second
 * description text from the nine-slot mapping array to the base. invalidateAll marks bit 0x1 and
 * schedules a rebind.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

import io.ixteto.th.R;

public final class TwoButtonDialogBinding extends ApplyOfficialDialogBinding {

    /**
     * Gives the untagged views slots 1 to 8 of the nine-slot array; slot 0 is the root
     * FrameLayout.
     */
    public static final SparseIntArray viewIdIndexes = new SparseIntArray();
    public long dirtyFlags = -1L;

    static {
        viewIdIndexes.put(R.id.tvTitle, 1);
        viewIdIndexes.put(R.id.tvDescription1, 2);
        viewIdIndexes.put(R.id.tvDescription2, 3);
        viewIdIndexes.put(R.id.tvDescription3, 4);
        viewIdIndexes.put(R.id.horizontal_line, 5);
        viewIdIndexes.put(R.id.verticalLine, 6);
        viewIdIndexes.put(R.id.btn_first, 7);
        viewIdIndexes.put(R.id.btn_second, 8);
    }

    public TwoButtonDialogBinding(View root) {
        this(root, ViewDataBinding.mapBindings(null, root, 9, null, viewIdIndexes));
    }

    private TwoButtonDialogBinding(View root, Object[] bindings) {
        super(null, root, (MaterialButton) bindings[7], (Button) bindings[8], (TextView) bindings[3]);
        ((FrameLayout) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // Nothing is written to views; resetting the bits makes hasPendingBindings return
            // false after the first pass.
            dirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Any nonzero value works here because executeBindings tests no bits.
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }
}
