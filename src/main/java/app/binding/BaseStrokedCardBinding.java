/*
 * Holds a card's shaped avatar image and name text, with the name and selection state to bind;
 * subclasses implement setName to store the name and refresh the text.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import io.ixteto.ui.customview.CustomShapeableImageView;

public abstract class BaseStrokedCardBinding extends ViewDataBinding {

    public final CustomShapeableImageView avatarView;

    public final TextView nameView;

    /**
     * Boxed, so it can be null before any selection state is bound.
     */
    public Boolean selected;
    public String name;

    public BaseStrokedCardBinding(Object _bindingComponent, View _root,
        CustomShapeableImageView avatarView, TextView nameView) {
        super(_bindingComponent, _root, 0);
        this.avatarView = avatarView;
        this.nameView = nameView;
    }

    public abstract void setName(String name);
}
