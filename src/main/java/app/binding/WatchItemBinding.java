/*
 * Binds a notification-style item holding a title text and a watch button, with no variables. The
 * constructor maps three slots through viewIdMap, passes the button to the base class and tags the
 * root with this binding. invalidateAll marks one pending bit, and executeBindings clears it
 * without changing any view.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

import io.ixteto.th.R;

public final class WatchItemBinding extends NotificationBinding {

    /**
     * Slot 1 is the title text and slot 2 the watch button; slot 0 is the root ConstraintLayout.
     */
    public static final SparseIntArray viewIdMap;
    public long dirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIdMap = sparseIntArray;
        sparseIntArray.put(R.id.tvTitle, 1);
        viewIdMap.put(R.id.btnWatch, 2);
    }

    public WatchItemBinding(View view) {
        // Three slots: the root plus the two mapped views.
        this(view, ViewDataBinding.mapBindings(null, view, 3, null, viewIdMap));
    }

    private WatchItemBinding(View view, Object[] bindings) {
        super(null, view, (MaterialButton) bindings[2]);
        MaterialButton materialButton = (MaterialButton) bindings[2];
        AppCompatTextView textView = (AppCompatTextView) bindings[1];
        this.dirtyFlags = -1L;
        ConstraintLayout constraintLayout = (ConstraintLayout) bindings[0];
        constraintLayout.setTag(null);
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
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
            // Any non-zero value keeps hasPendingBindings true until the next executeBindings.
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object data, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns true for any variable id and ignores the value.
        return true;
    }
}
