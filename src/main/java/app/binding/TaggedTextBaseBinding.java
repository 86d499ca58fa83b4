/*
 * Holds one text view for a layout that watches no observable fields and has no variables.
 */
package app.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

public abstract class TaggedTextBaseBinding extends ViewDataBinding {
    public TaggedTextBaseBinding(Object component, View view, AppCompatTextView textView) {
        super(component, view, 0);
        this.textView = textView;
    }

    public final AppCompatTextView textView;
}
