/*
 * A binding base that exposes a single FragmentContainerView under two field names, pagerContainer
 * and fragmentContainer, both holding the same view.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

public abstract class BaseFragmentHostBinding extends ViewDataBinding {
    public final FragmentContainerView pagerContainer;
    /** The pagerContainer view under the name its bindings read. */
    public final FragmentContainerView fragmentContainer;

    public BaseFragmentHostBinding(Object obj, View view, FragmentContainerView fragmentContainerView) {
        // The binding has 0 observed local fields, since the host binds no variables here.
        super(obj, view, 0);
        this.pagerContainer = fragmentContainerView;
        this.fragmentContainer = this.pagerContainer;
    }
}
