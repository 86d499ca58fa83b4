/*
 * Abstract binding that keeps a row's ConstraintLayout container and its title TextView in final
 * fields; it declares no bound variables and observes no fields.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class RowBinding extends ViewDataBinding {

  public final ConstraintLayout rowLayout;

  public final TextView titleText;

  public RowBinding(Object bindingComponent, View root, ConstraintLayout rowLayout, TextView titleText) {
    super(bindingComponent, root, 0);

    this.rowLayout = rowLayout;
    this.titleText = titleText;
  }
}
