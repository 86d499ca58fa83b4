/*
 * Holds a gender picker's views: two radio buttons in a radio group and an included toolbar
 * binding, with getters that give them the screen's names. The included binding can be reached as
 * both itemInclude and toolbarBinding.
 */
package app.binding;

import android.view.View;
import android.widget.RadioGroup;

import androidx.appcompat.widget.AppCompatRadioButton;

public abstract class EditProfileBase extends androidx.databinding.ViewDataBinding {
  public final AppCompatRadioButton optionOne;
  public final AppCompatRadioButton optionTwo;
  public final RadioGroup optionGroup;
  public final EditProfileToolbarBinding itemInclude;
  /** The itemInclude view under the name its bindings read. */
  public final EditProfileToolbarBinding toolbarBinding;

  public EditProfileBase(Object obj, View view, AppCompatRadioButton optionOne,
      AppCompatRadioButton optionTwo, RadioGroup optionGroup,
      EditProfileToolbarBinding itemInclude) {
    // One local field slot, matching the single included toolbar binding.
    super(obj, view, 1);
    this.optionOne = optionOne;
    this.optionTwo = optionTwo;
    this.optionGroup = optionGroup;
    this.itemInclude = itemInclude;
    this.toolbarBinding = this.itemInclude;
  }

  // The gender screen's names for the radio group, its two options and the toolbar.
  public RadioGroup getGenderGroup() {
    return optionGroup;
  }

  /**
   * Male maps to the second option and female to the first, so these getters cross the
   * constructor's order.
   */
  public AppCompatRadioButton getMaleRadio() {
    return optionTwo;
  }

  public AppCompatRadioButton getFemaleRadio() {
    return optionOne;
  }

  public EditProfileToolbarBinding getHeader() {
    return itemInclude;
  }
}
