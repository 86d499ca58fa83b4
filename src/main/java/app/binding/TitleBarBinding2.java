/*
 * Binds a title bar with close and done buttons and a title text inside a ConstraintLayout. There
 * are no bound expressions, so a pass only clears the dirty flags.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import io.ixteto.th.R;

public final class TitleBarBinding2 extends PanelBinding {

    public long dirtyFlags = -1L;

    @Override
    public final void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
                dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object updatedValue, int index) {
        return false;
    }

    public TitleBarBinding2(View root) {
        // Four slots: 0 container root, 1 close button, 2 done button, 3 title.
        this(root, ViewDataBinding.mapBindings(null, root, 4, null, VIEW_IDS));
    }

    private TitleBarBinding2(View root, Object[] bindings) {
        super(null, root, (AppCompatImageButton) bindings[1],
                (AppCompatImageButton) bindings[2],
                (ConstraintLayout) bindings[0],
                (TextView) bindings[3]);
        ConstraintLayout container_ = (ConstraintLayout) bindings[0];
        // Only the container carries a mapping tag to clear; the other views are found by id
        // through VIEW_IDS.
        container_.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    /**
     * Filled in the static block during class initialisation, which finishes before any
     * constructor runs, so the map is ready for mapBindings even though it is declared below the
     * constructor.
     */
    public static final SparseIntArray VIEW_IDS = new SparseIntArray();
    static {
        VIEW_IDS.put(R.id.btnClose, 1);
        VIEW_IDS.put(R.id.btnDone, 2);
        VIEW_IDS.put(R.id.tvTitle, 3);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }
}
