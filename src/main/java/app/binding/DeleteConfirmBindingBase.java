/*
 * Abstract base for a delete confirmation binding that holds a single action button and registers
 * no observable fields.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

public abstract class DeleteConfirmBindingBase extends ViewDataBinding {

  public final MaterialButton actionButton;

  public DeleteConfirmBindingBase(final Object _bindingComponent, final View _root,
      final MaterialButton actionButton) {
    super(_bindingComponent, _root, 0);
    this.actionButton = actionButton;
  }

}
