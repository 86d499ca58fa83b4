package app.binding;

import android.view.View;
import androidx.databinding.ViewDataBinding;

/**
 * The three steps of the pick method (layout_pick_steps); the subclass holds the included steps.
 */
public abstract class StepsBinding extends ViewDataBinding {

    public StepsBinding(int localFieldCount, View root, Object component) {
        super(component, root, localFieldCount);
    }
}
