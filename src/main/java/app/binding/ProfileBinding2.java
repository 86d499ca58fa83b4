/*
 * Binds a profile screen that includes a toolbar layout and an info layout, and forwards its own
 * values into the included binding held as toolbarViewModel. Each setter stores one value, ORs in
 * its own dirty bit, notifies its property id and requests a rebind. executeBindings takes and
 * clears the dirty word under the lock, then calls the matching toolbarViewModel setter for each
 * bit that is set, or for all of them when the full-invalidation bit 0x1000 is set. Both included
 * bindings share this binding's invalidation, pending check and lifecycle owner, and each runs its
 * own pass after the values are pushed.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.tabs.TabLayout;

import io.ixteto.th.BR;
import io.ixteto.th.R;
import io.ixteto.ui.customview.BottomNavigationView;
import io.ixteto.util.customview.refreshlayout.VerticalSwipeRefreshLayout;
import x.PagerHelper;
import androidx.viewbinding.ViewBindings;

public final class ProfileBinding2 extends MainScreenBinding {
    // The bound variables that the setters and executeBindings use under these names.
    public int badgeCount;
    /**
     * Read by executeBindings and passed to setIsVerified when bit 0x40 or 0x1000 is set.
     */
    public Boolean isOffline;
    /**
     * Passed to setIsPrivate when bit 0x200 or 0x1000 is set.
     */
    public Boolean isToolbarActive;
    public String message;

    /**
     * Slot 0, the root, holds the toolbar include in slot 4, and slot 1 holds the info include in
     * slot 5; the object is sized for all eleven slots.
     */
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts includes;
    /**
     * Slots 3 and 6 to 10 come from these ids; slots 0 to 2 are found by their layout tags.
     */
    public static final SparseIntArray viewIdMap;

    public long dirtyFlags = -1L;

    // The toolbar flag (dirty bit 0x200) and requestRebind under the names the header's binding step
    // uses (IntroduceObserver 23).
    public Boolean getEnabledValue() {
        return isToolbarActive;
    }

    public void setEnabledValue(Boolean enabled) {
        // Stores the flag only: no dirty bit is set and no rebind is requested here.
        this.isToolbarActive = enabled;
    }

    public void p() {
        // Requests a rebind without marking a dirty bit, so the next pass applies only the bits
        // that are already set.
        super.requestRebind();
    }

    static {
        includes = new androidx.databinding.ViewDataBinding.IncludedLayouts(11);
        includes.setIncludes(0, new String[] { "layout_personal_profile_toolbar" }, new int[] { 4 }, new int[] { io.ixteto.th.R.layout.layout_personal_profile_toolbar });
        includes.setIncludes(1, new String[] { "layout_personal_profile_info" }, new int[] { 5 }, new int[] { io.ixteto.th.R.layout.layout_personal_profile_info });
        viewIdMap = new SparseIntArray();
        viewIdMap.put(io.ixteto.th.R.id.floatingPanel, 3);
        viewIdMap.put(io.ixteto.th.R.id.swipeRefresh, 6);
        viewIdMap.put(io.ixteto.th.R.id.appBarLayout, 7);
        viewIdMap.put(io.ixteto.th.R.id.tempToolbar, 8);
        viewIdMap.put(io.ixteto.th.R.id.tabLayout, 9);
        viewIdMap.put(io.ixteto.th.R.id.bottomNav, 10);
    }

    public ProfileBinding2(View root) {
        this(root, ViewDataBinding.mapBindings(null, root, 11, includes, viewIdMap));
    }

    // Takes the views mapped once from the layout.
    private ProfileBinding2(View root, Object[] views) {
        // Slot 3 goes through bindFloatingPanel instead of a plain cast, so a missing child fails
        // here with its name; slots 5 and 4 are the included info and toolbar bindings.
        super(null, root, (AppBarLayout) views[7], (BottomNavigationView) views[10], (ConstraintLayout) views[0], bindFloatingPanel(views[3]), (ProfileBaseBinding) views[5], (AlertBindingBase) views[4], (VerticalSwipeRefreshLayout) views[6], (TabLayout) views[9], (ViewPager2) views[2]);
        this.rootLayout.setTag(null);
        // Links each included binding to this one as its container.
        if (this.toolbarViewModel != null) { setContainedBinding(this.toolbarViewModel); }
        if (this.drawerViewModel != null) { setContainedBinding(this.drawerViewModel); }
        ((CollapsingToolbarLayout) views[1]).setTag(null);
        this.pager.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void setTabPosition(int tabPosition) {
        // Bit 0x4 makes executeBindings pass selectedTab to setPostCount; setVariable reaches this
        // setter through BR.followerCount201.
        this.selectedTab = tabPosition;
        synchronized (this) {
            this.dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(201);
        super.requestRebind();
    }
    @Override
    public final void setBadgeCount(int badgeCount) {
        // The value is stored in tabCount under bit 0x80; setVariable reaches this setter through
        // BR.badgeCount67.
        this.tabCount = badgeCount;
        synchronized (this) {
            this.dirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(67);
        super.requestRebind();
    }
    @Override
    public final void setSelectedTab(int selectedTab) {
        // The value is stored in badgeCount under bit 0x400, which executeBindings passes to
        // setFollowerCount; setVariable reaches this setter through BR.followerCount68.
        this.badgeCount = selectedTab;
        synchronized (this) {
            this.dirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(68);
        super.requestRebind();
    }
    @Override
    public final void setTitle(String title) {
        // Bit 0x100: setTitle alone leaves the flags at 0x100. Then 0x100 & 0x1100 is nonzero, so
        // setDescription runs, while 0x100 & 0x1200 = 0, so setIsPrivate is skipped.
        this.title = title;
        synchronized (this) {
            this.dirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(35);
        super.requestRebind();
    }
    // The profile's name (message), which executeBindings hands to the info layout's name (bit 0x8).
    @Override
    public final void setProfileName(String name) {
        this.message = name;
        synchronized (this) {
            this.dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(185);
        super.requestRebind();
    }
    @Override
    public final void setRefreshing(Boolean refreshing) {
        // Bit 0x800 sends isRefreshing to setIsBlocked; setVariable reaches this setter through
        // BR.isBlocked.
        this.isRefreshing = refreshing;
        synchronized (this) {
            this.dirtyFlags |= 0x800L;
        }
        notifyPropertyChanged(230);
        super.requestRebind();
    }
    @Override
    public final void setBusy(Boolean busy) {
        // Bit 0x20 sends isBusy to setIsMuted.
        this.isBusy = busy;
        synchronized (this) {
            this.dirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(235);
        super.requestRebind();
    }

    public final boolean onChangePanelInternalUserInfo(int fieldId) {
        // Field id 0 stands for a change of the whole observed object. Only that id sets bit 0x1
        // and returns true; any other id returns false and leaves the flags as they are.
        boolean zOnFieldChange = fieldId == 0;
        if (zOnFieldChange) {
            synchronized (this) {
                this.dirtyFlags |= 0x1L;
                return zOnFieldChange;
            }
        }
        return zOnFieldChange;
    }

    // Binds the floating panel, failing with the id of the first missing child view.
    private static ViewChatInputBinding bindFloatingPanel(Object obj) {
        // A null slot yields null rather than an exception.
        if (obj != null) {
            View root = (View) obj;
            // id is moved forward before each lookup, so the exception names the first child not
            // found. For example, with btnClosePanel present and text absent, the message names
            // R.id.text.
            int id = io.ixteto.th.R.id.btnClosePanel;
            AppCompatImageButton btnClosePanel = (AppCompatImageButton) ViewBindings.findChildViewById(root, io.ixteto.th.R.id.btnClosePanel);
            if (btnClosePanel != null) {
                id = io.ixteto.th.R.id.text;
                AppCompatTextView text = (AppCompatTextView) ViewBindings.findChildViewById(root, io.ixteto.th.R.id.text);
                if (text != null) {
                    id = io.ixteto.th.R.id.triangle;
                    View triangle = ViewBindings.findChildViewById(root, io.ixteto.th.R.id.triangle);
                    if (triangle != null) {
                        return new ViewChatInputBinding((ConstraintLayout) root, btnClosePanel, text, triangle, 0);
                    }
                }
            }
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
        }
        return null;
    }

    @Override
    public final void executeBindings() {
        long jDirtyFlags;
        synchronized (this) {
            jDirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        // All values are copied to locals after the flags are taken, so one pass applies one set
        // of values.
        int selectedTab = this.selectedTab;
        String message = this.message;
        Boolean isVisibleNav = this.isVisibleNav;
        Boolean isBusy = this.isBusy;
        Boolean isOffline = this.isOffline;
        int tabCount = this.tabCount;
        String title = this.title;
        Boolean isToolbarActive = this.isToolbarActive;
        int badgeCount = this.badgeCount;
        Boolean isRefreshing = this.isRefreshing;
        // Each branch fires on its own bit or on 0x1000 from invalidateAll, so a full invalidation
        // pushes every value.
        if ((jDirtyFlags & 0x1200L) != 0) {
            this.toolbarViewModel.setIsPrivate(isToolbarActive);
        }
        if ((jDirtyFlags & 0x1100L) != 0) {
            this.toolbarViewModel.setDescription(title);
        }
        if ((jDirtyFlags & 0x1080L) != 0) {
            // tabCount, set by setBadgeCount, goes to the info layout's setLevel here (BR 67).
            this.toolbarViewModel.setLevel(tabCount);
        }
        if ((jDirtyFlags & 0x1400L) != 0) {
            this.toolbarViewModel.setFollowerCount(badgeCount);
        }
        if ((jDirtyFlags & 0x1010L) != 0) {
            this.toolbarViewModel.setIsFollowing(isVisibleNav);
        }
        if ((jDirtyFlags & 0x1040L) != 0) {
            this.toolbarViewModel.setIsVerified(isOffline);
        }
        if ((jDirtyFlags & 0x1008L) != 0) {
            // The message string is what is passed to the info layout's setName (BR 185).
            this.toolbarViewModel.setName(message);
        }
        if ((jDirtyFlags & 0x1004L) != 0) {
            this.toolbarViewModel.setPostCount(selectedTab);
        }
        if ((jDirtyFlags & 0x1800L) != 0) {
            this.toolbarViewModel.setIsBlocked(isRefreshing);
        }
        if ((jDirtyFlags & 0x1020L) != 0) {
            this.toolbarViewModel.setIsMuted(isBusy);
        }
        if ((jDirtyFlags & 0x1000L) != 0) {
            // The pager's offscreen limit is set only on a full invalidation, never by a single
            // setter.
            PagerHelper.setOffscreenLimit(this.pager, 2);
        }
        // The included bindings run last, after the values above have been pushed into
        // toolbarViewModel.
        executeBindingsOn(this.drawerViewModel);
        executeBindingsOn(this.toolbarViewModel);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // This binding's own bits are checked first, then either included binding being
            // pending makes the result true.
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        if (this.drawerViewModel.hasPendingBindings()) {
            return true;
        }
        else if (this.toolbarViewModel.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Plain assignment drops any bits already set; 0x1000 alone reapplies every branch.
            this.dirtyFlags = 0x1000L;
        }
        // The included bindings are invalidated too, so they redo their full passes.
        this.drawerViewModel.invalidateAll();
        this.toolbarViewModel.invalidateAll();
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object obj, int fieldId) {
        // Local field 0 sets bit 0x1 through onChangePanelInternalUserInfo and local field 1 sets
        // 0x2, each only for field id 0; any other local field returns false.
        switch (localFieldId) {
            case 0:
                return onChangePanelInternalUserInfo(fieldId);
            case 1:
                if (fieldId == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 0x2L;
                    }
                    return true;
                }
                return false;
            default:
                return false;
        }

    }

    @Override
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        // Passes the owner on to both included bindings so their observers follow the same
        // lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        this.drawerViewModel.setLifecycleOwner(lifecycleOwner);
        this.toolbarViewModel.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Each BR id goes to one setter. The three int setters unbox an Integer, so a null value
        // throws NullPointerException, and unknown ids return false.
        if (BR.title35 == variableId) {
            setTitle((String) variable);
        } else if (BR.badgeCount67 == variableId) {
            setBadgeCount((Integer) variable);
        } else if (BR.followerCount68 == variableId) {
            setSelectedTab((Integer) variable);
        } else if (BR.followerCount201 == variableId) {
            setTabPosition((Integer) variable);
        } else if (BR.isBlocked == variableId) {
            setRefreshing((Boolean) variable);
        } else if (BR.busy == variableId) {
            setBusy((Boolean) variable);
        } else {
            return false;
        }
        return true;
    }
}
