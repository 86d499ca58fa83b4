package app.binding;

import android.view.View;
import androidx.databinding.ViewDataBinding;

/**
 * A layout with a single LinearLayout and no bound views or variables (layout_temp).
 */
public abstract class BaseLinearBinding extends ViewDataBinding {

    public BaseLinearBinding(int localFieldCount, View root, Object component) {
        super(component, root, localFieldCount);
    }
}
