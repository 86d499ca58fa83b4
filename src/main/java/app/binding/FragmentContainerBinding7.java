/*
 * A binding base whose single bound view is a FragmentContainerView, exposed as container. It
 * observes nothing.
 */
package app.binding;

import android.view.View;

import androidx.fragment.app.FragmentContainerView;

public abstract class FragmentContainerBinding7 extends androidx.databinding.ViewDataBinding {

    public final FragmentContainerView container;

    public FragmentContainerBinding7(Object _bindingComponent, View _root
        , FragmentContainerView container
    ) {
        super(_bindingComponent, _root, 0);
        this.container = container;
    }
}
