/*
 * Binds the home feed screen together with its included shimmer row. The static tables record the
 * include, shimmer_feed_item at index 2 under the root, and the ids of the other named views; the
 * constructor forwards every view to MainTabsBinding2 and keeps the root and the shimmer.
 * Executing, checking for pending work, invalidating and setting the lifecycle owner are each
 * passed on to the included binding, so the shimmer is bound and observed together with this
 * layout.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import io.ixteto.th.R;
import io.ixteto.ui.customview.BottomNavigationView;
import io.ixteto.ui.customview.BubbleBGTextView;
import io.ixteto.util.customview.rolling.RollingView;

/**
 * The binding of the home feed (fragment_home_feed): the feed pager with its tabs, points and
 * bottom bar, the animated text overlay and the included feed shimmer. The mapper builds it and
 * clears its tags.
 */
public final class FragmentHomeFeedBinding extends MainTabsBinding2 {
    /**
     * 17 slots cover indices 0 through 16, the highest index the tables below use.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(17);
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // The include hangs under view 0 and takes slot 2, the one index sViewsWithIds leaves out.
        sIncludes.setIncludes(0, new String[]{"shimmer_feed_item"}, new int[]{2}, new int[]{R.layout.shimmer_feed_item});
        sViewsWithIds.put(R.id.animContainer, 1);
        sViewsWithIds.put(R.id.viewPagerHomeFeed, 3);
        sViewsWithIds.put(R.id.bgTop, 4);
        sViewsWithIds.put(R.id.tabBg, 5);
        sViewsWithIds.put(R.id.tabLayout, 6);
        sViewsWithIds.put(R.id.layoutPoints, 7);
        sViewsWithIds.put(R.id.boosterAnimation, 8);
        sViewsWithIds.put(R.id.ivCoin, 9);
        sViewsWithIds.put(R.id.tobeCelebBubble, 10);
        sViewsWithIds.put(R.id.tvPoints, 11);
        sViewsWithIds.put(R.id.tvPointsMsg, 12);
        sViewsWithIds.put(R.id.pointDescriptionBubble, 13);
        sViewsWithIds.put(R.id.viewTouchFollow, 14);
        sViewsWithIds.put(R.id.viewTouchRecommend, 15);
        sViewsWithIds.put(R.id.bottomNav, 16);
    }

    public final ConstraintLayout rootLayout;
    public final BooleanFieldBinding feedShimmer;
    /**
     * Starts at -1 so a new binding reports pending work before its first execute.
     */
    public long dirtyFlags = -1L;

    public FragmentHomeFeedBinding(Object bindingComponent, View root, ToolbarBinding2 overlay, AppCompatImageView leftIcon,
            BottomNavigationView bottomNavigation, AppCompatImageView rightIcon, ConstraintLayout toolbarLayout,
            BooleanFieldBinding feedShimmer, BubbleBGTextView bubbleText, ConstraintLayout rootLayout, TabLayout tabLayout,
            BubbleBGTextView tooltipText, RollingView rollingView, AppCompatTextView titleText, ViewPager2 viewPager,
            View topShade, View bottomShade) {
        super(bindingComponent, root, overlay, leftIcon, bottomNavigation, rightIcon, toolbarLayout, feedShimmer,
                bubbleText, rootLayout, tabLayout, tooltipText, rollingView, titleText, viewPager, topShade, bottomShade);
        this.rootLayout = rootLayout;
        this.feedShimmer = feedShimmer;
    }

    /** Makes this binding the container of an included binding, so the include rebinds with it. */
    public void setContained(ViewDataBinding included) {
        setContainedBinding(included);
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
        // Runs the include's bindings after clearing this layout's flags, so one execute settles
        // both.
        executeBindingsOn(includedItem);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0L) {
                return true;
            }
        }
        // Pending when either this layout's flags or the include still need work.
        return includedItem.hasPendingBindings();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Uses value 2, a bit apart from the value 1 that onFieldChange ORs in, so a full
            // invalidate and a field change can both be marked at once.
            dirtyFlags = 2L;
        }
        includedItem.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0 with field id 0 counts: it ORs in 1, so after invalidateAll the flags
        // read 2 | 1 = 3, and returning true asks for a rebind.
        if (localFieldId == 0 && fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Gives the include the same owner, so it observes on the same lifecycle as this layout.
        includedItem.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }
}
