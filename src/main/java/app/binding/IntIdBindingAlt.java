/*
 * A thin ViewDataBinding base whose constructor takes the local field count first and passes it on
 * in the base order.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class IntIdBindingAlt extends ViewDataBinding {

    public IntIdBindingAlt(int _localFieldCount, View _root, Object _bindingComponent) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
