package app.imageloader;

import android.widget.ImageView;

import kotlin.Pair;

/**
 * <p>ModelImageSource takes the image view and the url from a held pair.
 */
public final class ModelImageSource implements ImageSource{
    @Override
    public final ImageView getImageView() {
        // Throws NullPointerException if imageHolder has not been set; the casts assume the pair
        // holds a view first and a url second.
        return (ImageView) imageHolder.getFirst();
    }
    @Override
    public final String getImageUrl() {
        return (String) imageHolder.getSecond();
    }

    public Pair imageHolder;
}
