/*
 * Holds a media row made of an avatar, a shaped cover, a progress bar, a name and a bio. It also
 * keeps boxed values for muted, verified, premium, following, blocked, the user id and the
 * follower count. Subclasses implement the abstract setters, which cover these values and also
 * duration, favourite, loading, playing and selected.
 */
package app.binding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import io.ixteto.ui.customview.CustomShapeableImageView;

public abstract class MediaItemBindingBase extends ViewDataBinding {

    public final AppCompatImageView avatarView;

    public final CustomShapeableImageView coverView;

    public final ProgressBar progressBar;

    public final TextView nameView;

    public final TextView bioView;

    /**
     * Boxed types, so each value can stay null until it is set.
     */
    public Boolean muted;
    public Long userId;
    public Boolean verified;
    public Boolean premium;
    public Boolean following;
    public Boolean blocked;
    public Long followerCount;

    public MediaItemBindingBase(Object _bindingComponent, View _root,
        AppCompatImageView avatarView, CustomShapeableImageView coverView,
        ProgressBar progressBar, TextView nameView, TextView bioView) {
        // Zero local field slots, so no observable fields are watched.
        super(_bindingComponent, _root, 0);
        this.avatarView = avatarView;
        this.coverView = coverView;
        this.progressBar = progressBar;
        this.nameView = nameView;
        this.bioView = bioView;
    }

    public abstract void setMuted(Boolean muted);

    public abstract void setBlocked(Boolean blocked);

    public abstract void setUserId(Long userId);

    public abstract void setVerified(Boolean verified);

    public abstract void setPremium(Boolean premium);

    public abstract void setFollowing(Boolean following);

    public abstract void setDuration(Long duration);

    public abstract void setFavorite(Boolean favorite);

    public abstract void setLoading(Boolean loading);

    public abstract void setPlaying(Boolean playing);

    public abstract void setSelected(Boolean select);
}
