/*
 * Binds a linear layout that holds one detail text view. mapBindings fills slot 0 with the root
 * LinearLayout and slot 1 with text_detail, and the text view goes to the base. With no variables,
 * invalidateAll sets dirtyFlags to 1 and executeBindings simply clears it, after which
 * hasPendingBindings reports false.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import io.ixteto.th.R;

public final class DetailBinding extends DetailBaseBinding {

    public static final SparseIntArray viewIdIndex = new SparseIntArray();

    static {
        viewIdIndex.put(R.id.text_detail, 1);
    }

    public long dirtyFlags = -1L;

    public DetailBinding(View root) {
        // Two slots: the root plus the single id in viewIdIndex.
        this(root, ViewDataBinding.mapBindings(null, root, 2, null, viewIdIndex));
    }

    private DetailBinding(View root, Object[] os) {
        super(null, root, (TextView) os[1]);
        LinearLayout linearLayout = (LinearLayout) os[0];
        // Drops the root's binding marker before this binding is stored on it under dataBinding.
        linearLayout.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0L;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int index, Object boundObj, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }
}
