package app.binding;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

/**
 * Base for a label between two image buttons. text, selected, icon and iconColor are each set
 * through an abstract setter.
 */
public abstract class EmptyStateBinding extends ViewDataBinding {

  public String text;
  public Boolean selected;
  public Drawable icon;
  /**
   * Primitive int, so it stays 0 until setIconColor runs and can never be null.
   */
  public int iconColor;
  public final AppCompatImageButton leftButton;
  public final AppCompatImageButton rightButton;
  public final AppCompatTextView label;
  /** The toolbar screens' name for the left (back) button. */
  public final AppCompatImageButton btnBack;

  public EmptyStateBinding(final Object _bindingComponent, final View _root,
      final AppCompatImageButton leftButton, final AppCompatImageButton rightButton,
      final AppCompatTextView label) {
    super(_bindingComponent, _root, 0);
    this.leftButton = leftButton;
    this.rightButton = rightButton;
    this.label = label;
    this.btnBack = leftButton;
  }

  public abstract void setText(final String text);
  public abstract void setSelected(final Boolean selected);
  public abstract void setIcon(final Drawable icon);
  public abstract void setIconColor(final int iconColor);

  public void setShowAction(final Boolean showAction) {
    setSelected(showAction);
  }

  public void setTitle(final String title) {
    setCaption(title);
  }

    public abstract void setCaption(String value);

    public abstract void setTint(int value);

  // The follow screen's name for the header's back button.
  public AppCompatImageButton getBtnBack() {
    return leftButton;
  }

  // The other profile screen's name for the header's options button.
  public AppCompatImageButton getBtnOption() {
    return rightButton;
  }

  // The list screen's names for the header action: its icon, its colour and whether it shows.
  public void setActionIcon(final Drawable icon) {
    setIcon(icon);
  }

  public void setActionColor(final int color) {
    setTint(color);
  }

  public void setActionVisible(final Boolean visible) {
    setShowAction(visible);
  }
}
