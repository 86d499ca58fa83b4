package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewStub;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.w_2;

import io.ixteto.th.R;

public final class LoadingStubBinding extends FrameBinding {

    public static final SparseIntArray sViewsWithIds;

    public long mDirtyFlags;

    /**
     * One w_2 is stored on the proxy as f and is also registered as the ViewStub's inflate
     * listener. Inflating the stub therefore reaches the same object the proxy holds.
     */
    private static androidx.appcompat.widget.u_2 createStubProxy(ViewStub s) {
        androidx.appcompat.widget.u_2 stubProxy;
        final w_2 l =
                new w_2(stubProxy = new androidx.appcompat.widget.u_2());
        stubProxy.f = l;
        stubProxy.a = s;
        s.setOnInflateListener(l);
        return stubProxy;
    }

    public LoadingStubBinding(View v) {
        // 3 covers the FrameLayout at slot 0 and the two ids below at slots 1 and 2.
        this(v, ViewDataBinding.mapBindings(null, v, 3, null, sViewsWithIds));
    }

    private LoadingStubBinding(View v, Object[] objArr) {
        super(null, v, (FrameLayout) objArr[2], createStubProxy((ViewStub) objArr[1]));
        mDirtyFlags = -1;

        ((FrameLayout) objArr[0]).setTag(null);
        viewStub.e = this;
        v.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        // This pass never reads the bits; it only clears them.
        synchronized (this) {
            mDirtyFlags = 0;
        }
        Object t;
        // While viewStub.b is null, this pass only clears the flags. When it is set, it must be a
        // q_2 or the cast throws.
        if (
                (t = viewStub.b) != null) {
            ((ViewDataBinding) t).c();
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
