/*
 * Holds an application form: four check boxes, six text fields, a save button and an included
 * toolbar binding. It also keeps the save-enabled flag and the ApplyOfficialViewModel to bind.
 * Subclasses implement setViewModel to store the model and refresh the views, and getBtnConfirm
 * hands the save button to the screen.
 */
package app.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.databinding.ViewDataBinding;

import app.apply.ApplyOfficialViewModel;

public abstract class FormBinding extends ViewDataBinding {

    public final AppCompatButton saveButton;

    public final AppCompatCheckBox checkBoxOne;

    public final AppCompatCheckBox checkBoxTwo;

    public final AppCompatCheckBox checkBoxThree;

    public final AppCompatCheckBox checkBoxFour;

    public final AppCompatEditText nameField;

    public final AppCompatEditText emailField;

    public final AppCompatEditText phoneField;

    public final AppCompatEditText addressField;

    public final AppCompatEditText noteField;

    public final AppCompatEditText extraField;

    /**
     * The included toolbar's binding, so its views are reached through it.
     */
    public final ToolbarBaseBinding pickerModel;

    /**
     * Boxed, so it can be null before any value is bound.
     */
    public Boolean saveEnabled;
    public ApplyOfficialViewModel viewModel;

    public FormBinding(Object _bindingComponent, View _root,
        AppCompatButton saveButton, AppCompatCheckBox checkBoxOne, AppCompatCheckBox checkBoxTwo,
        AppCompatCheckBox checkBoxThree, AppCompatCheckBox checkBoxFour,
        AppCompatEditText nameField, AppCompatEditText emailField, AppCompatEditText phoneField,
        AppCompatEditText addressField, AppCompatEditText noteField, AppCompatEditText extraField,
        ToolbarBaseBinding pickerModel) {
        // Eight local field slots let the base class watch up to eight observable values for this
        // layout.
        super(_bindingComponent, _root, 8);
        this.saveButton = saveButton;
        this.checkBoxOne = checkBoxOne;
        this.checkBoxTwo = checkBoxTwo;
        this.checkBoxThree = checkBoxThree;
        this.checkBoxFour = checkBoxFour;
        this.nameField = nameField;
        this.emailField = emailField;
        this.phoneField = phoneField;
        this.addressField = addressField;
        this.noteField = noteField;
        this.extraField = extraField;
        this.pickerModel = pickerModel;
    }

    public abstract void setViewModel(ApplyOfficialViewModel viewModel);

    /** The confirm button of the screen that binds this layout. */
    public AppCompatButton getBtnConfirm() {
        return saveButton;
    }
}
