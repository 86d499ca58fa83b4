/*
 * Base binding for a layout with one image view and one text label, both passed in by a concrete
 * binding and fixed for its lifetime.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class IconLabelBinding extends ViewDataBinding {
    public final ImageView iconView;
    public final TextView labelText;

    public IconLabelBinding(Object _bindingComponent, View _root, ImageView icon, TextView label) {
        super(_bindingComponent, _root, 0);
        this.iconView = icon;
        this.labelText = label;
    }
}
