package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class BaseImageTextBinding extends ViewDataBinding {

  public String title;

  public String imageUrl;

  public abstract void setTitle(String value);

  /**
   * localFieldCount is passed straight through, where the other bases pass 0.
   */
  public BaseImageTextBinding(int localFieldCount, View root, Object bindingComponent) {
    super(bindingComponent, root, localFieldCount);
  }

  public abstract void setUrl(String url);

  /** The title and image under the names the category cells set them by. */
  public String getName() {
    return title;
  }

  public void setName(String name) {
    setTitle(name);
  }

  public void setImageUrl(String url) {
    setUrl(url);
  }
}
