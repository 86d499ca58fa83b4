/*
 * Abstract base binding for a layout with favorite and mute image views, an included
 * BaseCommentActionsBinding, four text views and a RollingView, plus Boolean variables for
 * subclasses to bind. Subclasses implement setIsSelected and setIsFavorite; isMuted and isBlocked
 * have no setter here. The superclass is given one local field id, so a subclass can observe one
 * field for changes.
 */
package app.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import io.ixteto.util.customview.rolling.RollingView;

public abstract class RollingCounterBinding extends ViewDataBinding {

    public final AppCompatImageView buttonFavorite;

    public final AppCompatImageView buttonMute;

    public final BaseCommentActionsBinding includedLayout;

    public final AppCompatTextView descriptionView;

    public final AppCompatTextView footerView;

    public final AppCompatTextView subtitleView;

    public final RollingView rollingCounter;

    public final AppCompatTextView titleView;

    public Boolean isSelected;

    public Boolean isFavorite;

    public Boolean isMuted;

    public RollingCounterBinding(Object _bindingComponent,
            View _root,
            AppCompatImageView buttonFavorite,
            AppCompatImageView buttonMute,
            BaseCommentActionsBinding includedLayout,
            AppCompatTextView descriptionView,
            RollingView rollingCounter,
            AppCompatTextView footerView,
            AppCompatTextView subtitleView,
            AppCompatTextView titleView) {
        // The 1 is the number of observable local fields the subclass may register.
        super(_bindingComponent, _root, 1);
        this.buttonFavorite = buttonFavorite;
        this.buttonMute = buttonMute;
        this.includedLayout = includedLayout;
        this.descriptionView = descriptionView;
        this.footerView = footerView;
        this.subtitleView = subtitleView;
        this.rollingCounter = rollingCounter;
        this.titleView = titleView;
    }

    public abstract void setIsSelected(Boolean isSelected);

    public abstract void setIsFavorite(Boolean isFavorite);


    /** Whether the shown pick is blocked (the blocked-me screen sets it). */
    public Boolean isBlocked;

    /** The screen's back button (the blocked-me screen, activity_search_pick_blocked_me). */
    public View getIvBack() {
        // Looks the view up by id on every call instead of holding a field, so the result is null
        // if the current root has no view with that id.
        return getRoot().findViewById(io.ixteto.th.R.id.ivBack);
    }
}
