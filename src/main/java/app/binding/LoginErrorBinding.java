/*
 * Abstract binding for the login error layout, holding its retry button and error text, with a
 * static factory that inflates that layout.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

import io.ixteto.th.R;

public abstract class LoginErrorBinding extends ViewDataBinding {

    public final MaterialButton retryButton;

    public final AppCompatTextView errorText;

    public LoginErrorBinding(Object bindingComponent, View root, MaterialButton retryButton, AppCompatTextView errorText) {
        super(bindingComponent, root, 0);
        this.retryButton = retryButton;
        this.errorText = errorText;
    }

    /**
     * Inflates layout_login_error with no parent and without attaching, using the default binding
     * component, and casts the result to this type.
     */
    public static LoginErrorBinding inflate(LayoutInflater inflater) {
        androidx.databinding.DataBindingComponent component = DataBindingUtil.getDefaultComponent();
        return (LoginErrorBinding) ViewDataBinding.inflateInternal(inflater, R.layout.layout_login_error, null, false, component);
    }

    /** The dialog's confirm button, under the name the dialog helper reads. */
    public MaterialButton getBtnOK() {
        return retryButton;
    }
}
