/*
 * Holds a row layout with two text views and two variables, label and hint; only hint has a
 * setter, and it is left abstract for a subclass.
 */
package app.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.ViewDataBinding;

public abstract class TextRowBinding extends ViewDataBinding {

    public final LinearLayoutCompat rootLayout;

    public final AppCompatTextView primaryText;

    public final AppCompatTextView secondaryText;

    /**
     * No setter exists in this class for label, so it is assigned directly or by a subclass.
     */
    public String label;

    public CharSequence hint;

    public TextRowBinding(
            Object object,
            View root,
            LinearLayoutCompat rootLayout,
            AppCompatTextView primaryText,
            AppCompatTextView secondaryText
    ) {
        super(object, root, 0);
        this.rootLayout = rootLayout;
        this.primaryText = primaryText;
        this.secondaryText = secondaryText;
    }

    public abstract void setHint(CharSequence value);
}
