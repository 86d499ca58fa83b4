/*
 * Abstract binding for a layout with a bottom action area, a content frame, three text views and a
 * button, each kept in a final field. One boxed Boolean value is read through getIsCelebMission
 * while its setter is left to subclasses. The remaining getters hand back views stored by the
 * constructor.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

public abstract class SettingsBinding2 extends ViewDataBinding {

  public static final int DEFAULT_VALUE = 0;

  public final LinearLayoutCompat linearLayout;

  public final ConstraintLayout constraintLayout;

  public final FrameLayout frameLayout;

  public final MaterialTextView titleText;

  public final MaterialTextView descriptionText;

  public final MaterialButton actionButton;

  public final MaterialTextView statusText;

  /**
   * Boxed, so it may be null as well as true or false; nothing in this class assigns it.
   */
  public Boolean enabled;

  public SettingsBinding2(Object bindingComponent, View root, LinearLayoutCompat linearLayout, ConstraintLayout constraintLayout, FrameLayout frameLayout, MaterialTextView titleText, MaterialTextView descriptionText,
      MaterialButton actionButton, MaterialTextView statusText) {

    super(bindingComponent, root, 0);

    this.linearLayout = linearLayout;
    this.constraintLayout = constraintLayout;
    this.frameLayout = frameLayout;
    this.titleText = titleText;
    this.descriptionText = descriptionText;
    this.actionButton = actionButton;
    this.statusText = statusText;
  }

  public abstract void setIsCelebMission(Boolean isCelebMission);

  /**
   * Returns the enabled field as it is, so it reads null until a subclass or caller assigns it.
   */
  public Boolean getIsCelebMission() {
    return enabled;
  }

  public LinearLayoutCompat getBottomActionView() {
    return linearLayout;
  }

  public FrameLayout getContentContainer() {
    return frameLayout;
  }

  public MaterialTextView getTitleView() {
    return statusText;
  }

  public MaterialTextView getTextDescription() {
    return descriptionText;
  }

  public MaterialTextView getActionTextView() {
    return titleText;
  }
}
