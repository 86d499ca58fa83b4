/*
 * Binding for a radio row with a text and a radio button and no bound variables. The constructor
 * maps the views, hands them to the base, registers the binding and calls invalidateAll.
 * executeBindings only clears the pending flag.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public final class RadioItemBinding extends GenderBaseBinding {

    /**
     * Gives the tv id slot 1 and the radio id slot 2, so mapBindings finds these views by id.
     */
    public static final SparseIntArray SPARSE_VIEW_IDS = new SparseIntArray();

    static {
        SPARSE_VIEW_IDS.put(io.ixteto.th.R.id.tv, 1);
        SPARSE_VIEW_IDS.put(io.ixteto.th.R.id.radio, 2);
    }

    /**
     * Starts at -1 until the constructor's invalidateAll sets it to 1.
     */
    public long dirtyFlags = -1L;

    public RadioItemBinding(View root) {
        // Three slots: 0 is the root layout and 1 and 2 are filled through SPARSE_VIEW_IDS.
        this(root, ViewDataBinding.mapBindings(null, root, 3, null, SPARSE_VIEW_IDS));
    }

    // Receives the views mapped once from the layout.
    private RadioItemBinding(View root, Object[] bindings) {
        // The base receives the radio button from slot 2 before the text from slot 1.
        super((Object) null, root, (AppCompatRadioButton) bindings[2], (TextView) bindings[1]);
        ((ConstraintLayout) bindings[0]).setTag((Object) null);
        // Stores this binding on the root under the dataBinding id.
        root.setTag(io.ixteto.th.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // Nothing is bound, so a pass only resets the flags.
            this.dirtyFlags = 0;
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
            this.dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Accepts every id and stores nothing.
        return true;
    }
}
