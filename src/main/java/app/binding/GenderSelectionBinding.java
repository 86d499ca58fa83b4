/*
 * Concrete binding for a gender choice layout with male, female and not-prefer rows, each a
 * relative layout holding a radio button. It sets no values on its views: the views are mapped
 * once, the male row goes to the base, and executeBindings only clears the dirty flags.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RelativeLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import io.ixteto.th.R;

public final class GenderSelectionBinding extends GroupContainerBinding {

    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // These are slot numbers in the array that mapBindings fills; slot 0 is the root
        // constraint layout, which gives seven slots in all.
        sViewsWithIds.put(R.id.layout_male, 1);
        sViewsWithIds.put(R.id.radio_button_male, 2);
        sViewsWithIds.put(R.id.layout_female, 3);
        sViewsWithIds.put(R.id.radio_button_female, 4);
        sViewsWithIds.put(R.id.layout_none, 5);
        sViewsWithIds.put(R.id.radio_button_not_prefer, 6);
    }

    public long mDirtyFlags = -1L;

    public GenderSelectionBinding(View _root) {
        this(_root, ViewDataBinding.mapBindings(null, _root, 7, null, sViewsWithIds));
    }

    // The layout's views are mapped once and handed in here.
    private GenderSelectionBinding(View _root, Object[] bindings) {
        // The base receives only the male row from slot 1; the other rows and buttons are read
        // into locals here.
        super(null, _root, (RelativeLayout) bindings[1]);
        final RelativeLayout layoutFemale = ((RelativeLayout) bindings[3]);
        final RelativeLayout layoutNone = ((RelativeLayout) bindings[5]);
        final RadioButton radioButtonFemale = ((RadioButton) bindings[4]);
        final RadioButton radioButtonMale = ((RadioButton) bindings[2]);
        final RadioButton radioButtonNotPrefer = ((RadioButton) bindings[6]);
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
