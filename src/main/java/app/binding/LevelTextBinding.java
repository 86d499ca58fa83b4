package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

/**
 * Holder for a single level text view.
 */
public abstract class LevelTextBinding extends ViewDataBinding {

    /**
     * DEFAULT_LEVEL is 0 and is not read by anything in this file.
     */
    public static final int DEFAULT_LEVEL = 0;

    @Nullable
    public String label;

    @NonNull
    public final AppCompatTextView levelText;

    public LevelTextBinding(@Nullable Object component, @NonNull View root,
                            @NonNull AppCompatTextView level) {
        super(component, root, 0);
        levelText = level;
    }
}
