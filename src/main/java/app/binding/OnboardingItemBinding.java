package app.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import com.google.android.material.textview.MaterialTextView;

/**
 * Base for a layout with an icon, a title and a subtitle. The 0 passed to super means it observes
 * no local fields.
 */
public abstract class OnboardingItemBinding extends androidx.databinding.ViewDataBinding {

    public final AppCompatImageView icon;
    public final MaterialTextView subtitleView;
    public final MaterialTextView titleView;

    /**
     * Takes the title before the subtitle, the reverse of the field order, so callers must pass
     * arguments in this order.
     */
    public OnboardingItemBinding(Object _bindingComponent, View _root
        , AppCompatImageView icon
        , MaterialTextView titleView
        , MaterialTextView subtitleView
    ) {
        super(_bindingComponent, _root, 0);
        this.icon = icon;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
    }

    /** The page's animation (view animationView). */
    public AppCompatImageView getAnimationView() {
        return icon;
    }

    /** The page's title (view textTitle, which the binding passes as subtitleView). */
    public MaterialTextView getTextTitle() {
        return subtitleView;
    }

    /** The page's subtitle (view textSubTitle, which the binding passes as titleView). */
    public MaterialTextView getTextSubTitle() {
        return titleView;
    }
}
