/*
 * Abstract data-binding base for a row with an icon and two text views, stored from the
 * constructor, plus abstract setTitle and setSubtitle. getMediaCount and setMediaCount reuse the
 * subtitle variable, so a media count and a separate subtitle cannot both be held at once.
 */
package app.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

public abstract class BaseLabelBinding extends androidx.databinding.ViewDataBinding {

    public String title;

    public String subtitle;

    public final AppCompatImageView icon;

    public final AppCompatTextView titleView;

    public final AppCompatTextView subtitleView;

    public BaseLabelBinding(Object component, View root, AppCompatImageView icon,
                            AppCompatTextView titleView,
                            AppCompatTextView subtitleView) {
        super(component, root, 0);
        this.icon = icon;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
    }

    public abstract void setTitle(String title);

    public abstract void setSubtitle(String str);

    /** The gallery album's media count, which the row shows in its subtitle. */
    public String getMediaCount() {
        return subtitle;
    }

    public void setMediaCount(String mediaCount) {
        // This delegates to setSubtitle so the implementation handles the change. The count must
        // already be formatted as a String.
        setSubtitle(mediaCount);
    }

    /** The gallery album's cover image. */
    public AppCompatImageView getIconView() {
        return icon;
    }
}
