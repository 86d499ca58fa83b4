/*
 * Holds the views of a card: an action button, an icon, a title and a subtitle. It also keeps the
 * text values bound into them. Subclasses implement the two abstract setters and fill the views
 * when bindings run.
 */
package app.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

public abstract class ActionCardBinding extends ViewDataBinding {

    public final MaterialButton actionButton;

    public final AppCompatImageView iconView;

    public final AppCompatTextView titleView;

    public final AppCompatTextView subtitleView;

    public CharSequence description;
    public String title;
    public String subtitle;

    public ActionCardBinding(Object _bindingComponent, View _root,
        MaterialButton actionButton, AppCompatImageView iconView, AppCompatTextView titleView,
        AppCompatTextView subtitleView) {
        // The 0 tells the base class that this layout watches no observable fields.
        super(_bindingComponent, _root, 0);
        this.actionButton = actionButton;
        this.iconView = iconView;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
    }

    public abstract void setDescription(CharSequence description);

    public abstract void setSubtitle(String subtitle);
}
