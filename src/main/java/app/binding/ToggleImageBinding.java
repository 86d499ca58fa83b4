package app.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * Declares an icon, a plain View and the label, checked and state values, leaving four setters to
 * a subclass. getVPersonalSensitive returns the same View as dividerView under a second name.
 */
public abstract class ToggleImageBinding extends androidx.databinding.ViewDataBinding {

    public final AppCompatImageView iconView;
    public final View dividerView;
    public java.lang.String label;
    public java.lang.Boolean checked;
    /**
     * An int, so it starts at 0, while the other values start null.
     */
    public int state;

    public ToggleImageBinding(Object bindingComponent, View root
        , AppCompatImageView iconView
        , View dividerView
    ) {
        super(bindingComponent, root, 0);
        this.iconView = iconView;
        this.dividerView = dividerView;
    }

    public abstract void setChecked(java.lang.Boolean checked);

    public abstract void setState(int state);

    public abstract void setCount(int count);

    public abstract void setThumbnailUrl(java.lang.String thumbnailUrl);

    public View getVPersonalSensitive() {
        return dividerView;
    }
}
