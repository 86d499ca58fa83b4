/*
 * Binds the date picker screen, whose layout embeds the profile-editing toolbar as a nested
 * binding in slot 1, with the picker in slot 2. The outer binding registers the nested one as
 * contained. invalidateAll, hasPendingBindings, setLifecycleOwner and executeBindings each also
 * forward to the toolbar. A full invalidation sets bit 0x2; on the next bind this configures the
 * toolbar with a back button and the date-of-birth title, and only then does the toolbar run its
 * own pending bindings.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.DatePicker;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import io.ixteto.th.R;

public final class DatePickerBinding extends DatePickerDialogBinding {

    public static final IncludedLayouts includedLayouts;
    public static final SparseIntArray viewIdMap;

    static {
        // Three slots in the mapped array; only the root at index 0 holds an include, named by
        // layout and placed at index 1.
        includedLayouts = new IncludedLayouts(3);
        String[] includes = {
            "layout_edit_profile_toolbar"
        };
        int[] layoutResIdMap = new int[]{1};
        int[] layoutResIds = new int[]{R.layout.layout_edit_profile_toolbar};
        includedLayouts.setIncludes(0, includes, layoutResIdMap, layoutResIds);
    }

    static {
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.datePicker, 2);
    }

    public long pendingFlags;

    public DatePickerBinding(View rootView) {
        this(rootView, ViewDataBinding.mapBindings(null, rootView, 3, includedLayouts, viewIdMap));
    }

    private DatePickerBinding(View rootView, Object[] constraintLayout) {
        super(null, rootView, ((DatePicker) constraintLayout[2]), ((EditProfileToolbarBinding) constraintLayout[1]));
        pendingFlags = -1;
        ((ConstraintLayout) constraintLayout[0]).setTag(null);
        // Linking the toolbar as a contained binding ties its rebinding to this parent binding.
        ViewDataBinding containedBinding = datePickerInclude;
        if (containedBinding != null) {
            setContainedBinding(containedBinding);
        }
        rootView.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            pendingFlags = 0x2L;
        }
        datePickerInclude.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (pendingFlags != 0) {
                return true;
            }
        }
        if (datePickerInclude.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        case 0: {
            return onChangeDatePickerInclude((EditProfileToolbarBinding) object, fieldId);
        }
        }
        return false;
    }

    private boolean onChangeDatePickerInclude(EditProfileToolbarBinding DatePickerInclude, int fieldId) {
        // Only field id 0, a change to the toolbar binding as a whole, marks bit 0x1; any other
        // field id is reported as not handled.
        if (fieldId == 0) {
            synchronized (this) {
                pendingFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        datePickerInclude.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = pendingFlags;
            pendingFlags = 0;
        }
        // Bit 0x2 comes only from invalidateAll, so the fixed toolbar setup runs on the first bind
        // and after full invalidations, not on toolbar field changes.
        if ((dirtyFlags & 0x2L) != 0) {
            datePickerInclude.setShowBack(Boolean.TRUE);
            datePickerInclude.setTitle(getRoot().getResources().getString(R.string.day_of_birth));
        }
        // Runs after the setters above so the toolbar binds with the new back flag and title in
        // the same pass.
        executeBindingsOn(datePickerInclude);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }
}
