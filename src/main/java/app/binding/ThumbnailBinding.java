/*
 * Base binding holding one image view, stored as avatarImage, from a concrete binding; it tracks
 * no observable fields.
 */
package app.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

public abstract class ThumbnailBinding extends ViewDataBinding {
    public final AppCompatImageView avatarImage;

    public ThumbnailBinding(Object _bindingComponent, View _root, AppCompatImageView thumbnail) {
        super(_bindingComponent, _root, 0);
        this.avatarImage = thumbnail;
    }
}
