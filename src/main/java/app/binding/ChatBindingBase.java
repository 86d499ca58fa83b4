package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import io.ixteto.ui.customview.CustomShapeableImageView;

/**
 * Base for a chat row with avatar, name, count, subtitle and divider. Every variable except
 * extraText has an abstract setter.
 */
public abstract class ChatBindingBase extends ViewDataBinding {

  public String name;
  public String count;
  /**
   * Primitive booleans default to false and can't be null, unlike the boxed flags in the other
   * bindings.
   */
  public boolean showBadge;
  public String subtitle;
  public boolean showDivider;
  public String extraText;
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

  public abstract void setName(final String name);

  public abstract void setCount(final String count);

  public abstract void setShowBadge(final boolean showBadge);

  public abstract void setSubtitle(final String subtitle);

  public abstract void setShowDivider(final boolean showDivider);

  public abstract void setSelected(final boolean selected);

}
