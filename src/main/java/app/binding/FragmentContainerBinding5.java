/*
 * Abstract binding for a layout built around a FragmentContainerView. The same view is exposed
 * under two field names.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

public abstract class FragmentContainerBinding5 extends ViewDataBinding {

    public final FragmentContainerView container;
    /** The container view under the name its bindings read. */
    public final FragmentContainerView fragmentContainer;

    public FragmentContainerBinding5(Object obj, View view, FragmentContainerView container) {
        // Zero local observed fields, so no field-change listener slots are allocated.
        super(obj, view, 0);
        this.container = container;
        this.fragmentContainer = this.container;
    }
}
