/*
 * Binds a birthday step layout with a title, a subtitle, a date picker, two info texts and a
 * confirm button; the layout has no variables of its own. The constructor maps the view tree into
 * a seven-slot array through viewIdMap. It then passes the button and the picker to the base class
 * and tags the root with this binding. executeBindings only clears the pending bits, so a rebind
 * changes no view.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.DatePicker;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import io.ixteto.th.R;

public final class DatePickerBinding3 extends BirthdayStepBinding {
    /**
     * Maps each view id to its slot in the bindings array. Slot 0 holds the root ConstraintLayout,
     * which the private constructor reads.
     */
    public static final SparseIntArray viewIdMap;

    public long dirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIdMap = sparseIntArray;
        sparseIntArray.put(R.id.tvTitle, 1);
        viewIdMap.put(R.id.tvSubTitle, 2);
        viewIdMap.put(R.id.datePicker, 3);
        viewIdMap.put(R.id.tvInfo1, 4);
        viewIdMap.put(R.id.tvInfo2, 5);
        viewIdMap.put(R.id.btnConfirm, 6);
    }

    public DatePickerBinding3(View view) {
        // Seven slots: the root plus the six ids in viewIdMap.
        this(view, ViewDataBinding.mapBindings(null, view, 7, null, viewIdMap));
    }

    private DatePickerBinding3(View view, Object[] bindings) {
        super(null, view, (Button) bindings[6], (DatePicker) bindings[3]);
        Button button = (Button) bindings[6];
        DatePicker datePicker = (DatePicker) bindings[3];
        AppCompatTextView infoView1 = (AppCompatTextView) bindings[4];
        AppCompatTextView infoView2 = (AppCompatTextView) bindings[5];
        AppCompatTextView subtitleView = (AppCompatTextView) bindings[2];
        AppCompatTextView titleView = (AppCompatTextView) bindings[1];
        this.dirtyFlags = -1L;
        ConstraintLayout constraintLayout = (ConstraintLayout) bindings[0];
        constraintLayout.setTag(null);
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        // There are no variables to bind, so this only clears the bits that hasPendingBindings
        // reads.
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 2 is the only flag set here. Any non-zero value keeps hasPendingBindings true
            // until the next executeBindings.
            this.dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object data, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Reports every variable id as handled and ignores the value, since this layout declares
        // no variables.
        return true;
    }
}
