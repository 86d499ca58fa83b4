package app.binding;

import android.view.View;
import androidx.databinding.ViewDataBinding;
import androidx.appcompat.widget.AppCompatImageView;

/**
 * An image with a placeholder (item_video_grid_feed_upload); contentDescription is the image URL it loads.
 */
public abstract class IconBaseBinding extends ViewDataBinding {
    public final AppCompatImageView iconView;
    public String contentDescription;

    public IconBaseBinding(Object component, View root, AppCompatImageView iconView) {
        super(component, root, 0);
        this.iconView = iconView;
    }
}
