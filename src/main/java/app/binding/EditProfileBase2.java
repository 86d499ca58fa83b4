package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

import io.ixteto.ui.customview.EditTextWithClear;

/**
 * Holds three views plus a nested toolbar binding in handler.
 */
public abstract class EditProfileBase2 extends ViewDataBinding {

    public final MaterialButton actionButton;

    public final EditTextWithClear inputField;
    /** The inputField view under the name its bindings read. */
    public final EditTextWithClear nameInput;

    public final View overlay;

    public final EditProfileToolbarBinding handler;

    /**
     * setEnabled takes its value under the name flagA, setUrl under text. flagB has no declared setter.
     */
    public Boolean flagA;

    public Boolean flagB;

    public String text;

    public EditProfileBase2(Object bindingComponent, View root, MaterialButton actionButton,
            EditTextWithClear inputField, View overlay,
            EditProfileToolbarBinding handler) {
        // Passes 1, as HomeBase does, and also holds a nested binding.
        super(bindingComponent, root, 1);
        this.actionButton = actionButton;
        this.inputField = inputField;
        this.nameInput = this.inputField;
        this.overlay = overlay;
        this.handler = handler;
    }

    public abstract void setEnabled(Boolean flagA);

    /** The value setEnabled last gave (the link text watcher reads and writes it as isEnabled). */
    public Boolean isEnabled() {
        return flagA;
    }

    // The link screen's names for the field, the delete button and the toolbar.
    public EditTextWithClear getEditText() {
        return inputField;
    }

    public MaterialButton getBtnDelete() {
        return actionButton;
    }

    public EditProfileToolbarBinding getHeader() {
        return handler;
    }

    public EditTextWithClear getEditUrl() {
        return inputField;
    }

    public EditProfileToolbarBinding getToolbar() {
        return handler;
    }

    /** Enables the toolbar's save. */
    public void setSaveEnabled(Boolean enabled) {
        handler.setEnabled(enabled);
    }

    // The link text watcher's name for the field.
    public EditTextWithClear getInputText() {
        return inputField;
    }

    /** The link being edited (the link screen sets it once the profile is loaded): shown in the field. */
    public String getUrl() {
        return text;
    }

    public abstract void setUrl(String url);
}
