/*
 * Wraps a layout whose only view is a TextView root and binds no values. The base gets 0 and null
 * for its extra arguments, and executeBindings just clears the bit that invalidateAll set.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import io.ixteto.th.R;
import androidx.databinding.ViewDataBinding;

public final class TextItemBinding extends BaseTextItemBinding {

    public long dirtyFlags = -1;

    public TextItemBinding(View view) {
        // One slot with no id table; slot 0 is the root TextView, whose tag is cleared below.
        this(view, ViewDataBinding.mapBindings(null, view, 1, null, null));
    }

    private TextItemBinding(View view, Object[] objArr) {
        super(0, view, null);
        ((TextView) objArr[0]).setTag(null);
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

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Every id returns true, though nothing is stored.
        return true;
    }
}
