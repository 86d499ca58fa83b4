/*
 * Holds one FragmentContainerView that hosts a fragment in this layout; the subclass supplies it
 * and no observed fields are registered.
 */
package app.binding;

import android.view.View;

import androidx.fragment.app.FragmentContainerView;

public abstract class BaseTertiaryFragmentBinding extends androidx.databinding.ViewDataBinding {

	@androidx.annotation.NonNull
	public final FragmentContainerView fragmentContainer;


	public BaseTertiaryFragmentBinding(@androidx.annotation.Nullable Object bindingComponent, @androidx.annotation.NonNull View rootArg, @androidx.annotation.NonNull FragmentContainerView fragmentContainer) {
		super(bindingComponent, rootArg, 0);
		this.fragmentContainer = fragmentContainer;
	}
}
