/*
 * Binds a screen with a ConstraintLayout root, a back button, a RecyclerView and a
 * SwipeRefreshLayout, and pushes the inherited adapter field into the RecyclerView. The
 * constructor maps nine views, hands three of them to the superclass, tags the root and schedules
 * a rebind with bit 0x2 set. executeBindings takes and clears the dirty flags under the lock, then
 * sets the adapter if bit 0x1 or 0x2 is set.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.RecyclerView.Adapter;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import io.ixteto.th.R;

public final class LinkScreenBinding extends RefreshListBinding {

    public static final SparseIntArray viewIdIndex;
    public long dirtyFlags;

    static {
        viewIdIndex = new SparseIntArray();
        viewIdIndex.put(R.id.toolbar, 2);
        viewIdIndex.put(R.id.btnBack, 3);
        viewIdIndex.put(R.id.layoutLink, 4);
        viewIdIndex.put(R.id.ivAlarm, 5);
        viewIdIndex.put(R.id.tvLinkTitle, 6);
        viewIdIndex.put(R.id.tvLinkDes, 7);
        viewIdIndex.put(R.id.swipeRefresh, 8);
    }

    public LinkScreenBinding(View root) {
        // Nine slots: 0 is the root, 1 is the RecyclerView found by its layout tag, and 2 to 8
        // come from viewIdIndex.
        this(root, ViewDataBinding.mapBindings(null, root, 9, null, viewIdIndex));
    }

    // Views are mapped once and handed over here
    private LinkScreenBinding(View root, Object[] bindings) {
        super(null, root,
            ((AppCompatImageButton) bindings[3]),
            ((RecyclerView) bindings[1]),
            ((SwipeRefreshLayout) bindings[8]));
        dirtyFlags = -1L;
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Clears the tag that mapBindings used to place this view at slot 1.
        this.recyclerView.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // No method in this class sets bit 0x1, so assigning adapter alone schedules
                // nothing; the adapter is applied on the next pass that invalidateAll starts.
                dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and then zeroing under the lock means a change made while this pass runs
            // sets a fresh bit for the next pass and is not wiped out.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Read once so the check and the call use the same reference.
        Adapter adapter_ = adapter;
        if ((dirtyFlags & 0x3L) != 0) {

                recyclerView.setAdapter(adapter_);
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }
}
