/*
 * Binds a layout made of a single AppCompatTextView with no variables; the constructor maps the
 * view, tags it with this binding and queues a rebind whose only work is clearing the flag.
 */
package app.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import io.ixteto.th.R;

public final class TextOnlyBinding2 extends EmptyBaseBinding {
    public long dirtyFlags = -1;

    public TextOnlyBinding2(View root) {
        // One slot and no id map: slot 0 is the text view itself, which is also the root.
        this(root, ViewDataBinding.mapBindings(null, root, 1, null, null));
    }

    private TextOnlyBinding2(View view, Object[] objArr) {
        // Passes 0 observed fields and a null binding component through EmptyBaseBinding.
        super(0, view, null);
        ((AppCompatTextView) objArr[0]).setTag(null);
        view.setTag(R.id.dataBinding, this);
        // Sets the flag to 1 so the first pass runs.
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
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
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
    public final boolean onFieldChange(int i2, Object obj, int i3) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Every id is accepted and ignored.
        return true;
    }
}
