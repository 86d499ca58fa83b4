/*
 * Base binding holding a single image view, badgeIcon, supplied by a concrete binding; it passes
 * zero observable fields to ViewDataBinding.
 */
package app.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

public abstract class ImageOnlyBinding extends ViewDataBinding {
    public final AppCompatImageView badgeIcon;

    public ImageOnlyBinding(Object _bindingComponent, View _root, AppCompatImageView imageView) {
        super(_bindingComponent, _root, 0);
        this.badgeIcon = imageView;
    }
}
