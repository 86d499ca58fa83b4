/*
 * Abstract binding base for a tabbed main screen: bottom navigation, a header with a vertical
 * title switcher, a vertical swipe-refresh layout, a TabLayout and a ViewPager2. It binds no
 * variables. The getters hand out the same tab and pager instances under the names that other
 * screens read.
 */
package app.binding;

import android.view.View;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import io.ixteto.ui.customview.BottomNavigationView;
import io.ixteto.util.customview.refreshlayout.VerticalSwipeRefreshLayout;
import io.ixteto.util.customview.textview.VerticalTextSwitcher;

public abstract class MainTabsBaseBinding extends ViewDataBinding {
    public final BottomNavigationView bottomNav;
    public final LinearLayoutCompat header;
    public final VerticalTextSwitcher titleSwitcher;
    public final VerticalSwipeRefreshLayout refreshLayout;
    public final TabLayout tabs;
    public final ViewPager2 pager;

    public MainTabsBaseBinding(Object component, View parent, BottomNavigationView bottomNav, LinearLayoutCompat header, VerticalTextSwitcher titleSwitcher, VerticalSwipeRefreshLayout refreshLayout, TabLayout tabs, ViewPager2 pager) {
        super(component, parent, 0);
        this.bottomNav = bottomNav;
        this.header = header;
        this.titleSwitcher = titleSwitcher;
        this.refreshLayout = refreshLayout;
        this.tabs = tabs;
        this.pager = pager;
    }

    /** The search tabs' pager, under the names the search screen and its pager callback read. */
    public ViewPager2 getViewPager() {
        return pager;
    }

    /**
     * Returns the very instance that getViewPager returns, so adapters or callbacks set through
     * either name act on one pager.
     */
    public ViewPager2 getVpSearchMain() {
        return pager;
    }

    /** The search tabs, under the name the pager callback reads. */
    public TabLayout getTabLayout() {
        return tabs;
    }
}
