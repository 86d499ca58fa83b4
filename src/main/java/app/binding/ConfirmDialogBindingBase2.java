/*
 * Holds a dialog's LoadingButton for submitting and its text label; it only stores the two view
 * references and watches no fields.
 */
package app.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import io.ixteto.util.widget.LoadingButton;

public abstract class ConfirmDialogBindingBase2 extends ViewDataBinding {

    public final LoadingButton submitButton;

    public final AppCompatTextView labelView;


    public ConfirmDialogBindingBase2(Object _bindingComponent, View _root,
        LoadingButton submitButton, AppCompatTextView labelView) {
        super(_bindingComponent, _root, 0);
        this.submitButton = submitButton;
        this.labelView = labelView;
    }

}
