/*
 * Maps a confirm-dialog layout's views into slots and passes four of them to the base binding. It
 * has no variables, so executeBindings only clears the dirty word. The public constructor maps the
 * layout once, the private one reads the array, and invalidateAll then schedules the first pass,
 * which applies nothing.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

import io.ixteto.th.R;

public final class ConfirmDialogBinding extends ItemActionBinding {

    /**
     * Gives each view id its slot in the array mapBindings returns; slot 0 is the root
     * ConstraintLayout, so eight slots are requested.
     */
    public static final SparseIntArray viewIdMap;

    public long dirtyFlags = -1L;

    static {
        viewIdMap = new SparseIntArray();
        viewIdMap.put(io.ixteto.th.R.id.icon, 1);
        viewIdMap.put(io.ixteto.th.R.id.title, 2);
        viewIdMap.put(io.ixteto.th.R.id.message, 3);
        viewIdMap.put(io.ixteto.th.R.id.buttonConfirm, 4);
        viewIdMap.put(io.ixteto.th.R.id.divider, 5);
        viewIdMap.put(io.ixteto.th.R.id.checkbox, 6);
        viewIdMap.put(io.ixteto.th.R.id.buttonLater, 7);
    }

    public ConfirmDialogBinding(View root) {
        this(root, ViewDataBinding.mapBindings(null, root, 8, null, viewIdMap));
    }

    // Takes the views mapped once from the layout.
    private ConfirmDialogBinding(View root, Object[] views) {
        // Per viewIdMap, slots 4, 7, 6 and 3 are the confirm button, the later button, the
        // checkbox and the message.
        super(null, root, (MaterialButton) views[4], (MaterialTextView) views[7], (AppCompatCheckBox) views[6], (AppCompatTextView) views[3]);
        ((ConstraintLayout) views[0]).setTag(null);
        // Registers this binding on the root so DataBindingUtil can look it up from the view.
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 0x1L;
        }
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object obj, int fieldId) {
        // No observable fields are tracked, so no field change ever marks this binding dirty.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Accepts every variable id and ignores the value.
        return true;
    }
}
