/*
 * A ViewDataBinding base whose constructor takes the local field count first and passes it last to
 * the superclass.
 */
package app.binding;

import android.view.View;

public abstract class ViewBindingBase extends androidx.databinding.ViewDataBinding {
    public ViewBindingBase(int localFieldCount, View root, Object bindingComponent) {
        super(bindingComponent, root, localFieldCount);
    }
}
