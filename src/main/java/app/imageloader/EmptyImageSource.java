package app.imageloader;

import android.widget.ImageView;

/**
 * <p>EmptyImageSource is an image source with no image view and an empty url.
 */
public final class EmptyImageSource implements ImageSource  {

    @Override
    public final ImageView getImageView() {
        // No view is held; callers must handle a null return.
        return null;
    }
    @Override
    public final String getImageUrl() {
        // An empty url stands for no image.
        return "";
    }
    public EmptyImageSource() {}
}
