/*
 * Abstract binding that holds a frame-layout container and its text label as final fields, set
 * once by the constructor from views a subclass maps.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class FrameTextBinding extends ViewDataBinding {

    public final FrameLayout container;
    public final TextView label;

    public FrameTextBinding(Object _bindingComponent, View _root, FrameLayout container, TextView label
    ) {
        super(_bindingComponent, _root, 0);
        this.container = container;
        this.label = label;
    }
}
