/*
 * Binds a privacy choice screen with a back button and a radio group of three options, and no
 * bound values. The constructor maps seven views, six of them by id, and passes the back button,
 * the three radio buttons and the group to the base, leaving the toolbar mapped but not kept. It
 * then clears the root's tag and invalidates. The only dirty bit is the all bit 0x1, which
 * executeBindings simply clears; setVariable accepts any id without storing.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RadioGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.ViewDataBinding;

import io.ixteto.th.R;

public final class PrivacySettingsBinding3
        extends RadioGroupBinding {

    /**
     * Slot 0 is the root layout; the ids fill slots 1 to 6.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    public long mDirtyFlags = -1L;

    static {
        sViewsWithIds.put(R.id.toolBar, 1);
        sViewsWithIds.put(R.id.btnBack, 2);
        sViewsWithIds.put(R.id.radioGroup, 3);
        sViewsWithIds.put(R.id.buttonAlwaysAsk, 4);
        sViewsWithIds.put(R.id.buttonAlwaysWatch, 5);
        sViewsWithIds.put(R.id.buttonNeverWatch, 6);
    }

    public PrivacySettingsBinding3(final View view) {
        this(view, ViewDataBinding.mapBindings(null, view, 7, null, sViewsWithIds));
    }

    private PrivacySettingsBinding3(final View view, final Object[] bindings) {
        super(null, view, (AppCompatImageView) bindings[2], (AppCompatRadioButton) bindings[4],
                (AppCompatRadioButton) bindings[5], (AppCompatRadioButton) bindings[6], (RadioGroup) bindings[3]);
        ((LinearLayoutCompat) bindings[0]).setTag(null);
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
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
            // No view depends on a variable, so clearing the flag completes the bind.
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }
}
