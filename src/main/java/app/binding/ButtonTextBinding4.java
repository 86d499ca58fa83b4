/*
 * Binds a caption text and an action button's visibility in a layout whose root is a
 * LinearLayoutCompat. Each setter stores its value, sets its bit in dirtyFlags and requests a
 * rebind. executeBindings later takes and clears the bits under the lock and updates only the
 * views whose bits are set. Bit 1 stands for labelValue, 2 for the flag value and 4 for a full
 * invalidate.
 */
package app.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;

import com.google.android.material.button.MaterialButton;

import adapters.ViewBindingAdapters;
import io.ixteto.th.BR;
import io.ixteto.th.R;
import androidx.databinding.adapters.TextViewBindingAdapter;

public final class ButtonTextBinding4 extends ButtonTextBinding {
    /**
     * Starts at -1 (all bits) until the constructor's invalidateAll narrows it to the full-rebind
     * bit 4.
     */
    public long dirtyFlags = -1L;

    public ButtonTextBinding4(View root) {
        this(root, mapBindings(null, root, 3, null, null));
    }

    private ButtonTextBinding4(View root, Object[] bindings) {
        super(null, root,
                (MaterialButton) bindings[2],
                (AppCompatTextView) bindings[1]);

        actionButton.setTag(null);
        ((LinearLayoutCompat) bindings[0]).setTag(null);
        captionText.setTag(null);
        // Tagging the root with the binding lets data binding look this binding up again from its
        // root view.
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int fieldIndex, Object value, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        long flags;
        // Reading and zeroing the flags in one locked step means a setter that runs in between
        // sets its bit for the next pass rather than having it wiped.
        synchronized (this) {
            flags = dirtyFlags;
            dirtyFlags = 0L;
        }

        String labelValue = this.labelValue;
        Boolean flagValue = this.mFlagValue;

        // Mask 5 is label bit 1 or full bit 4. Right after construction the flags are 4, so both
        // the text and the visibility are applied; after only setFlagValue they are 2, 2 & 5 is 0,
        // and the text is skipped.
        boolean bLabel = (flags & 5L) != 0L;

        if ((flags & 6L) != 0) {
            ViewBindingAdapters.bindVisibility(actionButton, flagValue);
        }
        if (bLabel) {
            TextViewBindingAdapter.setText(captionText, labelValue);
        }
    }

    @Override
    public void setFlagValue(Boolean cond) {
        this.mFlagValue = cond;
        synchronized (this) {
            dirtyFlags |= 2L;
        }
        notifyPropertyChanged(225);
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only flagValue225 is accepted; any other id returns false.
        if (BR.flagValue225 == variableId) {
            setFlagValue((Boolean) variable);
        } else {
            return false;
        }
        return true;
    }
}
