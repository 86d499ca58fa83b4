/*
 * Holds the views of a tabbed pager layout: an indicator, a separator, the tab bar, the pager and
 * an included toolbar binding, for subclasses that build it from a mapped layout.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

public abstract class TabPagerBinding
        extends ViewDataBinding {

    public final View separatorView;
    public final View indicatorView;
    public final TabLayout tabLayout;
    public final ToolbarTitleBinding contentOwner;
    public final ViewPager2 viewPager;

    public TabPagerBinding(final Object o, final View view, final
            View indicatorView, final View separatorView, final
            TabLayout tabLayout, final ToolbarTitleBinding contentOwner, final ViewPager2 viewPager) {
        // Reserves one observable local field for the subclass to register.
        super(o, view, 1);
        this.indicatorView = indicatorView;
        this.separatorView = separatorView;
        this.tabLayout = tabLayout;
        this.contentOwner = contentOwner;
        this.viewPager = viewPager;
    }

}
