/*
 * A thin ViewDataBinding base that takes the local field count first and forwards all three
 * arguments to the base constructor.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class IntIdBindingBase extends ViewDataBinding {

    public IntIdBindingBase(int _localFieldCount, View _root, Object _bindingComponent) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
