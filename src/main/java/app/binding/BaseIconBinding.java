/*
 * Abstract data-binding base for a single icon view, with a content description variable and a
 * thumbnail URL that is stored and handed to the icon on each set.
 */
package app.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

public abstract class BaseIconBinding extends ViewDataBinding {

    public final AppCompatImageView iconView;
    public String mContentDescription;

    public BaseIconBinding(Object obj, View view, AppCompatImageView appCompatImageView) {
        super(obj, view, 0);
        this.iconView = appCompatImageView;
    }

    private String thumbnailUrlValue;

    /** The thumbnail shown in the icon view, as the grid cells set it. */
    public String getThumbnailUrl() {
        return thumbnailUrlValue;
    }

    public void setThumbnailUrl(String url) {
        thumbnailUrlValue = url;
        // Called directly from the setter rather than from a binding pass.
        imaging.ImageLoader.bindImage(iconView, url);
    }
}
