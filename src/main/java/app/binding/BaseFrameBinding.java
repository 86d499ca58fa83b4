/*
 * Abstract data-binding base for a frame-style row that stores six views from its constructor and
 * declares variable fields with abstract setters for a concrete binding. It also exposes the same
 * view fields under a profile card's view names. The getImageUrl/setImageUrl and getTag/setTag
 * pairs read the title and caption fields and write through setTitle and setCaption, so the
 * implementing setter still runs.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.google.android.material.button.MaterialButton;

import io.ixteto.ui.customview.CustomShapeableImageView;

public abstract class BaseFrameBinding extends androidx.databinding.ViewDataBinding {

    public String artist;

    public String subtitle;

    public String title;

    /**
     * coverUrl has no setter in this class, unlike the string variables around it.
     */
    public String coverUrl;

    public Boolean playing;

    public Boolean muted;

    public Boolean favorite;

    public final MaterialButton actionButton;

    public final FrameLayout container;

    public final CustomShapeableImageView coverImage;

    public final AppCompatImageView icon;

    public final AppCompatTextView titleView;

    public final AppCompatTextView subtitleView;

    public BaseFrameBinding(Object component, View root, MaterialButton actionButton,
                            FrameLayout container,
                            CustomShapeableImageView coverImage,
                            AppCompatImageView icon,
                            AppCompatTextView titleView,
                            AppCompatTextView subtitleView) {
        super(component, root, 0);
        this.actionButton = actionButton;
        this.container = container;
        this.coverImage = coverImage;
        this.icon = icon;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
    }

    public abstract void setArtist(String artist);

    public abstract void setSubtitle(String sub);

    public abstract void setTitle(String title);

    public abstract void setPlaying(Boolean playing);

    public abstract void setMuted(Boolean mute);

    public abstract void setFavorite(Boolean fav);

    /**
     * setTag writes the badge through this method, and getTag reads the caption field back, so
     * getTag returns the new value only if the implementation assigns caption.
     */
    public abstract void setCaption(String str);

    // The profile card row's names for its views (the generated binding orders them by id).
    public FrameLayout getFlFollow() {
        // Each of these accessors returns a final field assigned in the constructor, so it always
        // returns the same view for the life of the binding.
        return container;
    }

    public CustomShapeableImageView getImgAvatar() {
        return coverImage;
    }

    public AppCompatTextView getTvName() {
        return titleView;
    }

    public AppCompatTextView getTvNickName() {
        return subtitleView;
    }

    /** The creator badge's type, which the binding shows as the icon (setCaption). */
    public String caption;

    // The profile card row's names for two variables: the avatar's URL (the binding loads title
    // into the cover image) and the creator badge.
    public String getImageUrl() {
        // The image URL and the title are one variable, so a call to setTitle replaces the URL,
        // and setImageUrl replaces the title.
        return title;
    }

    public void setImageUrl(String url) {
        // This goes through the abstract setter rather than assigning title, so the implementation
        // can do its own dirty marking and rebinding.
        setTitle(url);
    }

    public String getTag() {
        return caption;
    }

    public void setTag(String tag) {
        setCaption(tag);
    }
}
