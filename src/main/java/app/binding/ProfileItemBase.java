/*
 * Abstract binding base for a profile row with an avatar, two icons and two labels, plus string
 * values that a subclass binds into them. Extra fields and getters expose the same views and
 * values under the names the row's users read. setAvatar forwards to the abstract setBadge.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import io.ixteto.ui.customview.CustomShapeableImageView;

public abstract class ProfileItemBase extends ViewDataBinding {

    public final CustomShapeableImageView avatarView;

    public final AppCompatImageView iconA;

    public final AppCompatImageView iconB;

    public final TextView labelA;

    public final TextView labelB;

    public String title;

    public String subtitle;

    public String time;

    public String badge;

    public ProfileItemBase(Object bindingComponent, View root,
            CustomShapeableImageView avatarView, AppCompatImageView iconA,
            AppCompatImageView iconB, TextView labelA, TextView labelB) {
        super(bindingComponent, root, 0);
        this.avatarView = avatarView;
        this.iconA = iconA;
        this.iconB = iconB;
        this.labelA = labelA;
        this.labelB = labelB;
        // The aliases are assigned here, although they are declared below, because final fields
        // must get their value in the constructor: secondaryView is iconB, titleView is labelA and
        // descriptionView is labelB.
        this.secondaryView = iconB;
        this.titleView = labelA;
        this.descriptionView = labelB;
    }

    // The views and values under the names the row's binding and the search history holder use.
    public final AppCompatImageView secondaryView;

    public final TextView titleView;

    public final TextView descriptionView;

    public String imageUrl;

    public String description;

    public String getDescription() {
        return description;
    }

    public String getTitle() {
        return title;
    }

    public String getSubtitle() {
        return subtitle;
    }

    /** The avatar's address (setBadge binds it). */
    public String getAvatar() {
        // Reads imageUrl; whether setBadge writes that field is up to the subclass.
        return imageUrl;
    }

    public void setAvatar(String avatar) {
        setBadge(avatar);
    }

    public CustomShapeableImageView getImgAvatar() {
        return avatarView;
    }

    public AppCompatImageView getImgDelete() {
        // The delete icon is iconA.
        return iconA;
    }

    /**
     * This is the same view as labelA.
     */
    public TextView getTvName() {
        return titleView;
    }

    /**
     * This is the same view as labelB.
     */
    public TextView getTvNickName() {
        return descriptionView;
    }

    public abstract void setTitle(String title);

    public abstract void setSubtitle(String subtitle);

    public abstract void setBadge(String badge);

    public abstract void setDescription(java.lang.String Description);
}
