/*
 * Abstract binding base for an image preview: it holds the image view and a label, and its
 * thumbnail setter both remembers the URL and loads it into the image at once.
 */
package app.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

public abstract class FeedPreviewBinding extends ViewDataBinding {

    public String label;
    public final AppCompatImageView image;

    public FeedPreviewBinding(Object obj, View view, AppCompatImageView appCompatImageView) {
        super(obj, view, 0);
        this.image = appCompatImageView;
    }

    private String thumbnailUrlValue;

    /** The thumbnail shown in the preview, as the grid cells set it. */
    public String getThumbnailUrl() {
        return thumbnailUrlValue;
    }

    /**
     * Bypasses dirty flags and requestRebind; bindImage is called immediately on the caller's
     * thread.
     */
    public void setThumbnailUrl(String url) {
        thumbnailUrlValue = url;
        imaging.ImageLoader.bindImage(image, url);
    }
}
