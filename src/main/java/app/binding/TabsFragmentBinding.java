/*
 * Binds a tabbed screen: the included toolbar_common becomes a child binding, and the tab layout,
 * two tab views and a ViewPager2 go to the base binding. executeBindings puts a string resource
 * into the toolbar title when bit 2 is dirty and then flushes the child. invalidateAll,
 * hasPendingBindings and setLifecycleOwner each also act on the child.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import io.ixteto.th.R;

public final class TabsFragmentBinding extends TabPagerBinding {
    public long pendingFlags;

    public static final IncludedLayouts sparseIds;
    public static final SparseIntArray tabIds;

    static {
        // Six slots: 0 is the tagged root, 1 is the include, and 2 to 5 are the id-only views
        // below.
        sparseIds = new IncludedLayouts(6);
        String[] layouts = {"toolbar_common"};
        sparseIds.setIncludes(0, layouts, new int[]{1}, new int[]{R.layout.toolbar_common});
        tabIds = new SparseIntArray();
        tabIds.put(R.id.tabLayout, 2);
        tabIds.put(R.id.guideTab, 3);
        tabIds.put(R.id.historyTab, 4);
        tabIds.put(R.id.viewPager, 5);
    }

    public TabsFragmentBinding(View view) {
        // mapBindings fills the six-slot array once; the private constructor then reads each view
        // by index.
        this(view, ViewDataBinding.mapBindings(null, view, 6, sparseIds, tabIds));
    }

    private TabsFragmentBinding(View view, Object[] views) {
        super(null, view, (View) views[3], (View) views[4], (TabLayout) views[2], (ToolbarTitleBinding) views[1], (ViewPager2) views[5]);
        this.pendingFlags = -1L;
        ((LinearLayoutCompat) views[0]).setTag(null);
        // Makes the toolbar a contained binding so its changes come back through onFieldChange.
        ViewDataBinding included = this.contentOwner;
        if (included != null) {
            setContainedBinding(included);
        }
        // Lets DataBindingUtil look this binding up from the root view.
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long flags;
        synchronized (this) {
            // Swapping under the lock means a flag set during binding survives to the next pass.
            flags = this.pendingFlags;
            this.pendingFlags = 0;
        }
        // bit 2: toolbar title not yet bound
        if ((flags & 2) != 0) {
            this.contentOwner.setTitle(getRoot().getResources().getString(R.string.ixteto_today));
        }
        // The child is flushed on every pass, whatever this binding's own bits are.
        executeBindingsOn(this.contentOwner);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.pendingFlags != 0) {
                return true;
            }
        }
        return this.contentOwner.hasPendingBindings();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Setting only bit 2 makes the next pass write the title; the child is invalidated as
            // well.
            this.pendingFlags = 2;
        }
        this.contentOwner.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object obj, int fieldId) {
        if (localFieldId == 0) {
            ToolbarTitleBinding toolbarTitleBinding = (ToolbarTitleBinding) obj;
            if (fieldId == 0) {
                synchronized (this) {
                    // Bit 1 records a change from the included toolbar; returning true requests a
                    // rebind.
                    this.pendingFlags |= 1;
                }
                return true;
            }
            return false;
        }
        return false;
    }

    @Override
    public final void setLifecycleOwner(LifecycleOwner owner) {
        super.setLifecycleOwner(owner);
        this.contentOwner.setLifecycleOwner(owner);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Every variable id is reported as handled without storing anything.
        return true;
    }
}
