package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Holds one ProgressToolbarBinding and passes 1 as the local field count.
 */
public abstract class NestedBinding extends ViewDataBinding {

    public final ProgressToolbarBinding nestedBinding;

    /** The screen's root view (where the TV code screen shows its errors). */
    public final View rootView;

    public NestedBinding(Object _bindingComponent, View _root,
        ProgressToolbarBinding nestedBinding) {
        super(_bindingComponent, _root, 1);
        this.nestedBinding = nestedBinding;
        this.rootView = _root;
    }

}
