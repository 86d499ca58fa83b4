/*
 * Abstract binding for a row with one image view that holds icon, checked and label values.
 * Subclasses store these values and bind them through setIcon and setChecked.
 */
package app.binding;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

public abstract class IconCheckBinding extends ViewDataBinding {

    @Nullable
    public Drawable icon;
    @Nullable
    public Boolean checked;
    @Nullable
    public String label;

    @NonNull
    public final AppCompatImageView iconView;

    public IconCheckBinding(@Nullable Object component, @NonNull View root,
                            @NonNull AppCompatImageView icon) {
        // Registers no observable fields.
        super(component, root, 0);
        iconView = icon;
    }

    public abstract void setIcon(@Nullable Drawable icon);

    public abstract void setChecked(@Nullable Boolean checked);
}
