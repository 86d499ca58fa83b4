/*
 * Declares two text views plus label and text values, and leaves only setText to a subclass. Text
 * is a CharSequence, so it can carry styled spans.
 */
package app.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

public abstract class TextPairBinding extends androidx.databinding.ViewDataBinding {

    public final AppCompatTextView firstTextView;
    public final AppCompatTextView secondTextView;
    public java.lang.String label;
    public java.lang.CharSequence text;

    public TextPairBinding(Object bindingComponent, View root
        , AppCompatTextView firstTextView
        , AppCompatTextView secondTextView
    ) {
        super(bindingComponent, root, 0);
        this.firstTextView = firstTextView;
        this.secondTextView = secondTextView;
    }

    public abstract void setText(java.lang.CharSequence text);
}
