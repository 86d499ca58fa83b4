/*
 * Declares two text views and the label and text values, leaving both setters to a subclass.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

public abstract class StringPairBinding extends androidx.databinding.ViewDataBinding {

    public final TextView firstTextView;
    public final TextView secondTextView;
    public java.lang.String label;
    public java.lang.String text;

    public StringPairBinding(Object bindingComponent, View root
        , TextView firstTextView
        , TextView secondTextView
    ) {
        // The 0 means no fields of the variables are observed.
        super(bindingComponent, root, 0);
        this.firstTextView = firstTextView;
        this.secondTextView = secondTextView;
    }

    public abstract void setText(java.lang.String text);

    public abstract void setLabel(String label);
}
