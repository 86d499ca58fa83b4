/*
 * Binds a layout with one text view and no variables. The constructor maps the view and clears its
 * tag, and a binding pass only clears the single dirty bit.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import io.ixteto.th.R;

public final class SimpleTextBinding extends EmptyBaseBinding {

    public long mDirtyFlags = -1L;

    public SimpleTextBinding(@NonNull View root) {
        this(root, mapBindings(null, root, 1, null, null));
    }

    private SimpleTextBinding(@NonNull View root, Object[] tmp) {
        super(0, root, null);
        AppCompatTextView label = (AppCompatTextView) tmp[0];
        label.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // Nothing is bound, so the pass clears the flag and returns.
            mDirtyFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // 0x1 is the only bit; it keeps hasPendingBindings true until the next pass.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, @Nullable Object bindingComponent, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns true for every id and keeps no value.
        return true;
    }
}
