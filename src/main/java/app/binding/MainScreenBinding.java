package app.binding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;

import io.ixteto.ui.customview.BottomNavigationView;
import io.ixteto.util.customview.refreshlayout.VerticalSwipeRefreshLayout;

/**
 * Base binding for the main screen with app bar, tabs, pager, bottom navigation and three included
 * bindings.
 */
abstract public class MainScreenBinding extends ViewDataBinding {
    public final AppBarLayout appBar;

    public final BottomNavigationView bottomNav;

    public final ConstraintLayout rootLayout;

    public final VerticalSwipeRefreshLayout refreshLayout;

    /**
     * The three included bindings are fixed at construction and never reassigned.
     */
    public final ViewChatInputBinding headerViewModel;

    public final ProfileBaseBinding toolbarViewModel;

    public final AlertBindingBase drawerViewModel;

    public final TabLayout tabLayout;

    public final ViewPager2 pager;

    public String title;

    public String subtitle;

    /**
     * Tab index fields default to 0 until set.
     */
    public int tabCount;

    public int tabPosition;

    public int selectedTab;

    /**
     * Boxed flags default to null rather than false.
     */
    public Boolean isBusy;

    public Boolean isRefreshing;

    public Boolean isVisibleNav;

    public Boolean isLoading;

    public Boolean isEmpty;

    public MainScreenBinding(Object component, View rootView, AppBarLayout appBar,
                                BottomNavigationView bottomNav, ConstraintLayout rootLayout,
                                ViewChatInputBinding headerViewModel,
                                ProfileBaseBinding toolbarViewModel,
                                AlertBindingBase drawerViewModel,
                                VerticalSwipeRefreshLayout refreshLayout, TabLayout tabLayout,
                                ViewPager2 pager) {
        // Two observed fields in this binding.
        super(component, rootView, 2);
        this.appBar = appBar;
        this.bottomNav = bottomNav;
        this.rootLayout = rootLayout;
        this.headerViewModel = headerViewModel;
        this.toolbarViewModel = toolbarViewModel;
        this.drawerViewModel = drawerViewModel;
        this.refreshLayout = refreshLayout;
        this.tabLayout = tabLayout;
        this.pager = pager;
    }

    /**
     * Each setter is implemented by the generated subclass, which stores the value and schedules a
     * rebind.
     */
    public abstract void setBadgeCount(int badgeCount);

    public abstract void setBusy(Boolean isBusy);

    public abstract void setRefreshing(Boolean isRefreshing);

    public abstract void setSelectedTab(int selectedTab);

    public abstract void setTabPosition(int tabPosition);

    public abstract void setTitle(String title);

    // The personal profile screen's names: its tab pager, and the profile name in the title.
    public ViewPager2 getVpProfile() {
        return pager;
    }

    public void setProfileName(String name) {
        setTitle(name);
    }

    // The profile button's tooltip (the floating panel, with its pointer), the info layout as the
    // tooltip's layout listener names it, and the content the tooltip is placed in.
    public ViewChatInputBinding getTooltip() {
        return headerViewModel;
    }

    public ProfileBaseBinding getToolbar() {
        return toolbarViewModel;
    }

    public ConstraintLayout getContentLayout() {
        return rootLayout;
    }
}
