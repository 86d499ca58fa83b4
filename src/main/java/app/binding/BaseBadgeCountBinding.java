/*
 * Holds a bound text view and an optional count state for a badge layout, exposing the one text
 * view under two field names.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import calendar.model.CountState;

public abstract class BaseBadgeCountBinding extends androidx.databinding.ViewDataBinding {
	@androidx.annotation.Nullable
	public CountState viewModel;

	@androidx.annotation.NonNull
	public final TextView label;
	/** The label view under the name its bindings read. */
	public final TextView countText;

	public BaseBadgeCountBinding(@androidx.annotation.Nullable Object bindingComponent, @androidx.annotation.NonNull View rootArg, @androidx.annotation.NonNull TextView label) {
		super(bindingComponent, rootArg, 0);
		this.label = label;
		// countText and label now reference the same object, so text or visibility set through
		// either name changes the one view.
		this.countText = this.label;
	}
}
