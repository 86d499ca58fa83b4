/*
 * Abstract base binding for a layout with one text view; it holds that view and an unbound text
 * value and has no observable fields.
 */
package app.binding;

import androidx.databinding.ViewDataBinding;

public abstract class TextBinding extends ViewDataBinding {

    public final android.widget.TextView tvValue;
    public String text;

    public TextBinding(Object _bindingComponent, android.view.View _root, android.widget.TextView tvValue) {
        super(_bindingComponent, _root, 0);
        this.tvValue = tvValue;
    }

}
