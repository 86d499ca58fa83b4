/*
 * Abstract base holding one image view; the thumbnail setter keeps the URL and loads it straight
 * into the view through ImageLoader, outside the dirty-flag rebind cycle.
 */
package app.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

public abstract class ImageBinding2 extends ViewDataBinding {

    public ImageBinding2(Object bindingComponent, View root, AppCompatImageView imageView) {
        super(bindingComponent, root, 0);
        this.imageView = imageView;
    }

    public final AppCompatImageView imageView;
    public String imageName;

    private String thumbnailUrlValue;

    /** The thumbnail shown in the image, as the grid cells set it. */
    public String getThumbnailUrl() {
        return thumbnailUrlValue;
    }

    /**
     * Loads on every call, even when the URL equals the stored one.
     */
    public void setThumbnailUrl(String url) {
        thumbnailUrlValue = url;
        imaging.ImageLoader.bindImage(imageView, url);
    }
}
