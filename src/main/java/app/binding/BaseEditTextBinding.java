/*
 * Holds an edit text, its divider and helper text, an included toolbar binding, and plain fields
 * for length limit, input type, hint and enabled state. The getters reach into the included
 * binding, and setReady passes straight to the abstract setEditable, so a subclass decides what
 * enabling does to the views.
 */
package app.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;

public abstract class BaseEditTextBinding extends androidx.databinding.ViewDataBinding {

	@androidx.annotation.NonNull
	public final EditProfileToolbarBinding includedBinding;

	@androidx.annotation.NonNull
	public final AppCompatTextView helperText;
	public int maxLength;

	@androidx.annotation.NonNull
	public final View divider;
	public int inputType;

	@androidx.annotation.NonNull
	public final androidx.appcompat.widget.AppCompatEditText editText;

  public abstract void setEditable(@androidx.annotation.Nullable Boolean isEnabled);
	@androidx.annotation.Nullable
	public Boolean isEnabled;

	@androidx.annotation.Nullable
	public String hintText;

	public BaseEditTextBinding(@androidx.annotation.Nullable Object bindingComponent, @androidx.annotation.NonNull View rootArg, @androidx.annotation.NonNull AppCompatEditText editText, @androidx.annotation.NonNull View divider, @androidx.annotation.NonNull EditProfileToolbarBinding includedBinding, @androidx.annotation.NonNull AppCompatTextView helperText) {
		// Reserves one observed-field slot for the base class to track.
		super(bindingComponent, rootArg, 1);
		this.editText = editText;
		this.divider = divider;
		this.includedBinding = includedBinding;
		this.helperText = helperText;
	}

	// The name screen's names for the included toolbar; ready enables editing.
	public EditProfileToolbarBinding getIncludeSave() {
		return includedBinding;
	}

	public EditProfileToolbarBinding getNameBinding() {
		return includedBinding;
	}

	public androidx.appcompat.widget.AppCompatTextView getActionButton() {
		// Returns the included toolbar's caption view, which is also reachable through
		// getIncludeSave() or getNameBinding().
		return includedBinding.caption;
	}

	public void setReady(Boolean ready) {
		setEditable(ready);
	}
}
