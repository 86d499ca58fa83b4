/*
 * Abstract data-binding base holding one ConstraintLayout, exposed under two field names that
 * point to the same view, plus a nullable visible flag and an abstract refreshState hook.
 */
package app.binding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

public abstract class AbstractContainerBinding extends androidx.databinding.ViewDataBinding {

    public final ConstraintLayout container;
    /** The container view under the name its bindings read. */
    public final ConstraintLayout rootLayout;
    public Boolean visible;

    public AbstractContainerBinding(Object bindingComponent, View root, ConstraintLayout constraintLayoutContainer) {
        super(bindingComponent, root, 0);
        this.container = constraintLayoutContainer;
        this.rootLayout = this.container;
    }

    public abstract void refreshState();
}
