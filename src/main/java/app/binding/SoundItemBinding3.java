/*
 * Abstract binding for a sound row with an image, an icon and two text views, plus title, subtitle
 * and image URL values. Getters expose the views under other names: the title getter returns
 * descriptionView and the artist getter returns nameView. Setting the cover stores the URL and
 * calls invalidateAll, so the whole row rebinds.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import io.ixteto.ui.customview.CustomShapeableImageView;

public abstract class SoundItemBinding3 extends ViewDataBinding {

    public final AppCompatImageView iconView;

    public final CustomShapeableImageView imageView;

    public final TextView nameView;

    public final TextView descriptionView;

    public String subtitle;

    public String title;

    public String imageUrl;

    /**
     * Passes zero observed fields to the base class and stores the four views as given.
     */
    public SoundItemBinding3(View view, TextView nameView, TextView descriptionView, AppCompatImageView iconView, CustomShapeableImageView imageView, Object obj) {
        super(obj, view, 0);
        this.iconView = iconView;
        this.imageView = imageView;
        this.nameView = nameView;
        this.descriptionView = descriptionView;
    }

    public abstract void setSubtitle(String str);

    public abstract void setTitle(String str);

    /** The search history sound row's views and cover, under the names its holder reads. */
    public CustomShapeableImageView getImgSound() {
        return imageView;
    }

    public TextView getTvTitle() {
        return descriptionView;
    }

    public TextView getTvArtist() {
        return nameView;
    }

    public AppCompatImageView getImgDelete() {
        return iconView;
    }

    public String getCover() {
        return imageUrl;
    }

    /**
     * Uses invalidateAll rather than a single pending bit, so every bound view refreshes when the
     * cover changes.
     */
    public void setCover(String cover) {
        this.imageUrl = cover;
        invalidateAll();
    }
}
