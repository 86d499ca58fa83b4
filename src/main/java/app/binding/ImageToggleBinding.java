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

    /** The video length (ms) a gallery media cell shows as minutes and seconds; there is no setter for its text, so it rebinds all. */
    private Long duration;

    public Long getDuration() {
        return duration;
    }

    public void setDuration(Long duration) {
        this.duration = duration;
        long seconds = duration == null ? 0 : duration / 1000;
        iconName = duration == null ? null : String.format(java.util.Locale.ROOT, "%d:%02d", seconds / 60, seconds % 60);
        invalidateAll();
    }

    /** Whether the gallery cell's media is a video (the duration shows only then). */
    public boolean isSelected() {
        return Boolean.TRUE.equals(selected);
    }

    public void setSelected(boolean selected) {
        setSelected(Boolean.valueOf(selected));
    }
}
