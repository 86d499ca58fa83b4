/*
 * Holds one image view for a layout with no bound variables and leaves the rebind work to a
 * subclass.
 */
package app.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

public abstract class IconBinding extends androidx.databinding.ViewDataBinding {

    public final AppCompatImageView iconView;

    public IconBinding(Object bindingComponent, View root
        , AppCompatImageView iconView
    ) {
        super(bindingComponent, root, 0);
        this.iconView = iconView;
    }
}
