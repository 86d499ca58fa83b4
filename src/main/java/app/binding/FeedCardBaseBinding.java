package app.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

import io.ixteto.lib.blur.BlurView;
import io.ixteto.ui.customview.CustomShapeableImageView;

/**
 * Holds the views of a feed card together with the bound values. Subclasses write a setter's value
 * into its field and raise a dirty bit.
 */
public abstract class FeedCardBaseBinding extends ViewDataBinding {
    public final BlurView blurView;
    public final MaterialButton actionButton;
    public final ConstraintLayout rootLayout;
    public final CustomShapeableImageView avatarImage;
    public final AppCompatImageView likeIcon;
    public final AppCompatImageView shareIcon;
    public final AppCompatImageView commentIcon;
    public final AppCompatImageView moreIcon;
    public final AppCompatTextView nameText;
    public final AppCompatTextView dateText;
    public final AppCompatTextView countText;
    public final AppCompatTextView likeCountText;
    public final AppCompatTextView shareCountText;
    public final AppCompatTextView commentCountText;
    public String title;
    public String subtitle;
    public Boolean isFollowing;
    public String description;
    public String imageUrl;
    public String linkUrl;
    public int count;
    public Boolean isLiked;
    public String timeText;
    public CharSequence content;
    public Boolean isVisible;

    public FeedCardBaseBinding(Object component, View parent, BlurView blurView, MaterialButton actionButton, ConstraintLayout rootLayout, CustomShapeableImageView avatarImage, AppCompatImageView likeIcon, AppCompatImageView shareIcon, AppCompatImageView commentIcon, AppCompatImageView moreIcon, AppCompatTextView nameText, AppCompatTextView dateText, AppCompatTextView countText, AppCompatTextView likeCountText, AppCompatTextView shareCountText, AppCompatTextView commentCountText) {
        // Zero local observable fields are passed, so the bound values are plain fields and
        // changing them does not trigger a rebind.
        super(component, parent, 0);
        this.blurView = blurView;
        this.actionButton = actionButton;
        this.rootLayout = rootLayout;
        this.avatarImage = avatarImage;
        this.likeIcon = likeIcon;
        this.shareIcon = shareIcon;
        this.commentIcon = commentIcon;
        this.moreIcon = moreIcon;
        this.nameText = nameText;
        this.dateText = dateText;
        this.countText = countText;
        this.likeCountText = likeCountText;
        this.shareCountText = shareCountText;
        this.commentCountText = commentCountText;
    }

    public abstract void setLiked(final Boolean liked);

    public abstract void setFollowing(final Boolean following);

    public abstract void setSubtitle(final String subtitle);

    public abstract void setDescription(final String description);

    public abstract void setImageUrl(final String imageUrl);

    public abstract void setLinkUrl(final String linkUrl);

    public abstract void setCount(final int count);

    public abstract void setName(final String name);

    public abstract void setContent(final CharSequence content);

    public abstract void setDate(final String date);

    // The candidate row sets these variables as properties, which takes a getter beside each
    // setter; each returns the value the binding holds. Blocked shows the blur and the unblock text.
    public abstract String getName();

    public abstract String getDate();

    public abstract Boolean getLiked();

    public abstract Boolean getFollowing();

    public abstract boolean isBlocked();

    public abstract void setBlocked(final boolean blocked);

    // The celpick candidate row's names for its views, in the generated binding's order by id: the
    // vote count button, the avatar and its blurred copy, the play icon (R.id.imgPlay), and the
    // content, follow, name, sound and unblock texts (the binding shows the unblock text with the blur
    // and sets the content, and the sound as its name and artist).
    public MaterialButton getBtnVoteCount() {
        return actionButton;
    }

    public CustomShapeableImageView getImgAvatar() {
        return avatarImage;
    }

    public AppCompatImageView getImgAvatarLike() {
        return likeIcon;
    }

    public AppCompatImageView getImgPlay() {
        return commentIcon;
    }

    public AppCompatTextView getTvContent() {
        return dateText;
    }

    public AppCompatTextView getTvFollow() {
        return countText;
    }

    public AppCompatTextView getTvName() {
        return likeCountText;
    }

    public AppCompatTextView getTvSound() {
        return shareCountText;
    }

    public AppCompatTextView getTvUnblock() {
        return commentCountText;
    }
}
