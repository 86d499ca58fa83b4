package app.imageloader;

import android.widget.ImageView;

/**
 * <p>ImageSource provides an image view and an image url.
 *
 * @see EmptyImageSource
 * @see ModelImageSource
 */
public interface ImageSource {
    /**
     * May return null, as EmptyImageSource does.
     */
    public ImageView getImageView();
    public String getImageUrl();
}
