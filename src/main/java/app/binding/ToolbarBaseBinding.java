/*
 * Abstract base for a toolbar binding that holds a logo, back button, divider, toolbar and title
 * view, and keeps the back button and toolbar under a second name each. The title, back, loading
 * and menu setters are left to a subclass.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

public abstract class ToolbarBaseBinding extends ViewDataBinding {

  public String title;
  public Boolean showBack;
  public Boolean loading;
  public final AppCompatImageView logo;
  public final AppCompatImageButton backButton;
  /** The backButton view under the name its bindings read. */
  public final AppCompatImageButton backIconView;
  public final View divider;
  public final Toolbar toolbar;
  /** The toolbar view under the name its bindings read. */
  public final Toolbar toolbarView;
  public final TextView titleView;

  public ToolbarBaseBinding(final Object _bindingComponent, final View _root,
      final AppCompatImageView logo, final AppCompatImageButton backButton, final View divider,
      final Toolbar toolbar, final TextView titleView) {
    super(_bindingComponent, _root, 0);
    this.logo = logo;
    this.backButton = backButton;
    // Alias fields refer to the same view objects, so a change made through either name affects
    // that one view.
    this.backIconView = this.backButton;
    this.divider = divider;
    this.toolbar = toolbar;
    this.toolbarView = this.toolbar;
    this.titleView = titleView;
  }

  public abstract void setTitle(final String title);

  public abstract void setShowBack(final Boolean showBack);

  public abstract void setLoading(final Boolean loading);

    public abstract void setBackVisible(Boolean value);

    public abstract void setMenuVisible(Boolean value);

    /** The back button of the screen that binds this layout. */
    public AppCompatImageButton getBtnBack() {
        return backButton;
    }
}
