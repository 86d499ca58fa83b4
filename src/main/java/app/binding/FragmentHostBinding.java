package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

/**
 * Base binding wrapping a single fragment container view.
 */
abstract public class FragmentHostBinding extends ViewDataBinding {
    public final FragmentContainerView fragmentContainer;

    public FragmentHostBinding(Object component, View rootView,
                                  FragmentContainerView fragmentContainer) {
        // No observed fields and no variables; it only holds the container reference.
        super(component, rootView, 0);
        this.fragmentContainer = fragmentContainer;
    }

    /** The hosted tab's container (its fragment is the tab's screen), under the name the controllers read. */
    public FragmentContainerView getFragmentHost() {
        return fragmentContainer;
    }
}
