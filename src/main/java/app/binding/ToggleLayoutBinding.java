/*
 * Base binding for a container layout tied to one Boolean, checkedValue, which a concrete
 * binding's setChecked is left to store and turn into a rebind.
 */
package app.binding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class ToggleLayoutBinding extends ViewDataBinding {
    public final ConstraintLayout containerLayout;
    public Boolean checkedValue;

    public abstract void setChecked(Boolean flag);

    public ToggleLayoutBinding(Object _bindingComponent, View _root, ConstraintLayout container) {
        super(_bindingComponent, _root, 0);
        this.containerLayout = container;
    }
}
