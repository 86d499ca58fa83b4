/*
 * Abstract base binding for a layout with a thumbnail image, an icon and two text views, holding
 * three String variables and a CharSequence for subclasses to bind. Subclasses implement the three
 * String setters; labelText has no setter here.
 */
package app.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import io.ixteto.ui.customview.CustomShapeableImageView;

public abstract class TitleImageBinding extends ViewDataBinding {

    public final CustomShapeableImageView thumbnailImage;

    public final AppCompatImageView iconImage;

    public final AppCompatTextView subtitleView;

    public final AppCompatTextView titleView;

    public String descriptionText;

    public String subtitleText;

    public String titleText;

    public CharSequence labelText;

    public TitleImageBinding(Object _bindingComponent,
            View _root,
            CustomShapeableImageView thumbnailImage,
            AppCompatImageView iconImage,
            AppCompatTextView subtitleView,
            AppCompatTextView titleView) {
        // 0 observable local fields: the String values are plain fields that a subclass applies on
        // rebind.
        super(_bindingComponent, _root, 0);
        this.thumbnailImage = thumbnailImage;
        this.iconImage = iconImage;
        this.subtitleView = subtitleView;
        this.titleView = titleView;
    }

    public abstract void setDescription(String description);

    public abstract void setSubtitle(String subtitle);

    public abstract void setTitle(String title);

}
