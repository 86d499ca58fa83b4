/*
 * Abstract base for a text input binding that holds the edit text, its
 * ZeroIndicatorTextInputLayout under two names, and the bound text and hint.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;

import io.ixteto.util.customview.textinputlayout.ZeroIndicatorTextInputLayout;

public abstract class TextInputBaseBinding extends ViewDataBinding {

  public CharSequence text;
  public CharSequence hint;
  public final TextInputEditText input;
  public final ZeroIndicatorTextInputLayout inputLayout;
  /** The inputLayout view under the name its bindings read. */
  public final ZeroIndicatorTextInputLayout textInputLayout;

  public TextInputBaseBinding(final Object _bindingComponent, final View _root,
      final TextInputEditText input, final ZeroIndicatorTextInputLayout inputLayout) {
    super(_bindingComponent, _root, 0);
    this.input = input;
    this.inputLayout = inputLayout;
    // Both layout fields refer to the same view object.
    this.textInputLayout = this.inputLayout;
  }

}
