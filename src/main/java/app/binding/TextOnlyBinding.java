/*
 * Maps a layout whose root is a single text view with no binding expressions. It tags the root
 * with this binding and tracks only whether a rebind is pending.
 */
package app.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import io.ixteto.th.R;

public final class TextOnlyBinding extends EmptyBaseBinding {
    public long mDirtyFlags;

    public TextOnlyBinding(View view) {
        // One slot, with no includes or id map: the root text view at 0.
        this(view, ViewDataBinding.mapBindings(null, view, 1, null, null));
    }

    public void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    public boolean onFieldChange(int localFieldId, Object obj, int fieldId) {
        return false;
    }

    private TextOnlyBinding(View view, Object[] objArr) {
        super(0, view, null);
        // Starts with all bits set; invalidateAll below leaves only bit 1.
        this.mDirtyFlags = -1;
        ((AppCompatTextView) objArr[0]).setTag(null);
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }
}
