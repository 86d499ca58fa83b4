/*
 * Binds a keyword item layout made of the root linear layout and one text view found by id. The
 * text view goes to the base and no values are bound. A rebind only clears the bit 0x1 that
 * invalidateAll sets, which ends the pending state.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;

import io.ixteto.th.R;
import androidx.databinding.ViewDataBinding;

public final class KeywordBinding extends AbstractKeywordBinding {

    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // tvKeyword takes slot 1 and slot 0 is the root, so mapBindings below needs 2 slots.
        sViewsWithIds.put(R.id.tvKeyword, 1);
    }

    public KeywordBinding(View root) {
        this(root, ViewDataBinding.mapBindings(null, root, 2, null, sViewsWithIds));
    }

    private KeywordBinding(View root, Object[] views) {
        super(null, root
                , (AppCompatTextView) views[1]
        );
        ((LinearLayoutCompat) views[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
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
