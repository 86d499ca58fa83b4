package app.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;

import com.google.android.material.button.MaterialButton;

/**
 * Base for a phone number layout with confirm and cancel buttons, an input field, a divider and an
 * included EditProfileToolbarBinding.
 */
public abstract class PhoneNumberBindingBase extends androidx.databinding.ViewDataBinding {
    public Boolean enabled;
    public Boolean visible;
    public String hint;
    public final MaterialButton confirmButton;
    public final MaterialButton cancelButton;
    public final AppCompatEditText inputField;
    /** The inputField view under the name its bindings read. */
    public final AppCompatEditText phoneField;
    public final View divider;
    public final EditProfileToolbarBinding state;

    public PhoneNumberBindingBase(Object _bindingComponent, View _root
        , MaterialButton confirmButton
        , MaterialButton cancelButton
        , AppCompatEditText inputField
        , View divider
        , EditProfileToolbarBinding state
    ) {
        // Reserves one observable local field slot, while the other bases shown here pass 0.
        super(_bindingComponent, _root, 1);
        this.confirmButton = confirmButton;
        this.cancelButton = cancelButton;
        this.inputField = inputField;
        this.phoneField = this.inputField;
        this.divider = divider;
        this.state = state;
    }

    public abstract void setEnabled(Boolean enabled);

    public abstract void setVisible(Boolean visible);

    public abstract void setPhoneNumber(@androidx.annotation.Nullable Boolean phoneNumber);

    // The phone code screen's names for the views (the generated binding orders them by id): the
    // verify button, the resend button, the code field and the toolbar.
    public MaterialButton getBtnAction() {
        return confirmButton;
    }

    public MaterialButton getBtnResend() {
        return cancelButton;
    }

    public AppCompatEditText getEditText() {
        return inputField;
    }

    public EditProfileToolbarBinding getHeader() {
        return state;
    }

    /** The toolbar and the resend button, under the names the phone code screen's view lookups use. */
    public EditProfileToolbarBinding getToolbar() {
        return state;
    }

    public MaterialButton getResendView() {
        return cancelButton;
    }

    /** Shows the resend button's label (the seconds left, or "resend"). */
    public void setResendLabel(String label) {
        cancelButton.setText(label);
    }
}
