package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

/**
 * Holds only the fragment container, fixed at construction. No bound values.
 */
public abstract class FragmentHostBase extends ViewDataBinding {

    public final FragmentContainerView fragmentContainer;

    public FragmentHostBase(Object bindingComponent, View root,
            FragmentContainerView fragmentContainer) {
        super(bindingComponent, root, 0);
        this.fragmentContainer = fragmentContainer;
    }

    /** The hosted tab's container (its fragment is the tab's screen), under the name the controllers read. */
    public FragmentContainerView getFragmentHost() {
        return fragmentContainer;
    }
}
