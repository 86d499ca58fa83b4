/*
 * Abstract binding for a profile header with two shaped images and a name text. It keeps its
 * variables as boxed fields and leaves every setter to a subclass.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import io.ixteto.ui.customview.CustomShapeableImageView;

public abstract class ProfileHeaderBinding4 extends ViewDataBinding {

    public final CustomShapeableImageView avatarImage;

    public final CustomShapeableImageView coverImage;

    public final TextView nameText;
    /**
     * Boxed Boolean and Long fields stay null until a setter stores a value.
     */
    public Boolean isVerified;
    public Boolean isFollowing;
    public Boolean isPrivate;
    public Long likeCount;
    public Long followerCount;
    public Boolean isBlocked;
    public String caption;

    public ProfileHeaderBinding4(Object bindingComponent, View root, CustomShapeableImageView avatarImage, CustomShapeableImageView coverImage, TextView nameText) {
        // The 0 declares no observable local fields.
        super(bindingComponent, root, 0);
        this.avatarImage = avatarImage;
        this.coverImage = coverImage;
        this.nameText = nameText;
    }

    /**
     * Each setter is abstract, so a concrete binding chooses which dirty bit and view each value
     * affects.
     */
    public abstract void setVerified(Boolean isVerified);

    public abstract void setFollowing(Boolean isFollowing);

    public abstract void setLikeCount(Long likeCount);

    public abstract void setFollowerCount(Long followerCount);

    public abstract void setPrivate(Boolean isPrivate);

    public abstract void setCaption(String caption);
}
