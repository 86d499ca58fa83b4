/*
 * Maps a seven-view layout that has no binding expressions. Of those views it passes only the quit
 * button and the content and time texts to the base, and its dirty flag shows only whether a
 * rebind is scheduled.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

import io.ixteto.th.R;

public final class MaintenanceBinding extends ButtonTextBinding3 {
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.ivIcon, 1);
        sparseIntArray.put(R.id.tvTitle, 2);
        sparseIntArray.put(R.id.tvMaintenance, 3);
        sparseIntArray.put(R.id.tvTime, 4);
        sparseIntArray.put(R.id.tvContent, 5);
        sparseIntArray.put(R.id.btnQuit, 6);
    }

    public MaintenanceBinding(View view) {
        // Seven slots: the root at 0 and ivIcon, tvTitle, tvMaintenance, tvTime, tvContent and
        // btnQuit at 1 to 6.
        this(view, ViewDataBinding.mapBindings(null, view, 7, null, sViewsWithIds));
    }

    /**
     * Nothing to bind, so a pass only clears the flag.
     */
    public void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    public boolean onFieldChange(int localFieldId, Object obj, int fieldId) {
        return false;
    }

    private MaintenanceBinding(View view, Object[] objArr) {
        // Order matters: slot 6 is the button, 5 the content text and 4 the time text; slots 1 to
        // 3 are not kept.
        super(null, view, (MaterialButton) objArr[6], (TextView) objArr[5], (TextView) objArr[4]);
        this.mDirtyFlags = -1;
        ((ConstraintLayout) objArr[0]).setTag(null);
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }
}
