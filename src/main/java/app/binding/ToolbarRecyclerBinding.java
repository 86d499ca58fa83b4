/*
 * Binds a screen with a toolbar, back and write buttons, a divider line and a recycler list. The
 * toolbar pieces go to the base class, while the list stays a field of this class. executeBindings
 * sets the stored adapter on the list whenever bit 0x1 or the full-invalidation bit 0x2 is
 * pending.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import io.ixteto.th.R;

public final class ToolbarRecyclerBinding extends ToolbarButtonsBinding {

    public static final SparseIntArray viewIdMap;

    static {
        viewIdMap = new SparseIntArray();
        // Id-mapped slots 2 to 5 cover the toolbar parts; the list in slot 1 is found by binding
        // tag and slot 0 is the root.
        viewIdMap.put(R.id.tool_bar, 2);
        viewIdMap.put(R.id.btn_back, 3);
        viewIdMap.put(R.id.btn_write, 4);
        viewIdMap.put(R.id.view_line, 5);
    }

    public final RecyclerView recyclerList;
    public long pendingFlags;

    public ToolbarRecyclerBinding(View rootView) {
        this(rootView, ViewDataBinding.mapBindings(null, rootView, 6, null, viewIdMap));
    }

    private ToolbarRecyclerBinding(View rootView, Object[] constraintLayout) {
        // Slots 3 and 4 are the back and write buttons, and slot 0 is the root coordinator layout
        // passed to the base.
        super(null, rootView, ((AppCompatImageButton) constraintLayout[3]), ((AppCompatImageButton) constraintLayout[4]), ((CoordinatorLayout) constraintLayout[0]));
        pendingFlags = -1;
        // root is the base-class field filled from slot 0, so this clears the tag on the root
        // view.
        root.setTag(null);
        recyclerList = (RecyclerView) constraintLayout[1];
        recyclerList.setTag(null);
        rootView.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            pendingFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (pendingFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        default:
            return false;
        }
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = pendingFlags;
            pendingFlags = 0;
        }
        androidx.recyclerview.widget.RecyclerView.Adapter setRecyclerAdapter = this.mAdapter;
        // Both the adapter's own bit and the full-invalidation bit fall in mask 0x3, so the first
        // bind always assigns the list's adapter.
        if ((dirtyFlags & 0x3L) != 0) {
            recyclerList.setAdapter(setRecyclerAdapter);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }
}
