package app.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

/**
 * Base for a toolbar with a button, label and caption. text and enabled keep the last values given
 * to their setters.
 */
public abstract class EditProfileToolbarBinding extends ViewDataBinding {

  public String text;
  /**
   * Boxed Boolean, so it may be null as well as true or false.
   */
  public Boolean enabled;
  public final AppCompatImageButton button;
  public final AppCompatTextView label;
  public final AppCompatTextView caption;

  public EditProfileToolbarBinding(final Object _bindingComponent, final View _root,
      final AppCompatImageButton button, final AppCompatTextView label,
      final AppCompatTextView caption) {
    super(_bindingComponent, _root, 0);
    this.button = button;
    this.label = label;
    this.caption = caption;
  }

  public abstract void setText(final String text);
  public abstract void setEnabled(final Boolean enabled);

    public abstract void setIconChecked(Boolean value);

    public abstract void setLabel(String value);

    // The edit screens name the toolbar's views: the save text (the caption) and the back button.
    public AppCompatTextView getTvSave() {
        return caption;
    }

    public AppCompatTextView getActionButton() {
        return caption;
    }

    public AppCompatImageButton getBackButton() {
        return button;
    }

    /** The back button, as the nickname screen's view getter (NickNameFieldProvider) names it. */
    public AppCompatImageButton getInnerView() {
        return button;
    }

    /** Shows or hides the save text. */
    public void setVisible(Boolean visible) {
        setIconChecked(visible);
    }

    public AppCompatTextView getBtnSave() {
        return caption;
    }

    public AppCompatTextView getSubmitButton() {
        return caption;
    }

    /** Shows or hides the save text, as the date picker's binding says it. */
    public void setShowBack(Boolean showBack) {
        setVisible(showBack);
    }

    /** The screen's title, under the name the edit screens' bindings use. */
    /** The title under the name the introduction screen's binding sets it by (its hint text). */
    public void setHint(String hint) {
        setTitle(hint);
    }

    public void setTitle(String title) {
        setLabel(title);
    }

    /** Shows or hides the action (save) text, as the phone screen's binding says it. */
    public void setActionVisible(Boolean visible) {
        setVisible(visible);
    }

    /** Shows or hides the save text, as the link screen's binding says it (the layout's one Boolean). */
    public void setBackEnabled(Boolean enabled) {
        setVisible(enabled);
    }

    /** Shows or hides the save text, as the nickname screen's binding says it. */
    public void setBackVisible(boolean visible) {
        setVisible(visible);
    }
}
