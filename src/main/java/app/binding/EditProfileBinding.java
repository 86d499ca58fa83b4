/*
 * Binds an edit-profile screen made of a gender radio group with three buttons and an included
 * toolbar layout. The constructor maps the views, registers the toolbar binding as a child and
 * schedules a full rebind, which makes the toolbar visible and gives it the gender string as its
 * title. Every rebind then runs the toolbar's own pending bindings. Invalidation, pending checks
 * and the lifecycle owner are all passed on to it as well.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RadioGroup;

import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.LifecycleOwner;

import io.ixteto.th.R;

public final class EditProfileBinding extends EditProfileBase {

    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;

    public long mDirtyFlags = ~0L;

    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(6);
        String[] layoutNames = {"layout_edit_profile_toolbar"};
        // Slot 0, the root, includes layout_edit_profile_toolbar, whose binding goes into slot 1.
        // Slots 2 to 5 hold the id-mapped radio group and its buttons.
        sIncludes.setIncludes(0, layoutNames, new int[]{1}, new int[]{R.layout.layout_edit_profile_toolbar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rgGender, 2);
        sViewsWithIds.put(R.id.rbMale, 3);
        sViewsWithIds.put(R.id.rbFemale, 4);
        sViewsWithIds.put(R.id.rbPrivate, 5);
    }

    public EditProfileBinding(View view) {
        this(view, mapBindings(null, view, 6, sIncludes, sViewsWithIds));
    }

    private EditProfileBinding(View view, Object[] bindings) {
        super(null, view,
                (AppCompatRadioButton) bindings[4],
                (AppCompatRadioButton) bindings[3],
                (RadioGroup) bindings[2],
                (EditProfileToolbarBinding) bindings[1]);

        ((ConstraintLayout) bindings[0]).setTag(null);
        // link the included toolbar binding to this one
        androidx.databinding.ViewDataBinding containedBinding = toolbarBinding;
        if (containedBinding != null) {
            // Registering the toolbar as a contained binding sends its rebind requests to this
            // binding, so both are executed in the same pass.
            setContainedBinding(containedBinding);
        }
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void setLifecycleOwner(LifecycleOwner owner) {
        super.setLifecycleOwner(owner);
        toolbarBinding.setLifecycleOwner(owner);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) return true;
        }
        if (this.toolbarBinding.hasPendingBindings()) return true;
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2L;
        }
        this.toolbarBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean changed = false;
        // Only local field 0, the toolbar binding, is observed. A change with field id 0 on it
        // sets dirty bit 1 and reports the change.
        if (localFieldId != 0) {
            return false;
        }
        EditProfileToolbarBinding binding = (EditProfileToolbarBinding) object;
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1L;
                changed = true;
            }
        }
        return changed;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        // Bit 2 is the bit invalidateAll sets, so visibility and title are written on a full
        // rebind. A pass that carries only bit 1 from onFieldChange skips them and just runs the
        // toolbar's bindings.
        if ((dirtyFlags & 2L) != 0L) {
            this.toolbarBinding.setVisible(Boolean.TRUE);
            this.toolbarBinding.setTitle(getRoot().getResources().getString(R.string.gender));
        }

        executeBindingsOn(this.toolbarBinding);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }
}
