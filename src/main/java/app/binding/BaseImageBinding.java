/*
 * Abstract binding that holds a required main view and an optional extra view. The constructor
 * that takes root first leaves extraView null, and only extraView can be reassigned later.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class BaseImageBinding extends ViewDataBinding {

  public final View mainView;
  public View extraView;

  public BaseImageBinding(View root, View mainView, Object bindingComponent) {

    super(bindingComponent, root, 0);

    this.mainView = mainView;
  }

  public BaseImageBinding(Object bindingComponent, View root, View mainView, View extraView) {

    super(bindingComponent, root, 0);

    this.mainView = mainView;
    this.extraView = extraView;
  }
}
