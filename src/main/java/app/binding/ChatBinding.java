/*
 * Binds the chat screen's layout. It maps the toolbar, buttons, list and refresh view, hands four
 * of them to the base, and binds only the list's adapter. invalidateAll marks bit 0x2 for a full
 * rebind. executeBindings sets the adapter, taken from the base's field, when bit 0x2 or bit 0x1
 * is set.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import io.ixteto.th.R;
import androidx.databinding.ViewDataBinding;

public final class ChatBinding extends AbstractChatBinding {

    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Ids mapped to slots; slots 0 and 1 are not in this table and hold the root and the list.
        sViewsWithIds.put(R.id.toolbar, 2);
        sViewsWithIds.put(R.id.btn_back, 3);
        sViewsWithIds.put(R.id.tv_name, 4);
        sViewsWithIds.put(R.id.iv_chat, 5);
        sViewsWithIds.put(R.id.swipe_refresh, 6);
    }

    public ChatBinding(View root) {
        // 7 slots, one more than the highest slot (6) listed above.
        this(root, ViewDataBinding.mapBindings(null, root, 7, null, sViewsWithIds));
    }

    private ChatBinding(View root, Object[] views) {
        super(null, root
                , (AppCompatImageButton) views[3]
                , (AppCompatImageButton) views[5]
                , (RecyclerView) views[1]
                , (SwipeRefreshLayout) views[6]
        );
        ((LinearLayout) views[0]).setTag(null);
        this.recyclerView.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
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
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.recyclerview.widget.RecyclerView.Adapter adapter = this.adapter;
        // The mask 0x3 covers the full-rebind bit 0x2 and bit 0x1. A null adapter is passed on as
        // it is, which clears the list's adapter.
        if ((dirtyFlags & 0x3L) != 0) {
            this.recyclerView.setAdapter(adapter);
        }
    }

    public long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Reports every variable id as handled without storing the value.
        return true;
    }
}
