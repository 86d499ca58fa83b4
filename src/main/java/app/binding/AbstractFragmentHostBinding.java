/*
 * Holds the single FragmentContainerView of a layout that hosts fragments, as a final reference;
 * no observable fields are watched.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

public abstract class AbstractFragmentHostBinding extends ViewDataBinding {
    public final FragmentContainerView fragmentContainer;

    public AbstractFragmentHostBinding(Object obj, View view, FragmentContainerView fragmentContainerView) {
        super(obj, view, 0);
        this.fragmentContainer = fragmentContainerView;
    }
}
