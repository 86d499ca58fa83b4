/*
 * Abstract binding that exposes a layout's material button and its constraint-layout container as
 * final fields; a concrete subclass maps the views and passes them to this constructor.
 */
package app.binding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

public abstract class ButtonContainerBinding extends ViewDataBinding {

    public final MaterialButton button;
    public final ConstraintLayout container;

    public ButtonContainerBinding(Object _bindingComponent, View _root, MaterialButton button, ConstraintLayout container
    ) {
        super(_bindingComponent, _root, 0);
        this.button = button;
        this.container = container;
    }
}
