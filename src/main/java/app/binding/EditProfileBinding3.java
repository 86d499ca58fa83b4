/*
 * Binds an edit-profile screen made of a save button, a text input with clear, a background view,
 * and an included toolbar layout that has its own child binding. Setters mark bits in mDirtyFlags
 * and request a rebind. executeBindings computes the background colour from enabled, writes the
 * text into the button and the input, pushes backEnabled and a title string into the toolbar, and
 * then runs the toolbar's own bindings. Pending state, invalidation and the lifecycle owner are
 * all forwarded to the toolbar so the two bindings stay in step.
 */
package app.binding;

import android.graphics.drawable.ColorDrawable;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;

import io.ixteto.th.BR;
import io.ixteto.th.R;
import io.ixteto.ui.customview.EditTextWithClear;
import adapters.ViewBindingAdapters;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

public final class EditProfileBinding3 extends EditProfileBase2 {
    // The base's views under the names this binding reads them by.
    public final MaterialButton saveButton;
    public final EditProfileToolbarBinding toolbar;
    public final View backgroundView;
    // The bound variables that the setters and executeBindings use under these names.
    public java.lang.Boolean backEnabled;
    public java.lang.Boolean enabled;
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts includedLayouts;

    static {
        // The included layout layout_edit_profile_toolbar sits inside the view at slot 0, and its
        // binding fills slot 4 of the five-slot bindings array.
        includedLayouts =
                new androidx.databinding.ViewDataBinding.IncludedLayouts(5);
        String[] includeList = {"layout_edit_profile_toolbar"};
        includedLayouts.setIncludes(0,
                includeList,
                new int[]{4},
                new int[]{R.layout.layout_edit_profile_toolbar});
    }

    public long mDirtyFlags = -1L;

    public EditProfileBinding3(View root) {
        this(root, ViewDataBinding.mapBindings(null, root, 5, includedLayouts, null));
    }

    private EditProfileBinding3(View root, Object[] bindings) {
        super(null, root,
                ((MaterialButton)bindings[3]),
                ((EditTextWithClear)bindings[1]),
                ((View)bindings[2]),
                ((EditProfileToolbarBinding) bindings[4])
        );
        this.saveButton = actionButton;
        this.toolbar = handler;
        this.backgroundView = overlay;
        this.saveButton.setTag(null);
        this.nameInput.setTag(null);
        this.backgroundView.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        androidx.databinding.ViewDataBinding containedBinding = this.toolbar;
        if (containedBinding != null) {
            // Registering the toolbar as a contained binding ties it to this one as a child.
            setContainedBinding(containedBinding);
        }
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A pending change in the toolbar counts as pending here too.
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x20L;
        }
        // The toolbar is invalidated as well, so a full rebind also refreshes every toolbar view.
        toolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean changed = false;
        // Local field 0 is the toolbar binding. fieldId 0 on it sets bit 0x1 and reports a change,
        // while any other id or local field reports none.
        if (localFieldId != 0) {
            return false;
        }
        EditProfileToolbarBinding toolbarBinding = (EditProfileToolbarBinding) object;
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x1L;
                    changed = true;
            }
        }
        return changed;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean enabled = this.enabled;
        java.lang.String nameValue = this.text;
        java.lang.Boolean backEnabled = this.backEnabled;
        int viewenabledbackgroundColor15viewenabledbackgroundColor13 = 0;
        boolean alwaysEnabled;

        if ((dirtyFlags & 0x2aL) != 0) {
            // safeUnbox of a null Boolean yields false, so alwaysEnabled is false and bit 0x100 is
            // added, which lets the next step read enabled.
            alwaysEnabled = ViewDataBinding.safeUnbox((Boolean) null);
            if((dirtyFlags & 0x2aL) != 0) {
                if(alwaysEnabled) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }
        } else {
            alwaysEnabled = false;
        }
        boolean enabledValue;
        if ((dirtyFlags & 0x100L) != 0) {
            enabledValue = ViewDataBinding.safeUnbox(enabled);
        } else {
            enabledValue = false;
        }

        if((dirtyFlags & 0x2aL) != 0) {
            if (alwaysEnabled) {
                enabledValue = true;
            }
            if(enabledValue) {
                    dirtyFlags |= 0x80L;
            }
            else {
                    dirtyFlags |= 0x40L;
            }
            // The colour is picked from enabledValue: enabled true gives
            // R.color.background_color_15, and false or null gives R.color.background_color_13.
            viewenabledbackgroundColor15viewenabledbackgroundColor13 = ViewDataBinding.getColorFromResource(this.backgroundView, enabledValue ? R.color.background_color_15 : R.color.background_color_13);
        }

        // Runs on setUrl (bit 0x4) or on a full rebind; the same text goes to the button and to
        // the input.
        if ((dirtyFlags & 0x24L) != 0) {
            ViewBindingAdapters.setText(this.saveButton, nameValue);
            TextViewBindingAdapter.setText(this.nameInput, nameValue);
        }
        if ((dirtyFlags & 0x2aL) != 0) {
            this.backgroundView.setBackground(new ColorDrawable(viewenabledbackgroundColor15viewenabledbackgroundColor13));
        }
        // No setter in this class sets bit 0x10, so backEnabled, possibly null, reaches the
        // toolbar on a full rebind.
        if ((dirtyFlags & 0x30L) != 0) {
            this.toolbar.setBackEnabled(backEnabled);
        }
        if ((dirtyFlags & 0x20L) != 0) {
            // The title is a fixed string resource, so it is set only on a full rebind (0x20).
            this.toolbar.setTitle(getRoot().getResources().getString(R.string.link));
        }
        // Runs after the values above have been pushed into the toolbar, so the toolbar shows them
        // in this same pass.
        executeBindingsOn(toolbar);
    }

    @Override
    public final void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The toolbar observes with the same lifecycle owner as this binding.
        toolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final void setEnabled(java.lang.Boolean Enabled) {
        this.enabled = Enabled;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(161);
        requestRebind();
    }

    @Override
    public final void setUrl(java.lang.String url) {
        this.text = url;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only the enabled variable is reachable by id; setUrl must be called directly.
        if (BR.enabled161 == variableId) {
            setEnabled((java.lang.Boolean) variable);
        } else {
            return false;
        }
        return true;
    }
}
