/*
 * Base binding that holds a dialog's material button and text view, which subclass constructors
 * pass in; it registers zero observable local fields with ViewDataBinding.
 */
package app.binding;

import androidx.databinding.ViewDataBinding;

public abstract class DialogButtonBinding extends ViewDataBinding {

  public final com.google.android.material.button.MaterialButton button;

  public final androidx.appcompat.widget.AppCompatTextView textView;
  public DialogButtonBinding(java.lang.Object bindingComponent, android.view.View view,
      com.google.android.material.button.MaterialButton button,
      androidx.appcompat.widget.AppCompatTextView textView) {
    super(bindingComponent, view, 0);
    this.button = button;
    this.textView = textView;
  }

  /** The button under the id it has in its layouts (btnOK). */
  public final com.google.android.material.button.MaterialButton getBtnOK() {
    return button;
  }
}
