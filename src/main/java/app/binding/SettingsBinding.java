/*
 * Maps a settings screen's rows into slots and passes eight of them to the base binding. It has no
 * variables, so executeBindings only clears the dirty word, and the invalidateAll call in the
 * constructor schedules one pass that applies nothing.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.ViewDataBinding;

import io.ixteto.th.R;

public final class SettingsBinding extends ProfileBinding {

    /**
     * Slots 1 to 9 come from these ids and slot 0 is the root LinearLayoutCompat, so mapBindings
     * is asked for ten.
     */
    public static final SparseIntArray viewIdMap;

    public long dirtyFlags = -1L;

    static {
        viewIdMap = new SparseIntArray();
        viewIdMap.put(io.ixteto.th.R.id.toolBar, 1);
        viewIdMap.put(io.ixteto.th.R.id.btnBack, 2);
        viewIdMap.put(io.ixteto.th.R.id.tvPersonalInfo, 3);
        viewIdMap.put(io.ixteto.th.R.id.tvLanguage, 4);
        viewIdMap.put(io.ixteto.th.R.id.tvPrivateAccount, 5);
        viewIdMap.put(io.ixteto.th.R.id.tvBlockedAccount, 6);
        viewIdMap.put(io.ixteto.th.R.id.tvSensitiveFiltering, 7);
        viewIdMap.put(io.ixteto.th.R.id.tvOTP, 8);
        viewIdMap.put(io.ixteto.th.R.id.tvDeleteAccount, 9);
    }

    public SettingsBinding(View root) {
        this(root, ViewDataBinding.mapBindings(null, root, 10, null, viewIdMap));
    }

    // Takes the views mapped once from the layout.
    private SettingsBinding(View root, Object[] views) {
        // Follows the base constructor's order: back button (slot 2), then blocked account (6),
        // delete account (9), language (4), OTP (8), personal info (3), private account (5) and
        // sensitive filtering (7). Slot 1, toolBar, is not passed on.
        super(null, root, (AppCompatImageView) views[2], (AppCompatTextView) views[6], (AppCompatTextView) views[9], (AppCompatTextView) views[4], (AppCompatTextView) views[8], (AppCompatTextView) views[3], (AppCompatTextView) views[5], (AppCompatTextView) views[7]);
        ((LinearLayoutCompat) views[0]).setTag(null);
        // Registers this binding on the root so DataBindingUtil can find it from the view.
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
        // No observable fields, so a field change never marks this binding dirty.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Accepts every variable id and ignores the value.
        return true;
    }
}
