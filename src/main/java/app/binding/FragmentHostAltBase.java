/*
 * Abstract binding base that keeps the layout's single fragment container view for its subclass
 * and declares no bound values.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

public abstract class FragmentHostAltBase extends ViewDataBinding {

    public final FragmentContainerView fragmentContainer;

    public FragmentHostAltBase(Object bindingComponent, View root,
            FragmentContainerView fragmentContainer) {
        // The 0 means there are no observable fields to watch.
        super(bindingComponent, root, 0);
        this.fragmentContainer = fragmentContainer;
    }

}
