/*
 * Holds a profile header's button, thumbnail and two texts, plus the state fields that the
 * subclass's abstract setters work with. The getters read those fields back without calling any
 * setter. Each getter returns the field as stored, so a value that was never set comes back null.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.ViewDataBinding;

import io.ixteto.ui.customview.CustomShapeableImageView;

public abstract class BaseProfileHeaderBinding extends ViewDataBinding {
    
    public final AppCompatButton actionButton;
    public final TextView descriptionText;
    public final CustomShapeableImageView thumbnailImage;
    public final TextView titleText;
    
    /**
     * These fields are protected, so only subclasses and this package can write them; subtitle
     * alone is public.
     */
    protected String description;
    protected Boolean enabled;
    protected String label;
    protected Boolean selected;
    public String subtitle;
    protected String title;

    public BaseProfileHeaderBinding(Object obj, View view, AppCompatButton actionButton, CustomShapeableImageView thumbnailImage, TextView titleText, TextView descriptionText) {
        super(obj, view, 0);
        this.actionButton = actionButton;
        this.thumbnailImage = thumbnailImage;
        this.titleText = titleText;
        this.descriptionText = descriptionText;
    }

    public abstract void setDescription(String str);
    public abstract void setEnabled(Boolean bool);
    public abstract void setLabel(String str);
    public abstract void setSelected(Boolean bool);
    public abstract void setTitle(String str);

    public abstract void setName(String name);

    public abstract void setBio(String bio);

    public abstract void setBadge(String badge);

    public abstract void setIsPrivate(Boolean isPrivate);

    public abstract void setIsFollowing(Boolean isFollowing);

    public abstract void setThumbnailUrl(String thumbnailUrl);

    public String getDescription() {
        return description;
    }

    public Boolean getEnabled() {
        return enabled;
    }

    public String getLabel() {
        return label;
    }

    public Boolean getSelected() {
        return selected;
    }

    public String getTitle() {
        return title;
    }

    /**
     * Returns the subtitle field, so the thumbnail URL a caller reads here is whatever was last
     * stored in subtitle.
     */
    public String getThumbnailUrl() {
        return subtitle;
    }

    /**
     * The follow button that callers use is the actionButton view.
     */
    public AppCompatButton getBtnFollow() {
        return actionButton;
    }
}
