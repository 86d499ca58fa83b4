/*
 * Abstract data-binding base for a row with an avatar, title and subtitle. Subclasses implement
 * the text setters and the getters read back the m-fields, while the thumbnail goes straight to
 * the avatar through Glide.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import io.ixteto.ui.customview.CustomShapeableImageView;

public abstract class BaseItemBinding extends ViewDataBinding {

    public final CustomShapeableImageView avatarView;
    public String mDescription;
    public String mSubtitle;
    public String mTitle;
    public final TextView subtitleView;
    public final TextView titleView;

    public BaseItemBinding(Object obj, View view, CustomShapeableImageView customShapeableImageView, TextView textView, TextView textView2) {
        super(obj, view, 0);
        this.avatarView = customShapeableImageView;
        this.titleView = textView;
        this.subtitleView = textView2;
    }

    public abstract void setDescription(String description);

    public abstract void setSubtitle(String subtitle);

    /** The texts as the search rows read them back. */
    public String getDescription() {
        return mDescription;
    }

    public String getSubtitle() {
        return mSubtitle;
    }

    /** The profile picture of the row, loaded into the avatar. */
    public void setThumbnailUrl(String url) {
        // The URL is not kept, so nothing can read it back; Glide.with(view) ties the request to
        // the view's lifecycle.
        com.bumptech.glide.Glide.with(avatarView).load(url).into(avatarView);
    }
}
