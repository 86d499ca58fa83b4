/*
 * Abstract base binding for a title and subtitle pair of text views, with no observable fields.
 * Subclasses implement the two setters to store the values and bind them. The title accepts any
 * CharSequence, so styled text can be shown.
 */
package app.binding;

import androidx.databinding.ViewDataBinding;

public abstract class TwoTextBinding extends ViewDataBinding {

    public final androidx.appcompat.widget.AppCompatTextView tvSubtitle;
    public final androidx.appcompat.widget.AppCompatTextView tvTitle;
    public String subtitle;
    public CharSequence title;

    public TwoTextBinding(Object _bindingComponent, android.view.View _root, androidx.appcompat.widget.AppCompatTextView tvTitle, androidx.appcompat.widget.AppCompatTextView tvSubtitle) {
        super(_bindingComponent, _root, 0);
        this.tvTitle = tvTitle;
        this.tvSubtitle = tvSubtitle;
    }

    public abstract void setTitle(CharSequence title);

    public abstract void setSubtitle(java.lang.CharSequence subtitle);
}
