/*
 * Abstract binding for a layout with an edit field, a divider and an included toolbar binding,
 * keeping its variables as plain fields. setMaxLength and setTitle store a value and request a
 * rebind for a subclass's executeBindings, and setEnabled is left to subclasses.
 */
package app.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.databinding.ViewDataBinding;

public abstract class EditTextBinding extends ViewDataBinding {

    public final AppCompatEditText inputField;
    public final View divider;
    public final EditProfileToolbarBinding clearButton;
    public String hint;
    public Boolean isEnabled;
    public int inputType;
    public int maxLength;

    public EditTextBinding(Object bindingComponent, View root, AppCompatEditText inputField, View divider, EditProfileToolbarBinding clearButton) {
        // The 1 declares one local field that the framework can observe for changes.
        super(bindingComponent, root, 1);
        this.inputField = inputField;
        this.divider = divider;
        this.clearButton = clearButton;
    }

    public abstract void setEnabled(Boolean isEnabled);

    // The introduction screen's names for the field and the included toolbar.
    public AppCompatEditText getEditText() {
        return inputField;
    }

    public EditProfileToolbarBinding getHeader() {
        return clearButton;
    }

    public void setMaxLength(int maxLength) {
        this.maxLength = maxLength;
        requestRebind();
    }

    // The typed length (shown against maxLength), under the text watcher's name.
    public int getTitle() {
        return inputType;
    }

    /**
     * Stores the length in inputType and requests a rebind, without marking any dirty bit here.
     */
    public void setTitle(int length) {
        inputType = length;
        requestRebind();
    }
}
