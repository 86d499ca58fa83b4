/*
 * Abstract binding for a pager viewer with back, close and next icons, an included comment-actions
 * toolbar, header, title, subtitle and footer texts, a rolling counter and a divider. The
 * constructor stores each view once, and a concrete subclass implements the flag setters.
 */
package app.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import io.ixteto.util.customview.rolling.RollingView;

public abstract class ViewerPagerBinding extends ViewDataBinding {

    public final AppCompatImageView backIcon;
    public final AppCompatImageView closeIcon;
    public final AppCompatImageView nextIcon;
    public final BaseCommentActionsBinding toolbar;
    public final AppCompatTextView headerText;
    public final RollingView rollingCounter;
    public final AppCompatTextView titleText;
    public final AppCompatTextView subtitleText;
    public final AppCompatTextView footerText;
    public final ViewPager2 pager;
    public final View divider;
    /**
     * Bound variables for the title and three display flags. Each stays null until set, and this
     * class only declares them.
     */
    public String mTitle;
    public Boolean mVisible;
    public Boolean mShowCounter;
    public Boolean mShowArrows;

    public ViewerPagerBinding(Object _bindingComponent, View _root, AppCompatImageView backIcon, AppCompatImageView closeIcon, AppCompatImageView nextIcon, BaseCommentActionsBinding toolbar, AppCompatTextView headerText, RollingView rollingCounter, AppCompatTextView titleText, AppCompatTextView subtitleText, AppCompatTextView footerText, ViewPager2 pager, View divider
    ) {
        // Passes one local field, as the other bindings here that include a layout do.
        super(_bindingComponent, _root, 1);
        this.backIcon = backIcon;
        this.closeIcon = closeIcon;
        this.nextIcon = nextIcon;
        this.toolbar = toolbar;
        this.headerText = headerText;
        this.rollingCounter = rollingCounter;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.footerText = footerText;
        this.pager = pager;
        this.divider = divider;
    }

    public abstract void setVisible(Boolean visible);

    public abstract void setShowCounter(Boolean showCounter);

    public abstract void setShowArrows(Boolean showArrows);

    /**
     * setEnabled and setSelected have no matching field in this class, so a subclass keeps those
     * values itself.
     */
    public abstract void setEnabled(Boolean enabled);

    public abstract void setSelected(Boolean selected);
}
