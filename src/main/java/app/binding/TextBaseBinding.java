/*
 * Abstract base that keeps one text view and a nullable enabledState Boolean for subclasses, and
 * registers no observable fields.
 */
package app.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

public abstract class TextBaseBinding extends androidx.databinding.ViewDataBinding {

    public Boolean enabledState;
    public final AppCompatTextView textView;

    public TextBaseBinding(Object obj, View view, AppCompatTextView appCompatTextView) {
        super(obj, view, 0);
        this.textView = appCompatTextView;
    }
}
