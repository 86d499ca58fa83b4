/*
 * Abstract data-binding base whose only kept view is a ConstraintLayout stored as root. That field
 * is taken from the container argument, not from the View root passed to ViewDataBinding.
 */
package app.binding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

public abstract class BaseLayoutBinding extends androidx.databinding.ViewDataBinding {

    public final ConstraintLayout root;

    public BaseLayoutBinding(Object component, View root, ConstraintLayout container) {
        super(component, root, 0);
        this.root = container;
    }
}
