/*
 * Abstract binding for a row with an image view and a text view, holding caption, subtitle and
 * visible values for subclasses. Subclasses implement setVisible and setCaption.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import io.ixteto.ui.customview.CustomShapeableImageView;

public abstract class ImageTextBinding2 extends ViewDataBinding {

    @Nullable
    public String caption;
    @Nullable
    public String subtitle;
    /**
     * Null until a subclass stores a value. isVisible returns it as is, without unboxing.
     */
    @Nullable
    public Boolean visible;

    @NonNull
    public final CustomShapeableImageView iconView;
    @NonNull
    public final TextView textView;

    public ImageTextBinding2(@Nullable Object component, @NonNull View root,
                             @NonNull CustomShapeableImageView icon,
                             @NonNull TextView label) {
        // Registers no observable fields.
        super(component, root, 0);
        iconView = icon;
        textView = label;
    }

    public abstract void setVisible(@Nullable Boolean value);
    public abstract void setCaption(@Nullable String value);

    /** The row's image (the event list's banner); rows without one ignore it. */
    public void setImageUrl(@Nullable String value) {
    }

    @Nullable
    public String getImageUrl() {
        // Returns null for every row, since setImageUrl keeps no value.
        return null;
    }

    /** The visible flag under the name the event row sets. */
    @Nullable
    public Boolean isVisible() {
        return visible;
    }
}
