/*
 * Declares the views and bound values of an avatar row, and leaves every setter to a subclass. A
 * subclass passes the seven views to the constructor. Callers then feed the title, subtitle, image
 * URL, action label and the two Boolean flags through the abstract setters. The getters at the end
 * return the same views under a second set of names, and setTag/getTag expose the action label
 * under the name a list row reads.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.google.android.material.button.MaterialButton;

import io.ixteto.ui.customview.CustomShapeableImageView;

public abstract class AvatarBinding2 extends androidx.databinding.ViewDataBinding {

    public final AppCompatImageButton closeButton;
    public final MaterialButton actionButton;
    public final FrameLayout container;
    public final CustomShapeableImageView avatarView;
    public final AppCompatImageView badgeImage;
    public final AppCompatTextView titleTextView;
    public final AppCompatTextView subtitleTextView;
    /**
     * Fields for the bound values; each starts null because none is assigned here.
     */
    public java.lang.String actionLabel;
    public java.lang.Boolean enabled;
    public java.lang.String imageUrl;
    public java.lang.Boolean selected;
    public java.lang.String subtitle;
    public java.lang.String title;

    public AvatarBinding2(Object bindingComponent, View root
        , AppCompatImageButton closeButton
        , MaterialButton actionButton
        , FrameLayout container
        , CustomShapeableImageView avatarView
        , AppCompatImageView badgeImage
        , AppCompatTextView titleTextView
        , AppCompatTextView subtitleTextView
    ) {
        // The 0 tells the base class that this binding observes no fields of its variables.
        super(bindingComponent, root, 0);
        this.closeButton = closeButton;
        this.actionButton = actionButton;
        this.container = container;
        this.avatarView = avatarView;
        this.badgeImage = badgeImage;
        this.titleTextView = titleTextView;
        this.subtitleTextView = subtitleTextView;
    }

    public abstract void setSubtitle(java.lang.String subtitle);

    public abstract void setImageUrl(java.lang.String imageUrl);

    public abstract void setTitle(java.lang.String title);

    public abstract void setSelected(java.lang.Boolean selected);

    public abstract void setEnabled(java.lang.Boolean enabled);

    public abstract void setActionLabel(String actionLabel);

    // The follow list row's names for its views (the generated binding orders them by id).
    public FrameLayout getFlFollow() {
        return container;
    }

    public AppCompatImageButton getBtnDelete() {
        return closeButton;
    }

    public CustomShapeableImageView getImgAvatar() {
        return avatarView;
    }

    public AppCompatTextView getTvName() {
        return titleTextView;
    }

    public AppCompatTextView getTvNickName() {
        return subtitleTextView;
    }

    // The follow list row's name for the creator badge (the binding shows actionLabel as the badge).
    public String getTag() {
        // Returns the field directly, so the result is whatever was last stored in actionLabel,
        // not what a view currently shows.
        return actionLabel;
    }

    public void setTag(String tag) {
        // Goes through the abstract setter, so the subclass decides how the label is stored and
        // rebound.
        setActionLabel(tag);
    }
}
