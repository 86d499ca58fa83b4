package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

/**
 * Holds a button with title and description texts; there are no bound variables, and the
 * superclass gets 0 observed fields.
 */
public abstract class ButtonTextBinding3 extends ViewDataBinding {

  public final MaterialButton button;

  public final TextView titleText;

  public final TextView descriptionText;

  /** The time (descriptionText) and the message (titleText) under the names the maintenance screen's time step writes them by. */
  public final TextView messageView;

  public final TextView titleView;

  public ButtonTextBinding3(Object bindingComponent, View root, MaterialButton button, TextView titleText, TextView descriptionText) {
    super(bindingComponent, root, 0);

    this.button = button;
    this.titleText = titleText;
    this.descriptionText = descriptionText;
    this.messageView = descriptionText;
    this.titleView = titleText;
  }

  /** The maintenance screen's quit button, under the name the screen reads. */
  public MaterialButton getBtnQuit() {
    return button;
  }
}
