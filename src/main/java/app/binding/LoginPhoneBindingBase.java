package app.binding;

import android.view.View;
import android.widget.Button;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.ViewDataBinding;

import io.ixteto.ui.customview.MultiStyleEditText;

/**
 * Views are final fields fixed at construction. Subclasses handle binding the values.
 */
public abstract class LoginPhoneBindingBase extends ViewDataBinding {

    public final AppCompatTextView titleView;
    /** The captionView view (the heading) under the name its bindings read. */
    public final AppCompatTextView titleText;

    public final Button confirmButton;

    public final Button cancelButton;

    public final MultiStyleEditText inputView;
    /** The secondInputView view (etPhoneNumber) under the name its bindings read. */
    public final MultiStyleEditText phoneNumberInput;

    public final MultiStyleEditText secondInputView;

    public final Group groupA;

    public final Group groupB;

    public final AppCompatImageView iconView;

    public final AppCompatTextView hintView;

    public final AppCompatTextView subtitleView;

    public final AppCompatTextView captionView;

    public final AppCompatTextView footerView;

    public final View dividerView;
    /** The dividerView view under the name its bindings read. */
    public final View underlineView;

    /**
     * Boxed, so null is a third state besides true and false.
     */
    public Boolean selected;

    /**
     * No setter is declared for this value, unlike selected.
     */
    public String label;

    public LoginPhoneBindingBase(Object bindingComponent, View root, AppCompatTextView titleView,
            Button confirmButton, Button cancelButton, MultiStyleEditText inputView,
            MultiStyleEditText secondInputView, Group groupA, Group groupB,
            AppCompatImageView iconView, AppCompatTextView hintView,
            AppCompatTextView subtitleView, AppCompatTextView captionView,
            AppCompatTextView footerView, View dividerView) {
        // Each view argument is stored exactly as passed. No argument is checked.
        super(bindingComponent, root, 0);
        this.titleView = titleView;
        this.titleText = captionView;
        this.confirmButton = confirmButton;
        this.cancelButton = cancelButton;
        this.inputView = inputView;
        this.secondInputView = secondInputView;
        this.phoneNumberInput = this.secondInputView;
        this.groupA = groupA;
        this.groupB = groupB;
        this.iconView = iconView;
        this.hintView = hintView;
        this.subtitleView = subtitleView;
        this.captionView = captionView;
        this.footerView = footerView;
        this.dividerView = dividerView;
        this.underlineView = this.dividerView;
    }

    /**
     * The only value setter this base requires of a subclass.
     */
    public abstract void setSelected(Boolean selected);

    public abstract void setOtpMode(Boolean otpMode);

    // The views under the names the phone-login screen (LoginWithPhoneActivity) reads them by.

    public AppCompatTextView getTvResend() {
        return titleView;
    }

    public Button getSubmitButton() {
        return confirmButton;
    }

    /** The error shown under the input. */
    public String getErrorMessage() {
        return hintView.getText().toString();
    }

    /** The error of the last request under the input; empty hides it. */
    public void setErrorMessage(String message) {
        hintView.setText(message);
        hintView.setVisibility(message == null || message.isEmpty() ? View.GONE : View.VISIBLE);
    }
}
