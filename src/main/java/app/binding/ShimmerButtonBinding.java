/*
 * Abstract holder for a shimmer view, a content view and a button view that declares no observable
 * fields.
 */
package app.binding;

import android.view.View;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.button.MaterialButton;

public abstract class ShimmerButtonBinding extends androidx.databinding.ViewDataBinding {
	public final View shimmerView;
	public final View contentView;
	public final View buttonView;
	public ShimmerButtonBinding(Object bindingComponent, View view, View shimmerView, View contentView, View buttonView) {
		super(bindingComponent, view, 0);
		this.shimmerView = shimmerView;
		this.contentView = contentView;
		this.buttonView = buttonView;
	}
	/**
	 * Fills the same three fields as the first constructor, but takes the button first and the
	 * shimmer second, with narrower types.
	 */
	public ShimmerButtonBinding(Object bindingComponent, View root, MaterialButton buttonView, ShimmerFrameLayout shimmerView, View contentView) {
		super(bindingComponent, root, 0);
		this.buttonView = buttonView;
		this.shimmerView = shimmerView;
		this.contentView = contentView;
	}

}
