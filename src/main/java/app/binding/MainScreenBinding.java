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

    // The personal profile screen's names: its tab pager, and the profile's name (the info layout's).
    public ViewPager2 getVpProfile() {
        return pager;
    }

    public abstract void setProfileName(String name);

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

    // The personal profile binder's names for the profile it shows (app.profile3.ProfileBindCoroutine),
    // handed on to the included header (toolbarViewModel), whose binding shows them.
    private Boolean privateProfile;
    private Boolean introduceShown;
    private Boolean linksShown;
    private int feeds;
    private int followers;
    private int followings;
    private String earnType;

    public Boolean getIsPrivate() {
        return privateProfile;
    }

    public void setIsPrivate(Boolean isPrivate) {
        privateProfile = isPrivate;
        toolbarViewModel.setIsPrivate(isPrivate);
    }

    public Boolean getHasIntroduce() {
        return introduceShown;
    }

    /** The introduction is shown only when the profile has one. */
    public void setHasIntroduce(Boolean hasIntroduce) {
        introduceShown = hasIntroduce;
        toolbarViewModel.descriptionView.setVisibility(Boolean.TRUE.equals(hasIntroduce) ? View.VISIBLE : View.GONE);
    }

    public Boolean getHasLink() {
        return linksShown;
    }

    /** The link row is shown only when the profile has links. */
    public void setHasLink(Boolean hasLink) {
        linksShown = hasLink;
        toolbarViewModel.actionContainer.setVisibility(Boolean.TRUE.equals(hasLink) ? View.VISIBLE : View.GONE);
    }

    public int getFeedCount() {
        return feeds;
    }

    public void setFeedCount(int feedCount) {
        feeds = feedCount;
        toolbarViewModel.setPostCount(feedCount);
    }

    public int getFollowerCount() {
        return followers;
    }

    /** The follower count goes to the layout's variable of BR 67 (setBadgeCount), which the header shows as tvFollower. */
    public void setFollowerCount(int followerCount) {
        followers = followerCount;
        setBadgeCount(followerCount);
    }

    public int getFollowingCount() {
        return followings;
    }

    /** The following count goes to the layout's variable of BR 68 (setSelectedTab), which the header shows as tvFollowing. */
    public void setFollowingCount(int followingCount) {
        followings = followingCount;
        setSelectedTab(followingCount);
    }

    public String getCreateToEarnType() {
        return earnType;
    }

    public void setCreateToEarnType(String createToEarnType) {
        earnType = createToEarnType;
    }
}
