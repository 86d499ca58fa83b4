/*
 * Holds one container view for a timeline effect item and exposes it again as effectView.
 */
package app.binding;

import android.view.View;

public abstract class ItemTimelineEffectBinding extends androidx.databinding.ViewDataBinding {

	@androidx.annotation.NonNull
	public final android.view.View container;
	/** The container view under the name its bindings read. */
	public final android.view.View effectView;


	public ItemTimelineEffectBinding(android.view.View rootArg, android.view.View container, Object bindingComponent) {
		super(bindingComponent, rootArg, 0);
		this.container = container;
		// Both fields now reference one object.
		this.effectView = this.container;
	}
}
