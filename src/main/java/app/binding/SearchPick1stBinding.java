/*
 * Holds a single fragment container view for a layout that watches no observable fields and has no
 * variables.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

public abstract class SearchPick1stBinding extends ViewDataBinding {

    public SearchPick1stBinding(Object component, View view, FragmentContainerView fragmentContainer) {
        super(component, view, 0);

        this.fragmentContainer = fragmentContainer;
    }

    public final FragmentContainerView fragmentContainer;
}
