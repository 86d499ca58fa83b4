/*
 * Abstract binding for a single text row that holds a label and its text view. It has a static
 * inflate method and a text setter that writes straight to the view.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

public abstract class LevelTextBinding extends ViewDataBinding {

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

    /** Inflates layout item_report_reason (a report reason row). */
    public static LevelTextBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        // inflateInternal returns the binding created for item_report_reason; the cast fails if
        // that binding is not a LevelTextBinding.
        return (LevelTextBinding) inflateInternal(inflater, io.ixteto.th.R.layout.item_report_reason, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    public String getText() {
        return label;
    }

    /** The row's text, as the report reason list sets it. */
    public void setText(String text) {
        // Writes the view at once instead of marking a dirty bit, so no rebind pass is needed and
        // getText returns the same value.
        this.label = text;
        levelText.setText(text);
    }
}
