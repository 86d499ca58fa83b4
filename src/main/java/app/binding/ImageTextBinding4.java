/*
 * Abstract binding for a row with an icon, a shaped image and two texts. Its getters expose these
 * views and the label under the names a search history hashtag row uses. The image and text
 * setters are left to subclasses.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import io.ixteto.ui.customview.CustomShapeableImageView;

public abstract class ImageTextBinding4 extends ViewDataBinding {

    public final AppCompatImageView iconView;
    public final CustomShapeableImageView thumbnail;
    public final TextView primaryText;
    public final TextView secondaryText;
    /**
     * Bound variables are kept as plain fields that the abstract setters are expected to fill.
     */
    public int iconRes;
    public String label;
    public String subtitle;

    public ImageTextBinding4(View root, TextView primaryText, TextView secondaryText, AppCompatImageView iconView, CustomShapeableImageView thumbnail, Object bindingComponent) {
        // The 0 declares no observable local fields.
        super(bindingComponent, root, 0);
        this.iconView = iconView;
        this.thumbnail = thumbnail;
        this.primaryText = primaryText;
        this.secondaryText = secondaryText;
    }

    public abstract void setIconRes(int iconRes);

    public abstract void setLabel(String label);

    /** The search history hashtag row's views, under the names its holder reads. */
    public CustomShapeableImageView getImgHashtag() {
        return thumbnail;
    }

    public TextView getTvName() {
        return primaryText;
    }

    public TextView getTvCount() {
        return secondaryText;
    }

    public AppCompatImageView getImgDelete() {
        return iconView;
    }

    /** The hashtag's name (the row's label), under the name the history adapter sets. */
    public String getTitle() {
        return label;
    }

    /**
     * Unlike getTitle, which only reads label, this setter is abstract and a subclass decides
     * where the value goes.
     */
    public abstract void setTitle(String title);

    public int getIconRes() {
        // Returns 0 until a value has been stored, since iconRes is a primitive int.
        return iconRes;
    }
}
