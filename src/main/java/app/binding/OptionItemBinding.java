/*
 * Declares an option row's bindable setters for subclasses and adds two aliases: points text goes
 * through setDescription and a position goes through setPointsLevel.
 */
package app.binding;

import android.view.View;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

public abstract class OptionItemBinding extends androidx.databinding.ViewDataBinding {

  public Integer badgeCount;
  public final MaterialTextView commentText;
  public String subtitle;
  public final MaterialButton actionButton;

  public OptionItemBinding(Object obj, View view, MaterialTextView materialTextView,
      MaterialButton materialButton) {
    super(obj, view, 0);
    this.commentText = materialTextView;
    this.actionButton = materialButton;
  }

  public abstract void setSubtitle(String str);

  public abstract void setBadgeCount(Integer num);

  public abstract void setDescription(String description);

  public abstract void setPointsLevel(Integer pointsLevel);

  /**
   * A null is passed through unchanged; how it is shown depends on the subclass's setDescription.
   */
  public void setPointsText(String pointsText) {
    setDescription(pointsText);
  }

  /**
   * Forwards the position unchanged, so a position of 3 becomes points level 3.
   */
  public void setPosition(Integer position) {
    setPointsLevel(position);
  }
}
