/*
 * Holds the four views of an item row for a subclass to bind: an action button, a description, a
 * check box and a label.
 */
package app.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

abstract public class ItemActionBinding extends ViewDataBinding {
    public final MaterialButton actionButton;

    public final MaterialTextView descriptionText;

    public final AppCompatCheckBox checkBox;

    public final AppCompatTextView labelText;

    public ItemActionBinding(Object component, View rootView, MaterialButton actionButton,
                                MaterialTextView descriptionText, AppCompatCheckBox checkBox,
                                AppCompatTextView labelText) {
        // The zero passed up means this binding observes no local fields, so nothing here triggers
        // a rebind on its own; the views are only kept as final references for the subclass.
        super(component, rootView, 0);
        this.actionButton = actionButton;
        this.descriptionText = descriptionText;
        this.checkBox = checkBox;
        this.labelText = labelText;
    }
}
