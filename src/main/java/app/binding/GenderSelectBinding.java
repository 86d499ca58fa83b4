/*
 * Binds a gender choice screen that has no bound values, so it only maps views. Nine child views
 * are found by id, but only the confirm button, the radio group and the female and male buttons go
 * to the base; the rest are looked up and not kept. invalidateAll sets the single all bit 0x2,
 * executeBindings just clears it, and setVariable accepts every id without storing.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.RadioGroup;

import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import io.ixteto.th.R;

public final class GenderSelectBinding extends RadioOptionsBinding {

    /**
     * Slot 0 of the mapped array is the root layout; the ids fill slots 1 to 9.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    public long mDirtyFlags = -1L;

    static {
        sViewsWithIds.put(R.id.tvTitle, 1);
        sViewsWithIds.put(R.id.tvSubTitle, 2);
        sViewsWithIds.put(R.id.radioGroupGender, 3);
        sViewsWithIds.put(R.id.rdMale, 4);
        sViewsWithIds.put(R.id.rdFemale, 5);
        sViewsWithIds.put(R.id.rdEtc, 6);
        sViewsWithIds.put(R.id.tvInfo1, 7);
        sViewsWithIds.put(R.id.tvInfo2, 8);
        sViewsWithIds.put(R.id.btnConfirm, 9);
    }

    public GenderSelectBinding(final View view) {
        this(view, ViewDataBinding.mapBindings(null, view, 10, null, sViewsWithIds));
    }

    private GenderSelectBinding(final View view, final Object[] bindings) {
        super(null, view, (Button) bindings[9], (RadioGroup) bindings[3], (AppCompatRadioButton) bindings[5],
                (AppCompatRadioButton) bindings[4]);
        ((ConstraintLayout) bindings[0]).setTag(null);
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            // Nothing is pushed to views; clearing the flags lets hasPendingBindings report false.
            mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }
}
