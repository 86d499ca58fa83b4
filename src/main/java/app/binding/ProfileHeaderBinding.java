/*
 * Base binding for a profile header that holds an action button, an avatar image, and title and
 * subtitle views, leaving the title and subtitle setters to subclasses. avatarImage is the same
 * object as avatarView. Setting a thumbnail URL both stores it and starts a Glide load into the
 * avatar immediately, instead of waiting for a rebind.
 */
package app.binding;

import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class ProfileHeaderBinding extends ViewDataBinding {

  public final androidx.appcompat.widget.AppCompatImageButton actionButton;

  public final io.ixteto.ui.customview.CustomShapeableImageView avatarView;
  /** The avatarView view under the name its bindings read. */
  public final io.ixteto.ui.customview.CustomShapeableImageView avatarImage;

  public final TextView titleView;

  public final TextView subtitleView;

  public java.lang.String subtitleText;

  public java.lang.String titleText;

  public java.lang.String footerText;
  public ProfileHeaderBinding(java.lang.Object bindingComponent,
      android.view.View view,
      androidx.appcompat.widget.AppCompatImageButton actionButton,
      io.ixteto.ui.customview.CustomShapeableImageView avatarView,
      TextView titleView, TextView subtitleView) {
    // Registers zero observable local fields with the base class.
    super(bindingComponent, view, 0);
    this.actionButton = actionButton;
    this.avatarView = avatarView;
    this.avatarImage = this.avatarView;
    this.titleView = titleView;
    this.subtitleView = subtitleView;
  }
  public abstract void setTitle(java.lang.String title);
  public abstract void setSubtitle(java.lang.String subtitle);

  /** The title and subtitle as the tag rows read them back. */
  public java.lang.String getTitle() {
    return titleText;
  }

  public java.lang.String getSubtitle() {
    return subtitleText;
  }

  /** The picture shown in the avatar, which the tag rows set. */
  public java.lang.String thumbnailUrl;

  public java.lang.String getThumbnailUrl() {
    return thumbnailUrl;
  }

  public void setThumbnailUrl(java.lang.String url) {
    thumbnailUrl = url;
    // Glide is started from the avatar view, so the request follows that view's lifecycle; the
    // url, including null, is passed straight to load.
    com.bumptech.glide.Glide.with(avatarView).load(url).into(avatarView);
  }
}
