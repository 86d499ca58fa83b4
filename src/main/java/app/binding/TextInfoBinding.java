/*
 * Holds a container and three text views with four bindable variables, whose setters a subclass
 * implements. The last three methods are aliases that each forward to one abstract setter, so
 * setNumber("7") has the same effect as setTitle("7").
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.textview.MaterialTextView;

public abstract class TextInfoBinding extends ViewDataBinding {
    public final View container;
    public final MaterialTextView titleText;
    public final MaterialTextView subtitleText;
    public final MaterialTextView footerText;
    /**
     * None of these is written in this class; each changes only through its setter in a subclass
     * or by direct assignment.
     */
    public Boolean enabled;
    public String description;
    public String title;
    public String subtitle;

    public TextInfoBinding(
            Object object,
            View root,
            View container,
            MaterialTextView titleText,
            MaterialTextView subtitleText,
            MaterialTextView footerText
    ) {
        super(object, root, 0);

        this.container = container;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.footerText = footerText;
    }

    public abstract void setDescription(String description);

    public abstract void setTitle(String title);

    public abstract void setSubtitle(String subtitle);

    public abstract void setEnabled(Boolean enabled);

    public void setNumber(String number) {
        setTitle(number);
    }

    public void setContent(String content) {
        setSubtitle(content);
    }

    /**
     * Extra content is passed on through setDescription, so the subclass decides which view shows
     * it.
     */
    public void setExtraContent(String extraContent) {
        setDescription(extraContent);
    }
}
