/*
 * Abstract base binding for the main tab screen, holding references to its views. These are two
 * included nested bindings, the top and bottom bars, the tab strip, the pager, two bubbles, the
 * badge, icon and counter, and two dividers. Subclasses fill every field through the single
 * constructor, and the fields are final, so the references stay fixed for the binding's life. The
 * getters below only hand out existing references under other names.
 */
package app.binding;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.tabs.TabLayout;

import io.ixteto.ui.customview.BottomNavigationView;
import io.ixteto.ui.customview.BubbleBGTextView;
import io.ixteto.util.customview.rolling.RollingView;

public abstract class MainTabsBinding2 extends ViewDataBinding {

    public final ToolbarBinding2 includedLayout;
    public final androidx.appcompat.widget.AppCompatImageView ivIcon;
    public final BottomNavigationView bottomNav;
    public final androidx.appcompat.widget.AppCompatImageView ivBadge;
    public final androidx.constraintlayout.widget.ConstraintLayout layoutTop;
    public final BooleanFieldBinding includedItem;
    public final BubbleBGTextView bubbleHome;
    public final androidx.constraintlayout.widget.ConstraintLayout layoutBottom;
    public final TabLayout tabLayout;
    public final BubbleBGTextView bubbleMessage;
    public final RollingView rollingView;
    public final androidx.appcompat.widget.AppCompatTextView tvCount;
    public final androidx.viewpager2.widget.ViewPager2 pager;
    public final android.view.View divider;
    public final android.view.View dividerBottom;
    /**
     * Boxed, so it can hold null as well as true or false; no code shown here reads it.
     */
    public Boolean isSelected;

    public MainTabsBinding2(java.lang.Object _bindingComponent, android.view.View _root, ToolbarBinding2 includedLayout, androidx.appcompat.widget.AppCompatImageView ivIcon, BottomNavigationView bottomNav, androidx.appcompat.widget.AppCompatImageView ivBadge, androidx.constraintlayout.widget.ConstraintLayout layoutTop, BooleanFieldBinding includedItem, BubbleBGTextView bubbleHome, androidx.constraintlayout.widget.ConstraintLayout layoutBottom, TabLayout tabLayout, BubbleBGTextView bubbleMessage, RollingView rollingView, androidx.appcompat.widget.AppCompatTextView tvCount, androidx.viewpager2.widget.ViewPager2 pager, android.view.View divider, android.view.View dividerBottom) {
        // The third argument is the number of observable local fields a subclass may register,
        // here one.
        super(_bindingComponent, _root, 1);
        this.includedLayout = includedLayout;
        this.ivIcon = ivIcon;
        this.bottomNav = bottomNav;
        this.ivBadge = ivBadge;
        this.layoutTop = layoutTop;
        this.includedItem = includedItem;
        this.bubbleHome = bubbleHome;
        this.layoutBottom = layoutBottom;
        this.tabLayout = tabLayout;
        this.bubbleMessage = bubbleMessage;
        this.rollingView = rollingView;
        this.tvCount = tvCount;
        this.pager = pager;
        this.divider = divider;
        this.dividerBottom = dividerBottom;
    }

    /** The included overlay (animated text over a blurred screenshot) under the home screen's names for it. */
    public ToolbarBinding2 getOverlayLayout() {
        return includedLayout;
    }

    /**
     * A second alias for the same included binding, so both getter names return one instance.
     */
    public ToolbarBinding2 getAnimatedTextLayout() {
        return includedLayout;
    }

    /** The layout's root view, as the home screen's crash report reads it. */
    public android.view.View getRootView() {
        return getRoot();
    }
}
