/*
 * Holds a provider selection screen's views: a Facebook login button, a select button, three
 * groups, five radio buttons, seven labels and an included title toolbar. It exposes them again
 * under provider-specific getter names. Its only behavior beyond lookup is enabling the select
 * button.
 */
package app.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Group;

import com.facebook.login.widget.LoginButton;

public abstract class LoginBaseBinding extends androidx.databinding.ViewDataBinding {

  public Boolean isLoggedIn;
  public final LoginButton facebookButton;
  public final AppCompatButton continueButton;
  public final Group groupOne;
  public final Group groupTwo;
  public final Group groupThree;
  public final AppCompatRadioButton optionOne;
  public final AppCompatRadioButton optionTwo;
  public final AppCompatRadioButton optionThree;
  public final AppCompatRadioButton optionFour;
  public final AppCompatRadioButton optionFive;
  /**
   * The included toolbar binding, also reachable as toolbarBinding and through getToolbar.
   */
  public final ToolbarTitleBinding headerInclude;
  /** The headerInclude view under the name its bindings read. */
  public final ToolbarTitleBinding toolbarBinding;
  public final AppCompatTextView labelOne;
  public final AppCompatTextView labelTwo;
  public final AppCompatTextView labelThree;
  public final AppCompatTextView labelFour;
  public final AppCompatTextView labelFive;
  public final AppCompatTextView labelSix;
  public final AppCompatTextView labelSeven;

  public LoginBaseBinding(Object obj, View view, LoginButton facebookButton,
      AppCompatButton continueButton, Group groupOne, Group groupTwo, Group groupThree,
      AppCompatRadioButton optionOne, AppCompatRadioButton optionTwo,
      AppCompatRadioButton optionThree, AppCompatRadioButton optionFour,
      AppCompatRadioButton optionFive, ToolbarTitleBinding headerInclude,
      AppCompatTextView labelOne, AppCompatTextView labelTwo, AppCompatTextView labelThree,
      AppCompatTextView labelFour, AppCompatTextView labelFive, AppCompatTextView labelSix,
      AppCompatTextView labelSeven) {
    // One local field slot, matching the single included toolbar binding.
    super(obj, view, 1);
    this.facebookButton = facebookButton;
    this.continueButton = continueButton;
    this.groupOne = groupOne;
    this.groupTwo = groupTwo;
    this.groupThree = groupThree;
    this.optionOne = optionOne;
    this.optionTwo = optionTwo;
    this.optionThree = optionThree;
    this.optionFour = optionFour;
    this.optionFive = optionFive;
    this.headerInclude = headerInclude;
    this.toolbarBinding = this.headerInclude;
    this.labelOne = labelOne;
    this.labelTwo = labelTwo;
    this.labelThree = labelThree;
    this.labelFour = labelFour;
    this.labelFive = labelFive;
    this.labelSix = labelSix;
    this.labelSeven = labelSeven;
  }

  // The views under the names the link-provider screen (LinkProviderSelectActivity) reads them by.

  public AppCompatRadioButton getRdApple() {
    // Radio buttons map to providers in constructor order: optionOne is Apple, optionTwo Facebook,
    // optionThree Google, optionFour Kakao and optionFive LINE.
    return optionOne;
  }

  public AppCompatRadioButton getRdFacebook() {
    return optionTwo;
  }

  public AppCompatRadioButton getRdGoogle() {
    return optionThree;
  }

  public AppCompatRadioButton getRdKakao() {
    return optionFour;
  }

  public AppCompatRadioButton getRdLine() {
    return optionFive;
  }

  public AppCompatTextView getTvLoginApple() {
    // Labels one to five follow the same provider order as the radio buttons. Label six shows the
    // chosen provider and label seven the screen's content text.
    return labelOne;
  }

  public AppCompatTextView getTvLoginFacebook() {
    return labelTwo;
  }

  public AppCompatTextView getTvLoginGoogle() {
    return labelThree;
  }

  /**
   * This getter and getTvLoginKakao differ only in capitalization and both return labelFour, so
   * either name reaches the Kakao label.
   */
  public AppCompatTextView getTvLoginKaKao() {
    return labelFour;
  }

  public AppCompatTextView getTvLoginKakao() {
    return labelFour;
  }

  public AppCompatTextView getTvLoginLINE() {
    return labelFive;
  }

  public AppCompatTextView getTvSelectedProvider() {
    return labelSix;
  }

  public AppCompatTextView getTvContent() {
    return labelSeven;
  }

  /**
   * Groups one to three map to Facebook, Kakao and LINE; Apple and Google have no group here.
   */
  public Group getGroupFacebook() {
    return groupOne;
  }

  public Group getGroupKakao() {
    return groupTwo;
  }

  public Group getGroupLINE() {
    return groupThree;
  }

  public LoginButton getLoginButtonFacebook() {
    return facebookButton;
  }

  /**
   * The same view that setSelectEnabled toggles.
   */
  public AppCompatButton getBtnSelect() {
    return continueButton;
  }

  public ToolbarTitleBinding getToolbar() {
    return headerInclude;
  }

  /** The select button is enabled once a provider is chosen. */
  public void setSelectEnabled(boolean enabled) {
    // Only toggles the enabled state. Nothing here checks whether a radio button is checked, so
    // the caller decides when a provider counts as chosen.
    continueButton.setEnabled(enabled);
  }
}
