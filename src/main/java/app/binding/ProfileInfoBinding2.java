/*
 * Abstract binding for a profile info block with an image, a badge icon and four text views. It
 * stores its variables as plain fields and leaves all setters but getRank to subclasses. Some
 * setter parameter types differ from their fields, for example setStatus takes a String while
 * status is an int, so a subclass decides the conversion.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import io.ixteto.ui.customview.CustomShapeableImageView;

public abstract class ProfileInfoBinding2 extends ViewDataBinding {

    public final CustomShapeableImageView profileImage;
    public final AppCompatImageView badgeIcon;
    public final AppCompatTextView displayName;
    public final TextView statusText;
    public final AppCompatTextView avatarView;
    public final AppCompatTextView actionButton;
    /**
     * Boxed fields stay null until set, while the int fields default to 0.
     */
    public Boolean isPremium;
    public Boolean followingCount;
    public String location;
    public int status;
    public int joinedDate;
    public String bio;
    public int followersCount;
    public String email;
    public int postCount;
    public String website;

    public ProfileInfoBinding2(Object bindingComponent, View root, CustomShapeableImageView profileImage, AppCompatImageView badgeIcon, AppCompatTextView displayName, TextView statusText, AppCompatTextView avatarView, AppCompatTextView actionButton) {
        // The 0 declares no observable local fields.
        super(bindingComponent, root, 0);
        this.profileImage = profileImage;
        this.badgeIcon = badgeIcon;
        this.displayName = displayName;
        this.statusText = statusText;
        this.avatarView = avatarView;
        this.actionButton = actionButton;
    }

    public abstract void setPremium(Boolean isPremium);

    public abstract void setFollowersCount(int followersCount);

    public abstract void setVerified(Boolean isVerified);

    public abstract void setLocation(String location);

    public abstract void setStatus(String status);

    public abstract void setFollowingCount(int followingCount);

    public abstract void setBio(String bio);

    public abstract void setWebsite(String website);

    public abstract void setPostCount(int postCount);

    /**
     * A boxed Integer, so getRank returns null until setRank stores a value.
     */
    public Integer rank;

    public abstract void setRank(Integer rank);

    public Integer getRank() {
        return rank;
    }
}
