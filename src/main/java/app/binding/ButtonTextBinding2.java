/*
 * Keeps a MaterialButton's text in step with a string field through a dirty-bit scheme. The
 * constructor maps the two tagged views (index 0 the container, index 1 the button), registers
 * itself on the root and calls invalidateAll, which sets bit 0x4 and schedules a rebind.
 * executeBindings then takes and clears the bits under the lock and writes the text when bit 0x2
 * or 0x4 is set.
 */
package app.binding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

import io.ixteto.th.R;
import androidx.databinding.adapters.TextViewBindingAdapter;

public final class ButtonTextBinding2 extends ButtonBindingBase {
    // The base's views under the names this binding reads them by.
    public final View button;
    public final View containerLayout;
    // The bound variables that the setters and executeBindings use under these names.
    public String buttonText;

    /**
     * Starts with every bit set; the constructor's invalidateAll replaces this with 0x4 before any
     * binding runs.
     */
    public long dirtyFlags = -1L;

    public ButtonTextBinding2(View root) {
        this(root, ViewDataBinding.mapBindings(null, root, 2, null, null));
    }

    private ButtonTextBinding2(View root, Object[] bindings) {
        super(null, root, (MaterialButton) bindings[1], (ConstraintLayout) bindings[0]);
        this.button = leftView;
        this.containerLayout = rightView;
        ((MaterialButton) this.button).setTag(null);
        ((ConstraintLayout) this.containerLayout).setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        // Copying and clearing in one locked step keeps a bit that another thread sets during the
        // update for the next pass.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        String buttonText = (String) (Object) this.buttonText;
        // Mask 6 is bits 0x2 and 0x4, so after invalidateAll 0x4 & 6 = 4 and the text is written.
        if ((dirtyFlags & 6L) != 0L) {
            TextViewBindingAdapter.setText((MaterialButton) button, buttonText);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }
}
