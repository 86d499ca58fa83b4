/*
 * Abstract data binding for a follow-list row. The row's views are final fields that the
 * constructor sets once, and the bound values are public fields. Every setter is abstract, so each
 * subclass decides how a value reaches the views. Subclasses can read the view fields as soon as
 * super returns.
 */
package app.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.progressindicator.CircularProgressIndicator;

import io.ixteto.ui.customview.CustomShapeableImageView;

public abstract class BaseFollowItemBinding extends ViewDataBinding {

    public final MaterialButton followButton;

    public final AppCompatImageButton closeButton;

    public final CustomShapeableImageView ivAvatar;
    /** The ivAvatar view under the name its bindings read. */
    public final CustomShapeableImageView avatarView;

    public final AppCompatImageView ivBadge;

    public final CircularProgressIndicator progressIndicator;

    public final AppCompatTextView tvTitle;

    public final AppCompatTextView tvSubtitle;
    /** The tvSubtitle view under the name its bindings read. */
    public final AppCompatTextView subtitleView;

    public String name;

    public String avatarUrl;

    public String subtitle;

    /**
     * This is a boxed Boolean, so it stays null until its setter stores a value.
     */
    public Boolean following;

    public Boolean verified;

    public Boolean blocked;

    public CharSequence description;

    public BaseFollowItemBinding(Object _bindingComponent, View _root, MaterialButton followButton,
        AppCompatImageButton closeButton, CustomShapeableImageView ivAvatar,
        AppCompatImageView ivBadge, CircularProgressIndicator progressIndicator,
        AppCompatTextView tvTitle, AppCompatTextView tvSubtitle) {
        super(_bindingComponent, _root, 0);
        this.followButton = followButton;
        this.closeButton = closeButton;
        this.ivAvatar = ivAvatar;
        // avatarView is assigned from the field set on the line above, so it must come after that
        // line. Both names then refer to one view.
        this.avatarView = this.ivAvatar;
        this.ivBadge = ivBadge;
        this.progressIndicator = progressIndicator;
        this.tvTitle = tvTitle;
        this.tvSubtitle = tvSubtitle;
        // subtitleView is aliased the same way: it points at the tvSubtitle instance stored just
        // above.
        this.subtitleView = this.tvSubtitle;
    }

    public abstract void setName(String name);

    public abstract void setAvatarUrl(String avatarUrl);

    public abstract void setFollowing(Boolean following);

    public abstract void setSubtitle(String subtitle);

    public abstract void setVerified(Boolean verified);

    public abstract void setBlocked(Boolean blocked);

    public abstract void setFollowVisible(Boolean visible);

    public abstract void setTitle(String title);
}
