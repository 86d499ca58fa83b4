/*
 * Binds an empty-state layout whose container and direct-message text view carry no bound data.
 * The flag word only records that a bind is pending. invalidateAll sets bit 0x1 and
 * executeBindings just clears it, so hasPendingBindings turns false after one bind.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import io.ixteto.th.R;

public final class EmptyMessageBinding extends LinearTextBinding {

    public static final SparseIntArray viewIdMap;

    static {
        viewIdMap = new SparseIntArray();
        // The container and the text view are found by id into slots 1 and 2; slot 0 is the root
        // frame.
        viewIdMap.put(R.id.ll_empty, 1);
        viewIdMap.put(R.id.tv_send_direct_message, 2);
    }

    public long pendingFlags;

    public EmptyMessageBinding(View rootView) {
        this(rootView, ViewDataBinding.mapBindings(null, rootView, 3, null, viewIdMap));
    }

    private EmptyMessageBinding(View rootView, Object[] frameLayout) {
        super(null, rootView, ((LinearLayout) frameLayout[1]), ((TextView) frameLayout[2]));
        pendingFlags = -1;
        ((FrameLayout) frameLayout[0]).setTag(null);
        rootView.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            pendingFlags = 0x1L;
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
        // No expressions are bound, so clearing the flags under the lock is all that a bind does.
        synchronized (this) {
            pendingFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }
}
