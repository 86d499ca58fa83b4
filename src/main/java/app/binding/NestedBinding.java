package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Holds one ProgressToolbarBinding and passes 1 as the local field count.
 */
public abstract class NestedBinding extends ViewDataBinding {

    public final ProgressToolbarBinding nestedBinding;

    public NestedBinding(Object _bindingComponent, View _root,
        ProgressToolbarBinding nestedBinding) {
        super(_bindingComponent, _root, 1);
        this.nestedBinding = nestedBinding;
    }

}
