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

  public final AppCompatImageView iconImage;

  public final CustomShapeableImageView badgeImage;

  public final AppCompatTextView titleText;

  public final AppCompatTextView subtitleText;

  public ProfileItemBinding(Object bindingComponent, View root, CustomShapeableImageView profileImage, AppCompatImageView iconImage, CustomShapeableImageView badgeImage, AppCompatTextView titleText,
      AppCompatTextView subtitleText) {

    // 0 is the count of observed fields, as BaseImageTextBinding names this argument; no fields
    // are observed here.
    super(bindingComponent, root, 0);
    this.profileImage = profileImage;
    this.iconImage = iconImage;
    this.badgeImage = badgeImage;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
  }

  public abstract void setCaption(String value);

  public abstract void setNickname(String value);

  public abstract void setSummary(String value);

  public abstract void setImageUrl(String value);
}
