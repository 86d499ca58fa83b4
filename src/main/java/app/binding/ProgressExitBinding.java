/*
 * Binds a small overlay of an exit button and a circular progress view inside a frame layout. It
 * binds no data, so a rebind only clears the dirty flags.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageButton;

import io.ixteto.th.R;

public final class ProgressExitBinding extends ProgressExitBase  {

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.btnExit, 1);
        sViewsWithIds.put(R.id.circularProgress, 2);
    }

    public ProgressExitBinding(View root) {
        // Slots 1 and 2 come from the two ids above, and slot 0 is the root frame layout, taken
        // from its binding tag.
        this(root, mapBindings(null, root, 3, null, sViewsWithIds));
    }
    private ProgressExitBinding(View root, Object[] bindings) {
        super(null, root, ((AppCompatImageButton) bindings[1])
                );
        ((FrameLayout) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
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
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        // Resetting the flags is the whole pass. After it, hasPendingBindings returns false until
        // invalidateAll sets bit 0x1 again.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    public long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }
}
