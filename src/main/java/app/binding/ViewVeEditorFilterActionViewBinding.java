/*
 * Binds the filter panel's single list to one adapter variable. setAdapter sets bit 1 in
 * dirtyFlags and asks for a rebind, while invalidateAll sets bit 2. executeBindings takes and
 * clears both bits under the object's lock and sets the list's adapter when either bit is present.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import io.ixteto.th.BR;
import io.ixteto.th.R;

/**
 * The binding of the editor's filter panel (view_ve_editor_filter_action_view): the filter list and its adapter.
 */
public final class ViewVeEditorFilterActionViewBinding extends ViewDataBinding {
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.rcvFilter, 1);
    }

    public final RecyclerView rcvFilter;
    protected RecyclerView.Adapter adapter;
    public long dirtyFlags = -1L;

    public ViewVeEditorFilterActionViewBinding(View root) {
        // The count 2 is the root plus rcvFilter, matching the slots the private constructor
        // reads.
        this(root, ViewDataBinding.mapBindings(null, root, 2, null, sViewsWithIds));
    }

    private ViewVeEditorFilterActionViewBinding(View root, Object[] bindings) {
        super(null, root, 0);
        this.rcvFilter = (RecyclerView) bindings[1];
        ((android.widget.FrameLayout) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        // Starts with the full-rebind bit set, so the first pass sets the list's adapter even if
        // setAdapter was never called.
        invalidateAll();
    }

    public RecyclerView.Adapter getAdapter() {
        return adapter;
    }

    public void setAdapter(RecyclerView.Adapter adapter) {
        this.adapter = adapter;
        synchronized (this) {
            dirtyFlags |= 1L;
        }
        notifyPropertyChanged(BR.adapter);
        requestRebind();
    }

    @Override
    public void executeBindings() {
        long flags;
        synchronized (this) {
            flags = dirtyFlags;
            // Reading and clearing under the lock means a setAdapter call that overlaps this pass
            // keeps its bit for the next pass.
            dirtyFlags = 0L;
        }
        // The mask 3 is 1 | 2. After setAdapter the flags are 1 and after invalidateAll they are
        // 2, so either way the stored adapter is applied, null included.
        if ((flags & 3L) != 0L) {
            rcvFilter.setAdapter(adapter);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields are registered, so no field change needs handling.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only BR.adapter is accepted; any other id returns false and leaves the binding
        // unchanged.
        if (BR.adapter == variableId) {
            setAdapter((RecyclerView.Adapter) variable);
        } else {
            return false;
        }
        return true;
    }
}
