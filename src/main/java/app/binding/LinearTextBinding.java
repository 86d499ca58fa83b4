package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * Linear container with one label; no nested bindings.
 */
public abstract class LinearTextBinding extends ViewDataBinding {

    public final LinearLayout container;
    public final TextView label;

    public LinearTextBinding(Object _bindingComponent, View _root, LinearLayout container, TextView label
    ) {
        super(_bindingComponent, _root, 0);
        this.container = container;
        this.label = label;
    }

    /** The empty chat list's container (view ll_empty), under the name its holder reads. */
    public LinearLayout getLlEmpty() {
        return container;
    }
}
