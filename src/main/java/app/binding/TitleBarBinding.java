/*
 * Binds a title bar layout with no bound variables. The constructor maps four slots, gives the
 * back button to BaseTitleBarBinding, clears the root's layout tag, tags the root with this
 * binding and invalidates. executeBindings only clears the dirty bits.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.databinding.ViewDataBinding;

import io.ixteto.th.R;

public final class TitleBarBinding extends BaseTitleBarBinding {

    /**
     * tvTitle and icDiamond get slots 2 and 3 in the mapped array but are not passed on. Only slot
     * 1, the back button, reaches the base.
     */
    public static final SparseIntArray viewIdMap = new SparseIntArray();

    static {
        viewIdMap.put(R.id.btnBack, 1);
        viewIdMap.put(R.id.tvTitle, 2);
        viewIdMap.put(R.id.icDiamond, 3);
    }
    public long dirtyFlags = -1;

    public TitleBarBinding(View root) {
        this(root, ViewDataBinding.mapBindings(null, root, 4, null, viewIdMap));
    }

    private TitleBarBinding(View root, Object[] bindings) {
        super(null, root, (AppCompatImageButton) bindings[1]);
        ((FrameLayout) bindings[0]).setTag(null);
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
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns true for every id without storing anything.
        return true;
    }
}
