/*
 * Abstract holder for a panel's image, root layout, divider, progress bar, two texts and footer
 * view, with a loaded flag whose setter subclasses supply. Extra accessors return existing view
 * fields under other names.
 */
package app.binding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.textview.MaterialTextView;

public abstract class StatusPanelBinding extends androidx.databinding.ViewDataBinding {
	public static final int DEFAULT_STATE = 0;
	public abstract void setLoaded(Boolean loaded);
	public final AppCompatImageView imageView;

	public final ConstraintLayout rootLayout;

	public final View dividerView;

	public final ProgressBar progressBar;

	public final MaterialTextView titleText;

	public final MaterialTextView subtitleText;

	public final View footerView;

	public Boolean loaded;
	public StatusPanelBinding(Object bindingComponent, View view, AppCompatImageView imageView, ConstraintLayout rootLayout, View dividerView, ProgressBar progressBar, MaterialTextView titleText, MaterialTextView subtitleText, View footerView) {
		super(bindingComponent, view, 0);
		this.imageView = imageView;
		this.rootLayout = rootLayout;
		this.dividerView = dividerView;
		this.progressBar = progressBar;
		this.titleText = titleText;
		this.subtitleText = subtitleText;
		this.footerView = footerView;
	}

	public Boolean getIsLoaded() {
		// Returns the field; whether setLoaded writes it depends on the subclass.
		return loaded;
	}

	public void setIsLoaded(Boolean isLoaded) {
		// Delegates to the abstract setLoaded, so the bean-style name and setLoaded behave the
		// same.
		setLoaded(isLoaded);
	}

	/** The time mark over the bar (view pointer), under the name the mission card reads. */
	public View getPointer() {
		// Returns the same object as dividerView, not a separate view.
		return dividerView;
	}

	/** The tooltip over the mark (view textTooltip). */
	public MaterialTextView getTextTooltip() {
		// Returns the same object as subtitleText.
		return subtitleText;
	}

	/** The tooltip's pointer (view viewHorn). */
	public View getViewHorn() {
		// Returns the same object as footerView.
		return footerView;
	}
}
