/*
 * Keeps a card layout's icon image, action button and badge image, and hands the badge and button
 * out under other getter names. Setting the small thumbnail address stores it for the getter and
 * passes it straight to the image loader with the icon view, so the image changes without waiting
 * for a binding pass.
 */
package app.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

public abstract class BaseCardBinding extends ViewDataBinding {
    public BaseCardBinding(Object component, View view, AppCompatImageView iconView, MaterialButton actionButton, AppCompatImageView badgeView) {
        // The 0 tells ViewDataBinding that this binding watches no observable fields.
        super(component, view, 0);
        this.iconView = iconView;
        this.actionButton = actionButton;
        this.badgeView = badgeView;
    }

    public String title;
    public final AppCompatImageView iconView;
    public final MaterialButton actionButton;
    public final AppCompatImageView badgeView;

    // The blocked candidate card's names (search.pick.CandidateViewHolder): the more icon, the
    // vote button and the thumbnail.
    private String smallThumbnailUrlValue;

    public AppCompatImageView getIvMore() {
        return badgeView;
    }

    public MaterialButton getBtnVote() {
        return actionButton;
    }

    public String getSmallThumbnailUrl() {
        return smallThumbnailUrlValue;
    }

    public void setSmallThumbnailUrl(String url) {
        smallThumbnailUrlValue = url;
        imaging.ImageLoader.bindImage(iconView, url);
    }
}
