/*
 * Abstract data-binding base for a header with title and subtitle texts, an icon and an avatar.
 * Subclasses implement the text setters. The image URL is handled here, outside the dirty-flag
 * cycle: the setter stores it and passes it to the avatar at once.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import io.ixteto.ui.customview.CustomShapeableImageView;

public abstract class BaseHeaderBinding extends ViewDataBinding {

    public final CustomShapeableImageView avatarView;
    public final AppCompatImageView iconView;
    public String mStatus;
    public String mSubtitle;
    public String mTitle;
    public String mDescription;
    public final TextView titleView;
    public final TextView subtitleView;

    public BaseHeaderBinding(View view, TextView textView, TextView textView2, AppCompatImageView appCompatImageView, CustomShapeableImageView customShapeableImageView, Object obj) {
        // The 0 is the number of observable fields the binding tracks, so none are observed.
        super(obj, view, 0);
        this.avatarView = customShapeableImageView;
        this.iconView = appCompatImageView;
        this.titleView = textView;
        this.subtitleView = textView2;
    }

    public abstract void setDescription(String description);

    public abstract void setSubtitle(String subtitle);

    public abstract void setTitle(String title);

    private String imageUrlValue;

    /** The image shown in the avatar, as the search result rows set it. */
    public String getImageUrl() {
        return imageUrlValue;
    }

    public void setImageUrl(String url) {
        imageUrlValue = url;
        // Called on every set, with no dirty bit and no executeBindings pass, so bindImage runs
        // again even when the same URL is set twice.
        imaging.ImageLoader.bindImage(avatarView, url);
    }
}
