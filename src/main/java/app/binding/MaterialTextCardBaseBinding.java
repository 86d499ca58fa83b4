/*
 * Abstract base for a card with an image and a title and subtitle text. It stores the bound
 * strings and leaves their setters to a subclass; no observable fields are registered.
 */
package app.binding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textview.MaterialTextView;

import io.ixteto.ui.customview.CustomShapeableImageView;

public abstract class MaterialTextCardBaseBinding extends ViewDataBinding {

  public String imageUrl;

  public String title;

  public String subtitle;

  public final ConstraintLayout rootLayout;
  /** The rootLayout view under the name its bindings read. */
  public final ConstraintLayout container;
  public final CustomShapeableImageView image;
  public final MaterialTextView titleView;
  public final MaterialTextView subtitleView;

  public MaterialTextCardBaseBinding(final Object _bindingComponent, final View _root,
      final ConstraintLayout rootLayout, final CustomShapeableImageView image,
      final MaterialTextView titleView, final MaterialTextView subtitleView) {
    super(_bindingComponent, _root, 0);
    this.rootLayout = rootLayout;
    // container refers to the same view object as rootLayout, so either name reaches that one
    // view.
    this.container = this.rootLayout;
    this.image = image;
    this.titleView = titleView;
    this.subtitleView = subtitleView;
  }

  public abstract void setTitle(final String title);

  public abstract void setSubtitle(final String subtitle);

}
