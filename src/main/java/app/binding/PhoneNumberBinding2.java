/*
 * Binds the phone number edit screen and its included toolbar. Setters store a value, set a bit in
 * dirtyFlags under the lock, announce the BR id and request a rebind; executeBindings takes and
 * clears the bits, colours the divider from phoneNumber, enables and labels the secondary button,
 * writes the phone field's text and, on a full rebind, configures the toolbar. The toolbar is a
 * contained binding that invalidateAll, hasPendingBindings, setLifecycleOwner and each pass reach
 * too, so the two rebind together.
 */
package app.binding;

import android.graphics.drawable.ColorDrawable;
import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.google.android.material.button.MaterialButton;

import adapters.ViewBindingAdapters;
import io.ixteto.th.BR;
import io.ixteto.th.R;
import androidx.databinding.adapters.TextViewBindingAdapter;

public final class PhoneNumberBinding2 extends PhoneNumberBindingBase {
    // The base's views under the names this binding reads them by.
    public final MaterialButton secondaryButton;
    public final View phoneDivider;
    public final EditProfileToolbarBinding toolbarBinding;
    // The bound variables that the setters and executeBindings use under these names.
    public java.lang.String phoneLabel;
    public java.lang.Boolean phoneNumber;

    /**
     * Describes the one include in this layout for mapBindings; the static block fills it with the
     * toolbar layout and its slot.
     */
    public static final IncludedLayouts includedLayoutInfo = new IncludedLayouts(7);
    public static final SparseIntArray idToPosition;

    /**
     * Starts with every bit set; the constructor's invalidateAll replaces it with 0x40.
     */
    public long dirtyFlags = -1L;

    /**
     * Bit 0x20 lies only in mask 0x60, so it changes just the secondary button's enabled state.
     */
    @Override
    public final void setEnabled(@androidx.annotation.Nullable Boolean enabled) {
        this.enabled = enabled;
        synchronized (this) {
            dirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(58);
        requestRebind();
    }

    /**
     * Bit 0x4 lies only in mask 0x44, so it changes just the divider colour.
     */
    @Override
    public final void setPhoneNumber(@androidx.annotation.Nullable Boolean phoneNumber) {
        this.phoneNumber = phoneNumber;
        synchronized (this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(161);
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String phoneLabel = this.phoneLabel;
        java.lang.Boolean phoneNumber = this.phoneNumber;
        java.lang.Boolean enabled = this.enabled;
        // Mask 0x44 is phoneNumber's bit 0x4 plus the full-rebind bit 0x40. A null phoneNumber
        // unboxes to false, giving background_color_13; true gives text_color_26.
        long colorFlags = dirtyFlags & 0x44L;
        boolean enabledValue = false;
        int colorLine;

        if (colorFlags != 0) {
            boolean unwrappedData = ViewDataBinding.safeUnbox(phoneNumber);
            if (colorFlags != 0) {
                if (unwrappedData) {
                    dirtyFlags |= 0x100L;
                } else {
                    dirtyFlags |= 0x80L;
                }
            }
            if (unwrappedData) {
                colorLine = ViewDataBinding.getColorFromResource(phoneDivider, R.color.text_color_26);
            } else {
                colorLine = ViewDataBinding.getColorFromResource(phoneDivider, R.color.background_color_13);
            }
        } else {
            colorLine = 0;
        }

        // Mask 0x48 is bit 0x8 plus the full-rebind bit; it controls the null text written into
        // phoneField below.
        long dirtyFlagsForFlags72 = dirtyFlags & 0x48L;

        long dirtyFlagsForFlags64 = dirtyFlags & 0x60L;
        if (dirtyFlagsForFlags64 != 0) {
            // A null enabled unboxes to false, so the button stays disabled until a true value
            // arrives.
            enabledValue = ViewDataBinding.safeUnbox(enabled);
        }
        if (dirtyFlagsForFlags64 != 0) {
            ViewBindingAdapters.setButtonEnabled(this.secondaryButton, enabledValue);
        }

        long dirtyFlagsForFlags66 = dirtyFlags & 0x42L;
        if (dirtyFlagsForFlags66 != 0) {
            // The label comes from phoneLabel under bits 0x2 or 0x40.
            TextViewBindingAdapter.setText(this.secondaryButton, phoneLabel);
        }
        if (dirtyFlagsForFlags72 != 0) {
            // Passing null makes the field show empty text, so each full rebind discards text
            // already in the field.
            TextViewBindingAdapter.setText(this.phoneField, null);
        }
        if ((dirtyFlags & 0x44L) != 0) {
            // A new ColorDrawable is built for each write, replacing the divider's background.
            this.phoneDivider.setBackground(new ColorDrawable(colorLine));
        }

        // Only invalidateAll sets bit 0x40, so the toolbar's hidden action and phone_number title
        // are applied on a full rebind, not after each setter.
        if ((dirtyFlags & 0x40L) != 0) {
            this.toolbarBinding.setActionVisible(Boolean.FALSE);
            this.toolbarBinding.setTitle(getRoot().getResources().getString(R.string.phone_number));
        }

        // Runs the toolbar's pending bindings after this pass, so values set on it above reach its
        // views in this same pass.
        executeBindingsOn(this.toolbarBinding);
    }

    /**
     * Also checks the toolbar, so a pending toolbar change keeps this binding reported as pending.
     */
    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (toolbarBinding.hasPendingBindings()) return true;
        return false;
    }

    /**
     * Invalidates the toolbar as well, so both bindings rewrite all their views.
     */
    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x40L;
        }

        this.toolbarBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean changed = false;
        // Local field 0 is the included toolbar binding
        if (localFieldId != 0) {
            return false;
        }
        EditProfileToolbarBinding toolbar = (EditProfileToolbarBinding) object;
        // Field id 0 is BR._all, sent when every property of the toolbar changed; returning true
        // lets the base schedule a rebind.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
                changed = true;
            }
        }
        return changed;
    }

    /**
     * Passes the owner down so the toolbar's observers follow the same lifecycle.
     */
    @Override
    public final void setLifecycleOwner(@androidx.annotation.Nullable LifecycleOwner owner) {
        super.setLifecycleOwner(owner);
        toolbarBinding.setLifecycleOwner(owner);
    }

    public PhoneNumberBinding2(View root) {
        // Seven slots: slot 4 holds the included toolbar binding from includedLayoutInfo, and
        // slots 5 and 6 are found by id through idToPosition.
        this(root, ViewDataBinding.mapBindings(null, root, 7, includedLayoutInfo, idToPosition));
    }

    private PhoneNumberBinding2(View root, Object[] io) {
        // The base receives slots 6, 3, 1, 2 and 4, slot 4 being the toolbar binding; slot 0 is
        // the root.
        super(null, root, (MaterialButton) io[6], (MaterialButton) io[3], (AppCompatEditText) io[1], (View) io[2], (EditProfileToolbarBinding) io[4]);
        this.secondaryButton = cancelButton;
        this.phoneDivider = divider;
        this.toolbarBinding = state;
        MaterialButton actionButton = (MaterialButton) io[6];
        MaterialButton secondaryButton = (MaterialButton) io[3];
        AppCompatEditText phoneField = (AppCompatEditText) io[1];
        View mccLine = (View) io[5];
        this.secondaryButton.setTag(null);
        this.phoneField.setTag(null);
        phoneDivider.setTag(null);
        ((ConstraintLayout) io[0]).setTag(null);
        ViewDataBinding toolbarBinding = this.toolbarBinding;
        if (toolbarBinding != null) {
            // Making the toolbar a contained binding routes its rebind requests through this
            // binding.
            setContainedBinding(toolbarBinding);
        }
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    static {
        String[] includedLayouts = {"layout_edit_profile_toolbar"};
        // Index 0 places the include under the root, and {4} stores its binding in slot 4.
        includedLayoutInfo.setIncludes(0, includedLayouts, new int[]{4}, new int[]{R.layout.layout_edit_profile_toolbar});
        idToPosition = new SparseIntArray();
        idToPosition.put(R.id.lineMcc, 5);
        idToPosition.put(R.id.btnAction, 6);
    }

    /**
     * Routes the two BR ids to their setters and returns false for any other id.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (BR.enabled58 == variableId) {
            setEnabled((Boolean) variable);
        } else if (BR.enabled161 == variableId) {
            setPhoneNumber((Boolean) variable);
        } else {
            return false;
        }
        return true;
    }

    // Variables that the base declares for another layout's binding and this layout binds to no
    // view: each setter only keeps its value, as generated code does for an unused variable.
    @Override
    public void setVisible(Boolean visible) {
        this.visible = visible;
    }
}
