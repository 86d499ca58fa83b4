/*
 * Abstract base for a binding that exposes one AppCompatButton; the 0 passed to the superclass
 * means it observes no fields.
 */
package app.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.ViewDataBinding;

public abstract class ButtonBaseBinding extends ViewDataBinding {

    public final AppCompatButton button;

    public ButtonBaseBinding(Object _bindingComponent,
            View _root,
            AppCompatButton button) {
        super(_bindingComponent, _root, 0);
        this.button = button;
    }

}
