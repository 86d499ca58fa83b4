package app.binding;

import android.view.View;
import androidx.databinding.ViewDataBinding;

/**
 * The level screen (activity_level): the included toolbar_with_action above a fragment container.
 */
public abstract class ViewBindingBase2 extends ViewDataBinding {
    public final EmptyStateBinding toolbar;

    public ViewBindingBase2(Object component, View root, EmptyStateBinding toolbar) {
        super(component, root, 1);
        this.toolbar = toolbar;
    }
}
