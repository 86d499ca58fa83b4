/*
 * Holds a personal profile toolbar's views and bindable state: three buttons, a link row, an
 * avatar, an icon, a divider, an expandable description and five text views. It also holds
 * Boolean, String and int fields with abstract setters. Getters expose the same views under the
 * names that the profile screen and binder use, and several of those names point at one view.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;

import com.google.android.material.button.MaterialButton;

import io.ixteto.ui.customview.CustomShapeableImageView;
import io.ixteto.util.customview.textview.ExpandableDescriptionView;

public abstract class ProfileBaseBinding extends androidx.databinding.ViewDataBinding {

  /**
   * int fields default to 0 and Boolean fields to null; nothing in this class assigns them.
   */
  public int itemCount;
  public Boolean isVerified;
  public Boolean isFollowed;
  public String bioText;
  public int maxLines;
  public Boolean isPremium;
  public final MaterialButton primaryButton;
  public Boolean isMuted;
  public Boolean isVisible;
  public int pageCount;
  public String userName;
  public final MaterialButton secondaryButton;
  public final MaterialButton tertiaryButton;
  public final FrameLayout contentFrame;
  public final LinearLayoutCompat actionContainer;
  public final CustomShapeableImageView avatarImage;
  public final AppCompatImageView iconImage;
  public final View dividerView;
  public final ExpandableDescriptionView descriptionView;
  public final AppCompatTextView titleText;
  public final AppCompatTextView subtitleText;
  public final AppCompatTextView captionText;
  public final AppCompatTextView footerText;
  public final AppCompatTextView badgeText;

  public ProfileBaseBinding(Object obj, View view, MaterialButton primaryButton,
      MaterialButton secondaryButton, MaterialButton tertiaryButton, FrameLayout contentFrame,
      LinearLayoutCompat actionContainer, CustomShapeableImageView avatarImage,
      AppCompatImageView iconImage, View dividerView, ExpandableDescriptionView descriptionView,
      AppCompatTextView titleText, AppCompatTextView subtitleText, AppCompatTextView captionText,
      AppCompatTextView footerText, AppCompatTextView badgeText) {
    // 0 local field slots: the binding observes no included binding.
    super(obj, view, 0);
    this.primaryButton = primaryButton;
    this.secondaryButton = secondaryButton;
    this.tertiaryButton = tertiaryButton;
    this.contentFrame = contentFrame;
    this.actionContainer = actionContainer;
    this.avatarImage = avatarImage;
    this.iconImage = iconImage;
    this.dividerView = dividerView;
    this.descriptionView = descriptionView;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.captionText = captionText;
    this.footerText = footerText;
    this.badgeText = badgeText;
  }

  public abstract void setItemCount(int i2);

  /**
   * setVerified and setIsVerified, setMuted and setIsMuted, and setFollowed and setIsFollowing are
   * separate abstract methods. A subclass must implement each method of every pair, and nothing
   * here makes a pair share a field.
   */
  public abstract void setVerified(Boolean bool);

  public abstract void setFollowed(Boolean bool);

  public abstract void setBio(String str);

  public abstract void setMaxLines(int i2);

  public abstract void setPremium(Boolean bool);

  public abstract void setMuted(Boolean bool);

  public abstract void setVisible(Boolean bool);

  public abstract void setUserName(String str);

  public abstract void setPageCount(int i2);

    /**
     * This second group of setters, from setFollowerCount to setLevel, has no matching field in
     * this class.
     */
    public abstract void setFollowerCount(int count);

    public abstract void setIsFollowing(Boolean isFollowing);

    public abstract void setIsVerified(Boolean isVerified);

    public abstract void setName(String name);

    public abstract void setPostCount(int count);

    public abstract void setIsBlocked(Boolean isBlocked);

    public abstract void setIsMuted(Boolean isMuted);

    public abstract void setIsPrivate(Boolean isPrivate);

    public abstract void setDescription(String description);

    public abstract void setLevel(int level);

  // The personal profile screen's names for the toolbar's views: its three buttons and its text
  // views in the order the binding takes them (the generated binding sorts its views by id).
  public MaterialButton getBtnMessage() {
    // The button getters follow constructor order: the primary button is the message button, the
    // secondary the profile button and the tertiary the wallet button.
    return primaryButton;
  }

  public MaterialButton getBtnProfile() {
    return secondaryButton;
  }

  /**
   * A second name for the same secondaryButton that getBtnProfile returns.
   */
  public MaterialButton getProfileButton() {
    return secondaryButton;
  }

  public MaterialButton getBtnWallet() {
    return tertiaryButton;
  }

  public CustomShapeableImageView getImgAvatar() {
    return avatarImage;
  }

  public ExpandableDescriptionView getExpandableDescription() {
    return descriptionView;
  }

  /**
   * The caption and footer texts are the follower and following labels, and the badge text is the
   * toggle. titleText and subtitleText have no getter here.
   */
  public AppCompatTextView getTvFollower() {
    return captionText;
  }

  public AppCompatTextView getTvFollowing() {
    return footerText;
  }

  public AppCompatTextView getTvToggle() {
    return badgeText;
  }

  // The personal profile binder's names: the introduction view and the row the links go in.
  public ExpandableDescriptionView getIntroduceField() {
    // The same descriptionView as getExpandableDescription and getUiState, so a change through any
    // of the three names reaches one view.
    return descriptionView;
  }

  public LinearLayoutCompat getLinkContainer() {
    // The link row is actionContainer, the LinearLayoutCompat passed fifth to the constructor.
    return actionContainer;
  }

  // The introduction view's state, as the header's binding step reads it (IntroduceObserver 23).
  public ExpandableDescriptionView getUiState() {
    return descriptionView;
  }
}
