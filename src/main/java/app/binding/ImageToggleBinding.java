package app.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

/**
 * Base for an icon binding with a selected state and an icon name.
 */
public abstract class ImageToggleBinding extends ViewDataBinding {

    public abstract void setSelected(Boolean selected);

    public final AppCompatImageView iconView;

    public Boolean selected;

    public String iconName;

    public ImageToggleBinding(Object bindingComponent, View root, AppCompatImageView iconView) {
        super(bindingComponent, root, 0);
        this.iconView = iconView;
    }

}
