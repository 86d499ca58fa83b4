/*
 * Abstract base for a chat row binding that holds the row's views, which a subclass passes in, and
 * the bound values: message, time, typing, subtitle, favorite, image URL and selection. Each value
 * has an abstract setter left to a subclass, and no observable fields are registered.
 * getViewContainer returns the root ConstraintLayout.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import io.ixteto.ui.customview.CustomShapeableImageView;

public abstract class ChatBindingBase extends ViewDataBinding {

  /**
   * Bound values, written through the abstract setters below.
   */
  public String message;
  public String timeText;
  public boolean typing;
  public String subtitle;
  public boolean favorite;
  public String imageUrl;
  public boolean selected;
  public final ConstraintLayout rootLayout;
  public final View divider;
  public final CustomShapeableImageView avatar;
  public final TextView nameText;
  public final AppCompatTextView countText;
  public final TextView subtitleText;

  public ChatBindingBase(final Object _bindingComponent, final View _root,
      final ConstraintLayout rootLayout, final View divider,
      final CustomShapeableImageView avatar, final TextView nameText,
      final AppCompatTextView countText, final TextView subtitleText) {
    super(_bindingComponent, _root, 0);
    this.rootLayout = rootLayout;
    this.divider = divider;
    this.avatar = avatar;
    this.nameText = nameText;
    this.countText = countText;
    this.subtitleText = subtitleText;
  }

  public abstract void setMessage(final String message);

  public abstract void setTimeText(final String timeText);

  public abstract void setTyping(final boolean typing);

  public abstract void setSubtitle(final String subtitle);

  public abstract void setFavorite(final boolean favorite);

  public abstract void setSelected(final boolean selected);

  public abstract void setImageUrl(final String imageUrl);

  /**
   * Returns the same root layout object the constructor stored.
   */
  public ConstraintLayout getViewContainer() {
    return rootLayout;
  }
}
