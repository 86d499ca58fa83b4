/*
 * Holds a profile header's views and the values shown in them, but leaves every value setter to
 * subclasses, so this class mostly stores references and returns them. Two fields, avatarImage and
 * followingCountView, are second names for views from the same constructor arguments. Several
 * getters expose views and values under the names other code reads. The only behaviour here is the
 * thumbnail setter, which stores the address and invalidates the whole binding.
 */
package app.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

import io.ixteto.ui.customview.CustomShapeableImageView;
import io.ixteto.util.customview.textview.ExpandableDescriptionView;

public abstract class BaseProfileBinding extends ViewDataBinding {

    // Variable datas
    public int followerCount;
    public int followingCount;
    public String nickname;
    public String description;
    /**
     * These Boolean flags are boxed, so each one reads null until a value is stored, a state
     * distinct from false; the int counts beside them read 0 instead.
     */
    public Boolean verified;
    public Boolean followed;
    public Boolean notifying;
    public Boolean muted;
    public String avatarUrl;
    public Boolean liked;
    public int likeCount;
    public Boolean blocked;
    public Boolean pinned;

    // Target views
    public final MaterialButton followButton;
    public final MaterialButton messageButton;
    public final MaterialButton moreButton;
    public final LinearLayoutCompat infoContainer;
    public final CustomShapeableImageView avatarView;
    /** The avatarView view under the name its bindings read. */
    public final CustomShapeableImageView avatarImage;
    public final AppCompatImageView badgeIcon;
    /** The introduction's more/less label (tvToggle), shown while the introduction runs past its lines. */
    public AppCompatTextView followBadge;
    public final ExpandableDescriptionView bioView;
    public final AppCompatTextView nameView;
    public final AppCompatTextView followersView;
    public final AppCompatTextView followingView;
    /** The followingView view under the name its bindings read. */
    public final AppCompatTextView followingCountView;
    public final AppCompatTextView likesView;
    public final AppCompatTextView postsView;

    public BaseProfileBinding(Object component, View view,
                                  MaterialButton followButton,
                                  MaterialButton messageButton,
                                  MaterialButton moreButton,
                                  LinearLayoutCompat infoContainer,
                                  CustomShapeableImageView avatarView,
                                  AppCompatImageView badgeIcon,
                                  ExpandableDescriptionView bioView,
                                  AppCompatTextView nameView,
                                  AppCompatTextView followersView,
                                  AppCompatTextView followingView,
                                  AppCompatTextView likesView,
                                  AppCompatTextView postsView) {
        super(component, view, 0);

        // Initialize target views
        this.followButton = followButton;
        this.messageButton = messageButton;
        this.moreButton = moreButton;
        this.infoContainer = infoContainer;
        this.avatarView = avatarView;
        // avatarImage is the same object as avatarView, not a second view, so anything done
        // through either name shows on one image.
        this.avatarImage = this.avatarView;
        this.badgeIcon = badgeIcon;
        this.bioView = bioView;
        this.nameView = nameView;
        this.followersView = followersView;
        this.followingView = followingView;
        // As with avatarImage, followingCountView and followingView name one text view.
        this.followingCountView = this.followingView;
        this.likesView = likesView;
        this.postsView = postsView;
    }

    /**
     * Each setter is abstract; the base neither stores the argument nor requests a rebind, so
     * whether the matching field changes depends entirely on the subclass.
     */
    abstract public void setFollowerCount(int followerCount);
    abstract public void setFollowingCount(int followingCount);
    abstract public void setNickname(String nickname);
    abstract public void setDescription(String description);
    abstract public void setVerified(Boolean verified);
    abstract public void setFollowed(Boolean followed);
    abstract public void setNotifying(Boolean notifying);
    abstract public void setMuted(Boolean muted);
    abstract public void setLiked(Boolean liked);
    abstract public void setLikeCount(int likeCount);
    abstract public void setBlocked(Boolean blocked);

    public abstract void setFollowing(Boolean isFollowing);

    public abstract void setPrivate(Boolean isPrivate);

    public abstract void setOnline(Boolean isOnline);

    public abstract void setBio(String bio);

    public abstract void setPostCount(int count);

    // The variables the profile header's binding sets, and their values under the names the header adapter reads.
    public Boolean isFollowing;
    public Boolean isPrivate;
    public Boolean isOnline;
    public String bio;
    public int postCount;

    public Boolean getFollowing() {
        return isFollowing;
    }

    public Boolean getPrivate() {
        return isPrivate;
    }

    public Boolean getOnline() {
        return isOnline;
    }

    public String getBio() {
        return bio;
    }

    public int getPostCount() {
        return postCount;
    }

    /** The avatar's address (bound on the next full rebind). */
    public String getThumbnailUrl() {
        return avatarUrl;
    }

    public void setThumbnailUrl(String thumbnailUrl) {
        avatarUrl = thumbnailUrl;
        // invalidateAll is used rather than a targeted rebind, so the new address is picked up
        // together with every other value on the next pass.
        invalidateAll();
    }

    /** The header's views under the names the header adapter and the description toggle read. */
    public MaterialButton getBtnFollow() {
        return followButton;
    }

    public ExpandableDescriptionView getIntroduceText() {
        return bioView;
    }

    public LinearLayoutCompat getLinksLayout() {
        return infoContainer;
    }

    /**
     * The constructor never sets followBadge, so this returns null until the field is assigned
     * from outside.
     */
    public AppCompatTextView getTvToggle() {
        return followBadge;
    }
}
