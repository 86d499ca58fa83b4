/*
 * Binds a layout made of one ProgressBar, with no variables. The constructor maps the view, hands
 * the bar to the base class, clears its tag and stores this binding on the root. The rebind cycle
 * only sets and clears a single pending bit.
 */
package app.binding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.databinding.ViewDataBinding;

import io.ixteto.th.R;

public final class ProgressBinding2 extends BaseProgressBinding {
    public long dirtyFlags;

    public ProgressBinding2(View view) {
        // Slot 0 of the one-slot array is the root itself, which is the ProgressBar.
        super(null, view, (ProgressBar) ViewDataBinding.mapBindings(null, view, 1, null, null)[0]);
        this.dirtyFlags = -1L;
        this.progressBar.setTag(null);
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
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
            // Keeps hasPendingBindings true until executeBindings clears it.
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object data, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Accepts any variable id without using the value.
        return true;
    }
}
