package app.binding;

import android.view.View;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.ViewDataBinding;

import io.ixteto.th.R;

/**
 * Binding for a plain linear container with no bound values.
 */
public final class LinearBinding extends EmptyBaseBinding {

    public long pendingFlags;

    public LinearBinding(View rootView) {
        this(rootView, ViewDataBinding.mapBindings(null, rootView, 1, null, null));
    }

    private LinearBinding(View rootView, Object[] linearLayoutCompat) {
        // No observed fields, so the base is built with a count of 0.
        super(0, rootView, null);
        pendingFlags = -1;
        ((LinearLayoutCompat) linearLayoutCompat[0]).setTag(null);
        rootView.setTag(R.id.dataBinding, this);
        j();
    }

    @Override
    public final void j() {
        synchronized (this) {
            pendingFlags = 0x1L;
        }
        p();
    }

    @Override
    public final boolean h() {
        synchronized (this) {
            if (pendingFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean n(int localFieldId, int fieldId, Object object) {
        switch (localFieldId) {
        default:
            return false;
        }
    }

    @Override
    public final void b() {
        // Only clears the flags so h() reports false afterwards.
        synchronized (this) {
            pendingFlags = 0;
        }
    }

}
