/*
 * Declares the abstract binding for a profile item, holding its avatar, cover and badge images and
 * its container. It also keeps the bound Profile and a followed flag. Subclasses decide in
 * setFollowed how the followed state reaches the views.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import io.ixteto.core.data.model.Profile;

public abstract class ProfileItemBinding2 extends ViewDataBinding {

  public final ImageView avatarImage;

  public final ConstraintLayout container;

  public final ImageView coverImage;

  public final ImageView badgeImage;

  public Profile mProfile;

  public boolean mFollowed;

  public ProfileItemBinding2(final Object bindingComponent,
                                        final View root, final ImageView avatarImage,
                                        final ImageView coverImage, final ImageView badgeImage,
                                        final ConstraintLayout container) {
    // The 0 means that no observable local fields are registered.
    super(bindingComponent, root, 0);
    this.avatarImage = avatarImage;
    this.coverImage = coverImage;
    this.badgeImage = badgeImage;
    this.container = container;
  }

  public abstract void setFollowed(final boolean followed);
}
