/*
 * Abstract holder for a back button and a toolbar plus a title string, whose setter subclasses
 * supply.
 */
package app.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.Toolbar;

public abstract class ToolbarTitleBinding extends androidx.databinding.ViewDataBinding {
	public abstract void setTitle(String title);
	public final AppCompatImageButton backButton;

	public final Toolbar toolbar;

	public String title;
	public ToolbarTitleBinding(Object bindingComponent, View root, AppCompatImageButton backButton, Toolbar toolbar) {
		super(bindingComponent, root, 0);
		this.backButton = backButton;
		this.toolbar = toolbar;
	}

	public AppCompatImageButton getBtnBack() {
		// Returns the same object as backButton.
		return backButton;
	}
}
