package app.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

/**
 * Base for a dialog with positive and negative buttons and a message. It declares no variables, so
 * it only holds view references.
 */
public abstract class ConfirmDialogBindingBase extends ViewDataBinding {

  public final MaterialButton positiveButton;
  public final MaterialButton negativeButton;
  public final AppCompatTextView messageText;

  public ConfirmDialogBindingBase(final Object _bindingComponent, final View _root,
      final MaterialButton positiveButton, final MaterialButton negativeButton,
      final AppCompatTextView messageText) {
    super(_bindingComponent, _root, 0);
    this.positiveButton = positiveButton;
    this.negativeButton = negativeButton;
    this.messageText = messageText;
  }

}
