package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class ToolbarHostBinding extends ViewDataBinding {

  public final ProgressToolbarBinding toolbar;
  /** The toolbar view under the name its bindings read. */
  public final ProgressToolbarBinding toolbarBinding;

  public ToolbarHostBinding(Object bindingComponent, View root, ProgressToolbarBinding toolbar) {
    // Passes 1 rather than 0, one slot for the included toolbar binding.
    super(bindingComponent, root, 1);
    this.toolbar = toolbar;
    this.toolbarBinding = this.toolbar;
  }

  /** The toolbar's binding, under the name the one-time-password screens read it by. */
  public ProgressToolbarBinding getToolbarBinding() {
    return toolbar;
  }

  /** The included code layout, under the name the FanC code screen's copy step reads it by. */
  public ProgressToolbarBinding getLayoutOtp() {
    return toolbar;
  }
}
