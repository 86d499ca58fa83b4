/*
 * Abstract binding for an image cell with a label and a count. setImageUrl stores the URL and
 * loads it into the image view at once, while setCount is left to subclasses.
 */
package app.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

public abstract class BaseCountImageBinding extends ViewDataBinding {

  public String label;

  public int count;

  public final AppCompatImageView imageView;

  public BaseCountImageBinding(Object bindingComponent, View root, AppCompatImageView imageView) {

    super(bindingComponent, root, 0);
    this.imageView = imageView;
  }

  public abstract void setCount(int value);

  private String imageUrlValue;

  /** The cell's thumbnail, as the video grids set it. */
  public String getImageUrl() {
    return imageUrlValue;
  }

  public void setImageUrl(String url) {
    // Stored before loading, so getImageUrl reports the new URL even if the load step fails.
    imageUrlValue = url;
    imaging.ImageLoader.bindImage(imageView, url);
  }
}
