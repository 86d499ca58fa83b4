/*
 * Binds a layout holding a single button and builds that layout from the
 * layout_login_account_disabled resource.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

import io.ixteto.th.R;

public abstract class LoginAccountDisabledBinding extends ViewDataBinding {
    public final MaterialButton actionButton;

    public LoginAccountDisabledBinding(
        Object object,
        View view,
        MaterialButton button
    ) {
        // Zero observable local fields are registered, so nothing in this binding is tracked for
        // changes.
        super(object, view, 0);
        actionButton = button;
    }

    public static LoginAccountDisabledBinding inflate(LayoutInflater layoutInflater) {
        // Inflates with no parent and without attaching, so the caller must add the root view
        // itself; the default binding component is passed through and the result is cast to this
        // type.
        DataBindingComponent component = DataBindingUtil.getDefaultComponent();
        return (LoginAccountDisabledBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.layout_login_account_disabled, null, false, component);
    }

    /** The dialog's confirm button, under the name the dialog helper reads. */
    public MaterialButton getBtnOK() {
        return actionButton;
    }
}
