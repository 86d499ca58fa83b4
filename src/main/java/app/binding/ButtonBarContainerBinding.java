/*
 * Abstract base for a layout binding that wraps one included EmptyStateBinding, kept in buttonBar,
 * and reserves one observable field slot.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class ButtonBarContainerBinding extends ViewDataBinding {

  public final EmptyStateBinding buttonBar;

  public ButtonBarContainerBinding(final Object _bindingComponent, final View _root,
      final EmptyStateBinding buttonBar) {
    super(_bindingComponent, _root, 1);
    this.buttonBar = buttonBar;
  }

}
