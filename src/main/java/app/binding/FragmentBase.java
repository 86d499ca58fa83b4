/*
 * A binding base whose only view is a FragmentContainerView, with no observed local fields and no
 * variables.
 */
package app.binding;

import android.view.View;

import androidx.fragment.app.FragmentContainerView;

public abstract class FragmentBase extends androidx.databinding.ViewDataBinding {
    public final FragmentContainerView fragmentContainer;

    public FragmentBase(Object component, View view, FragmentContainerView fragmentContainer) {
        super(component, view, 0);
        this.fragmentContainer = fragmentContainer;
    }
}
