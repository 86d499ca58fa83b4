package app.binding;

import android.view.View;

import androidx.fragment.app.FragmentContainerView;

/**
 * Wraps a single FragmentContainerView.
 */
public abstract class BaseSecondaryFragmentBinding extends androidx.databinding.ViewDataBinding {

	@androidx.annotation.NonNull
	public final FragmentContainerView fragmentContainer;


	/**
	 * Local field count is 0.
	 */
	public BaseSecondaryFragmentBinding(@androidx.annotation.Nullable Object bindingComponent, @androidx.annotation.NonNull View rootArg, @androidx.annotation.NonNull FragmentContainerView fragmentContainer) {
		super(bindingComponent, rootArg, 0);
		this.fragmentContainer = fragmentContainer;
	}

    /** The hosted tab's container (its fragment is the tab's screen), under the name the controllers read. */
    public FragmentContainerView getFragmentHost() {
        return fragmentContainer;
    }
}
