/*
 * Binds an OTP screen's layout: it maps the toolbar, back button and two text views by id, and
 * passes the button and both text views to the base. No values are bound. invalidateAll marks bit
 * 0x8, and executeBindings only clears the flags, which ends the pending state without touching a
 * view.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;

import io.ixteto.th.R;
import androidx.databinding.ViewDataBinding;

public final class OtpBinding extends AbstractOtpBinding {

    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Slot 0, the root, is not listed, so mapBindings below needs 5 slots to cover slots 0 to
        // 4.
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.btn_back, 2);
        sViewsWithIds.put(R.id.tvFanCOTP, 3);
        sViewsWithIds.put(R.id.tvTVOTP, 4);
    }

    public OtpBinding(View root) {
        this(root, ViewDataBinding.mapBindings(null, root, 5, null, sViewsWithIds));
    }

    private OtpBinding(View root, Object[] views) {
        super(null, root
                , (AppCompatImageButton) views[2]
                , (AppCompatTextView) views[3]
                , (AppCompatTextView) views[4]
        );
        ((LinearLayoutCompat) views[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x8L;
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
        // Accepts every id without storing the value.
        return true;
    }
}
