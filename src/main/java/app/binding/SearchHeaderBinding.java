/*
 * Binds a search header's result list to an adapter. invalidateAll sets bit 0x2 and schedules a
 * rebind. executeBindings takes and clears the bits and, when bit 0x1 or 0x2 is set, passes the
 * base's resultAdapter to the RecyclerView. The constructor hands the cancel button, the list and
 * the search box from the eight-slot mapping array to the base.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;

import io.ixteto.th.R;
import io.ixteto.util.customview.constraint.PercentHeightConstraintLayout;
import io.ixteto.util.customview.searchbox.SearchBoxView;

public final class SearchHeaderBinding extends SearchHeaderBindingBase {

    /**
     * Gives the untagged views slots 2 to 7; slot 1 is the tagged list and slot 0 the root layout.
     */
    public static final SparseIntArray viewIdIndexes = new SparseIntArray();
    public long dirtyFlags = -1L;

    static {
        viewIdIndexes.put(R.id.llHeader, 2);
        viewIdIndexes.put(R.id.btnCancel, 3);
        viewIdIndexes.put(R.id.tvTitle, 4);
        viewIdIndexes.put(R.id.searchBox, 5);
        viewIdIndexes.put(R.id.tvAllMcc, 6);
        viewIdIndexes.put(R.id.divider, 7);
    }

    public SearchHeaderBinding(View root) {
        this(root, ViewDataBinding.mapBindings(null, root, 8, null, viewIdIndexes));
    }

    private SearchHeaderBinding(View root, Object[] bindings) {
        super(null, root
            , (MaterialButton) bindings[3]
            , (RecyclerView) bindings[1]
            , (SearchBoxView) bindings[5]
            );
        ((PercentHeightConstraintLayout) bindings[0]).setTag(null);
        this.recyclerView.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        // The adapter is read once, so the one applied is the one present at the start of this
        // pass.
        final androidx.recyclerview.widget.RecyclerView.Adapter adapterAdapter = this.resultAdapter;
        if ((dirtyFlags & 3L) != 0L) {
            // After invalidateAll, 0x2 & 3 passes; if resultAdapter is still null,
            // setAdapter(null) leaves the list without an adapter.
            this.recyclerView.setAdapter(adapterAdapter);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }
}
