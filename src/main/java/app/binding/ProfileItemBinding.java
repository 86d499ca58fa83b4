package app.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import io.ixteto.ui.customview.CustomShapeableImageView;

/**
 * Base for profile item bindings. It holds the bound views and the values that the abstract
 * setters store.
 */
public abstract class ProfileItemBinding extends ViewDataBinding {

  public String caption;

  public String nickname;

  public String summary;

  public String imageUrl;

  public CharSequence label;

  public final CustomShapeableImageView profileImage;
  /** The profileImage view under the name its bindings read. */
  public final CustomShapeableImageView avatarView;

  public final AppCompatImageView iconImage;
  /** The iconImage view under the name its bindings read. */
  public final AppCompatImageView thumbView;

  public final CustomShapeableImageView badgeImage;
  /** The badgeImage view under the name its bindings read. */
  public final CustomShapeableImageView badgeView;

  public final AppCompatTextView titleText;
  /** The titleText view under the name its bindings read. */
  public final AppCompatTextView titleView;

  public final AppCompatTextView subtitleText;
  /** The subtitleText view under the name its bindings read. */
  public final AppCompatTextView descriptionView;

  public ProfileItemBinding(Object bindingComponent, View root, CustomShapeableImageView profileImage, AppCompatImageView iconImage, CustomShapeableImageView badgeImage, AppCompatTextView titleText,
      AppCompatTextView subtitleText) {

    // 0 is the count of observed fields, as BaseImageTextBinding names this argument; no fields
    // are observed here.
    super(bindingComponent, root, 0);
    this.profileImage = profileImage;
    this.avatarView = this.profileImage;
    this.iconImage = iconImage;
    this.thumbView = this.iconImage;
    this.badgeImage = badgeImage;
    this.badgeView = this.badgeImage;
    this.titleText = titleText;
    this.titleView = this.titleText;
    this.subtitleText = subtitleText;
    this.descriptionView = this.subtitleText;
  }

  public abstract void setCaption(String value);

  public abstract void setNickname(String value);

  public abstract void setSummary(String value);

  public abstract void setImageUrl(String value);
}
