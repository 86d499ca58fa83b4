package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewStub;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;

import io.ixteto.th.R;

public final class LoadingStubBinding extends FrameBinding {

    public static final SparseIntArray sViewsWithIds;

    public long mDirtyFlags;

    /**
     * The stub's proxy registers itself as the ViewStub's inflate listener, so inflating the stub
     * reaches the proxy that the binding holds.
     */
    private static ViewStubProxy createStubProxy(ViewStub s) {
        return new ViewStubProxy(s);
    }

    public LoadingStubBinding(View v) {
        // 3 covers the FrameLayout at slot 0 and the two ids below at slots 1 and 2.
        this(v, ViewDataBinding.mapBindings(null, v, 3, null, sViewsWithIds));
    }

    private LoadingStubBinding(View v, Object[] objArr) {
        super(null, v, (FrameLayout) objArr[2], createStubProxy((ViewStub) objArr[1]));
        mDirtyFlags = -1;

        ((FrameLayout) objArr[0]).setTag(null);
        toolbar.setContainingBinding(this);
        v.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        // This pass never reads the bits; it only clears them.
        synchronized (this) {
            mDirtyFlags = 0;
        }
        ViewDataBinding t;
        // While the stub is not inflated, this pass only clears the flags; once it is, the stub's
        // binding runs its pending bindings.
        if (
                (t = toolbar.getBinding()) != null) {
            t.executePendingBindings();
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object obj, int index) {
        return false;
    }

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.viewStub, 1);
        sViewsWithIds.put(R.id.layoutLoading, 2);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }
}
