/*
 * Abstract binding for a list row that holds a button, two image views, three text views and a
 * divider, plus the row's variables and abstract setters for three of them. It also offers
 * accessors under other names: the icon view as getImgThumbnail, the button as getBtnVote, and a
 * thumbnail URL that is both stored and loaded into the icon.
 */
package app.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.google.android.material.button.MaterialButton;

public abstract class ListItemBinding2 extends androidx.databinding.ViewDataBinding {
    public ListItemBinding2(Object _bindingComponent, View _root, MaterialButton actionButton, AppCompatImageView iconView, AppCompatImageView badgeView, AppCompatTextView titleView, AppCompatTextView subtitleView, AppCompatTextView countView, View dividerView) {
        // 0 means there are no observable local fields for this base to watch.
        super(_bindingComponent, _root, 0);
        this.actionButton = actionButton;
        this.iconView = iconView;
        this.badgeView = badgeView;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.countView = countView;
        this.unreadCountView = this.countView;
        this.dividerView = dividerView;
    }

    public final MaterialButton actionButton;
    public final AppCompatImageView iconView;
    public final AppCompatImageView badgeView;
    public final AppCompatTextView titleView;
    public final AppCompatTextView subtitleView;
    public final AppCompatTextView countView;
    /** The countView view under the name its bindings read. */
    public final AppCompatTextView unreadCountView;
    public final View dividerView;
    public CharSequence description;
    public Boolean checked;
    public String subtitle;
    public String title;

    public abstract void setDescription(CharSequence description);
    public abstract void setChecked(Boolean checked);
    public abstract void setSubtitle(String subtitle);

    // The voted candidate row's names (search.pick.VotedCandidateHolder): image and vote button.
    private String thumbnailValue;

    public AppCompatImageView getImgThumbnail() {
        return iconView;
    }

    public MaterialButton getBtnVote() {
        return actionButton;
    }

    public String getThumbnail() {
        return thumbnailValue;
    }

    public void setThumbnail(String url) {
        // The URL is kept first so getThumbnail returns it, and then imaging.ImageLoader.bindImage
        // loads it into iconView; nothing here marks dirty flags or requests a rebind.
        thumbnailValue = url;
        imaging.ImageLoader.bindImage(iconView, url);
    }
}
