/*
 * Binds a dialog layout made of a FrameLayout root, two text views and an OK button, each found
 * through the id table. Only the button is handed to the base. With no variables, executeBindings
 * merely zeroes the dirty bit that invalidateAll set.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatTextView;

import com.google.android.material.button.MaterialButton;

import io.ixteto.th.R;
import androidx.databinding.ViewDataBinding;

public final class DialogBinding2 extends LoginAccountDisabledBinding {

    /**
     * tvTitle, tvDescription and btnOK take slots 1 to 3 of the four-slot array that mapBindings
     * fills; slot 0 is the root.
     */
    public static final SparseIntArray includedViewIds = new SparseIntArray();
    public long dirtyFlags = -1;

    public DialogBinding2(View view) {
        this(view, ViewDataBinding.mapBindings(null, view, 4, null, includedViewIds));
    }

    private DialogBinding2(View view, Object[] objArr) {
        super(null, view, (MaterialButton) objArr[3]);
        // Both text views are cast here but kept in no field, so this binding never writes to
        // them.
        AppCompatTextView appCompatTextView = (AppCompatTextView) objArr[2];
        AppCompatTextView appCompatTextView2 = (AppCompatTextView) objArr[1];
        ((FrameLayout) objArr[0]).setTag(null);
        view.setTag(R.id.dataBinding, this);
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
        includedViewIds.put(R.id.tvTitle, 1);
        includedViewIds.put(R.id.tvDescription, 2);
        includedViewIds.put(R.id.btnOK, 3);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Any variable id returns true, with nothing stored.
        return true;
    }
}
