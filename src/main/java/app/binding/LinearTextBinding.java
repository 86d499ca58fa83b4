package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.q_2;

/**
 * Linear container with one label; no nested bindings.
 */
public abstract class LinearTextBinding extends q_2 {

    public final LinearLayout container;
    public final TextView label;

    public LinearTextBinding(Object _bindingComponent, View _root, LinearLayout container, TextView label
    ) {
        super(0, _root, _bindingComponent);
        this.container = container;
        this.label = label;
    }
}
