/*
 * Binds a confirm dialog layout that has no variables. The constructor maps six views and hands
 * three of them to the base, and each binding pass only clears the dirty bit.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.google.android.material.button.MaterialButton;

import io.ixteto.th.R;

public final class ConfirmDialogBinding2 extends ConfirmDialogBindingBase {

    public static final SparseIntArray viewIdMap;

    public long mDirtyFlags = -1L;

    public ConfirmDialogBinding2(@NonNull View root) {
        // Six slots: slot 0 is the tagged dialog frame, and slots 1 to 5 are found by view id
        // through viewIdMap.
        this(root, mapBindings(null, root, 6, null, viewIdMap));
    }

    private ConfirmDialogBinding2(@NonNull View root, Object[] tmp) {
        super(null, root, (MaterialButton) tmp[5], (MaterialButton) tmp[4], (AppCompatTextView) tmp[1]);
        AppCompatImageView img = (AppCompatImageView) tmp[2];
        AppCompatTextView main = (AppCompatTextView) tmp[3];
        FrameLayout topDialog = (FrameLayout) tmp[0];
        topDialog.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // Nothing is bound, so a pass just clears the flags, which makes hasPendingBindings
            // return false.
            mDirtyFlags = 0;
        }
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
    public final void invalidateAll() {
        synchronized (this) {
            // 0x1 is the only bit this binding uses.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, @Nullable Object bindingComponent, int fieldId) {
        return false;
    }

    static {
        // Each id maps to the slot that mapBindings fills with that view, so the numbers must
        // match the indexes the constructor casts.
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.tvTitle, 1);
        viewIdMap.put(R.id.ivCard, 2);
        viewIdMap.put(R.id.tvContent, 3);
        viewIdMap.put(R.id.btnCancel, 4);
        viewIdMap.put(R.id.btnOK, 5);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns true for every id and stores nothing.
        return true;
    }
}
