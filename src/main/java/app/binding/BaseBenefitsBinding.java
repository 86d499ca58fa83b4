/*
 * Holds the views of a benefits layout: five Material text views and one Material button, each
 * passed in by a subclass constructor and kept in a final field. It declares no variables and
 * tracks no observables, so it only gives callers direct, typed access to these views.
 */
package app.binding;

import android.view.View;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

public abstract class BaseBenefitsBinding extends androidx.databinding.ViewDataBinding {

	@androidx.annotation.NonNull
	public final MaterialTextView titleText;

	@androidx.annotation.NonNull
	public final MaterialTextView subtitleText;

	@androidx.annotation.NonNull
	public final MaterialTextView captionText;

	@androidx.annotation.NonNull
	public final MaterialTextView bodyText;

	@androidx.annotation.NonNull
	public final MaterialButton actionButton;

	@androidx.annotation.NonNull
	public final MaterialTextView footerText;


	public BaseBenefitsBinding(@androidx.annotation.Nullable Object bindingComponent, @androidx.annotation.NonNull View rootArg, @androidx.annotation.NonNull MaterialTextView titleText, @androidx.annotation.NonNull MaterialTextView subtitleText, @androidx.annotation.NonNull MaterialTextView captionText, @androidx.annotation.NonNull MaterialTextView bodyText, @androidx.annotation.NonNull MaterialButton actionButton, @androidx.annotation.NonNull MaterialTextView footerText) {
		// Passes zero as the observed-field count, so the base class tracks no observables for
		// this binding.
		super(bindingComponent, rootArg, 0);
		this.titleText = titleText;
		this.subtitleText = subtitleText;
		this.captionText = captionText;
		this.bodyText = bodyText;
		this.actionButton = actionButton;
		this.footerText = footerText;
	}
}
