/*
 * Concrete binding for a row with a title text inside a constraint-layout root. It maps two slots
 * and passes the title view and null to the base. It binds no values, so a rebind pass only resets
 * the flags that invalidateAll set.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import io.ixteto.th.R;

public final class TitleItemBinding extends AvatarFrameBindingBase {

    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tvTitle, 1);
    }

    public long mDirtyFlags = -1L;

    public TitleItemBinding(View _root) {
        this(_root, ViewDataBinding.mapBindings(null, _root, 2, null, sViewsWithIds));
    }

    // The layout's views are mapped once and handed in here.
    private TitleItemBinding(View _root, Object[] bindings) {
        // Unlike the other concrete bindings here, this base constructor takes no binding
        // component, only the root and the views.
        super(_root, (AppCompatTextView) bindings[1],
                null);
        final ConstraintLayout root = ((ConstraintLayout) bindings[0]);
        root.setTag(null);
        _root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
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
    public final void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }
}
