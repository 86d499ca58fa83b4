/*
 * Binds a layout of a toolbar, a back button and a RecyclerView under a LinearLayoutCompat root.
 * It declares no variables, so the flag cycle only clears bit 0x1 and the views are used as they
 * are.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import io.ixteto.th.R;
import androidx.databinding.ViewDataBinding;

public final class ToolbarListBinding2 extends ToolbarListBase {
    public static final SparseIntArray viewIdIndexMap;

    static {
        // toolBar, btnBack and rv are found by id into slots 1 to 3 of a four-slot array, and slot
        // 0 is the root.
        viewIdIndexMap = new SparseIntArray();
        viewIdIndexMap.put(R.id.toolBar, 1);
        viewIdIndexMap.put(R.id.btnBack, 2);
        viewIdIndexMap.put(R.id.rv, 3);
    }

    public long mDirtyFlags = -1L;

    public ToolbarListBinding2(View root) {
        this(root, ViewDataBinding.mapBindings(null, root, 4, null, viewIdIndexMap));
    }

    private ToolbarListBinding2(View root, Object[] bindings) {
        super(null, root,
                ((AppCompatImageView)bindings[2]),
                ((RecyclerView)bindings[3])
        );
        // The toolbar is read into a local and kept in no field; only the back button and the list
        // reach the base.
        Toolbar toolbar = (Toolbar) bindings[1];
        ((LinearLayoutCompat) bindings[0]).setTag(null);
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
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Every id is reported as taken and its value dropped.
        return true;
    }
}
