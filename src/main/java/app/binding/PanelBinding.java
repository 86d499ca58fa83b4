/*
 * Base binding for a panel with two image buttons, a container and a title, holding the views a
 * concrete binding passes in as final fields. It registers 0 observed fields with ViewDataBinding,
 * so subclasses need no field-change handling.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;

public abstract class PanelBinding extends androidx.databinding.ViewDataBinding {

	// views
	public final AppCompatImageButton primaryButton;
	public final AppCompatImageButton secondaryButton;
	public final ConstraintLayout container;
	public final TextView titleView;

	public PanelBinding(Object obj, View root, AppCompatImageButton bindPrimaryButton, AppCompatImageButton bindSecondaryButton, ConstraintLayout bindContainer, TextView bindTitleView) {
		super(obj, root, 0);
		this.primaryButton = bindPrimaryButton;
		this.secondaryButton = bindSecondaryButton;
		this.container = bindContainer;
		this.titleView = bindTitleView;
	}
}
