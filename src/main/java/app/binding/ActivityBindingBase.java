package app.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

/**
 * Base binding for a screen with a text input, submit button and error text.
 */
abstract public class ActivityBindingBase extends ViewDataBinding {
  public final MaterialButton submitButton;

  public final AppCompatEditText inputText;

  public final View divider;

  public final EditProfileToolbarBinding contentViewModel;

  public final AppCompatTextView errorText;

  public String title;

  public String subtitle;

  public Boolean isEnabled;

  public Boolean isLoading;

  public ActivityBindingBase(Object component, View rootView, MaterialButton submitButton,
      AppCompatEditText inputText, View divider, EditProfileToolbarBinding contentViewModel,
      AppCompatTextView errorText) {
    // The first argument is the count of observed fields in the base binding.
    super(component, rootView, 1);
    this.submitButton = submitButton;
    this.inputText = inputText;
    this.divider = divider;
    this.contentViewModel = contentViewModel;
    this.errorText = errorText;
  }

  /**
   * Implemented by the generated subclass, which stores the flag and schedules a rebind.
   */
  public abstract void setEnabledFlag(Boolean enabledFlag);

  // The phone number screen's names for the views (the generated binding orders them by id): the
  // send button, the number field, the country code text, and the toolbar.
  public MaterialButton getBtnAction() {
    return submitButton;
  }

  public AppCompatEditText getEditText() {
    return inputText;
  }

  public AppCompatTextView getTvMcc() {
    return errorText;
  }

  public EditProfileToolbarBinding getHeader() {
    return contentViewModel;
  }

  /** Shows or hides the toolbar's action, as on the other edit screens. */
  public void setVisible(Boolean visible) {
    contentViewModel.setVisible(visible);
  }
}
