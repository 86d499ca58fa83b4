/*
 * Base for a layout bound to one Boolean, kept in flagValue, with setFlagValue left to the
 * concrete binding to store and rebind.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class BooleanFieldBinding extends ViewDataBinding {
    public Boolean flagValue;

    public abstract void setFlagValue(Boolean flag);

    public BooleanFieldBinding(int _localFieldCount, View root, Object _bindingComponent) {
        super(_bindingComponent, root, _localFieldCount);
    }
}
