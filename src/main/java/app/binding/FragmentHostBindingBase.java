package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

/**
 * Wraps one FragmentContainerView with no bound variables.
 */
public abstract class FragmentHostBindingBase extends ViewDataBinding {

    public final FragmentContainerView fragmentContainer;

    public FragmentHostBindingBase(Object _bindingComponent, View _root,
        FragmentContainerView fragmentContainer) {
        super(_bindingComponent, _root, 0);
        this.fragmentContainer = fragmentContainer;
    }

    /** The hosted tab's container (its fragment is the tab's screen), under the name the controllers read. */
    public FragmentContainerView getFragmentHost() {
        return fragmentContainer;
    }
}
