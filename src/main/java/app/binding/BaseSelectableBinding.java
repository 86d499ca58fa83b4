/*
 * Holds an avatar image view for a selectable item and returns it from getIvImage. It has label
 * and checked fields and abstract setters for checked state, highlight and name, which subclasses
 * implement.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import io.ixteto.ui.customview.CustomShapeableImageView;

public abstract class BaseSelectableBinding extends ViewDataBinding {
    public BaseSelectableBinding(Object component, View view, CustomShapeableImageView avatarView) {
        super(component, view, 0);
        this.avatarView = avatarView;
    }

    public final CustomShapeableImageView avatarView;
    public String label;
    public Boolean checked;

    abstract public void setChecked(Boolean checked);

    public abstract void setHighlighted(Boolean highlighted);

    public abstract void setName(String name);

    public CustomShapeableImageView getIvImage() {
        return avatarView;
    }
}
