/*
 * Abstract base for an item binding that keeps five views given by a subclass and five plain
 * variables. Subclasses supply the four abstract setters. The concrete helpers below build on
 * those setters and read title and selected directly.
 */
package app.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import com.google.android.material.button.MaterialButton;

import io.ixteto.ui.customview.CustomShapeableImageView;

public abstract class ProductItemBindingBase extends androidx.databinding.ViewDataBinding {

  public final MaterialButton actionButton;

  public final CustomShapeableImageView thumbnailImage;

  public final AppCompatTextView titleView;

  public final AppCompatTextView descriptionView;

  public final AppCompatTextView pointsView;

  public String title;

  public Boolean selected;

  public String description;

  public String pointsText;

  public String buttonText;

  public ProductItemBindingBase(Object _bindingComponent, View _root,
      MaterialButton actionButton, CustomShapeableImageView thumbnailImage,
      AppCompatTextView titleView, AppCompatTextView descriptionView,
      AppCompatTextView pointsView) {
    // Passes 0 as the count of observed local fields.
    super(_bindingComponent, _root, 0);
    this.actionButton = actionButton;
    this.thumbnailImage = thumbnailImage;
    this.titleView = titleView;
    this.descriptionView = descriptionView;
    this.pointsView = pointsView;
  }

  public abstract void setSelected(Boolean selected);

  public abstract void setTitle(String title);

  public abstract void setDescription(String description);

  public abstract void setPointsText(String pointsText);

  /** The hashtag's name, shown in the points view (its variable has no setter, so it rebinds all). */
  public String getName() {
    // Returns the title variable; no separate name field exists.
    return title;
  }

  public void setName(String name) {
    this.title = name;
    // invalidateAll is needed because writing the field alone schedules no rebind.
    invalidateAll();
  }

  /** Whether the hashtag is a challenge (the join button shows). */
  public boolean isSelected() {
    // A null selected value counts as false.
    return Boolean.TRUE.equals(selected);
  }

  public void setSelected(boolean selected) {
    // Boxes the value and calls the abstract Boolean setter, so the subclass decides how the
    // change is bound.
    setSelected(Boolean.valueOf(selected));
  }

  /** The hashtag header's join button (view btnJoin). */
  public MaterialButton getBtnJoin() {
    return actionButton;
  }
}
