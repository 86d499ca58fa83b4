/*
 * Binds the main screen's layout: the constructor hands the root FrameLayout and the tab pager to
 * BaseMainPagerBinding and keeps the frame, and a static table maps the pager's view id to index
 * 1. One dirty flag tracks rebinding: invalidateAll sets it and asks for a rebind, executeBindings
 * clears it, and hasPendingBindings reports whether it is still set.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.viewpager2.widget.ViewPager2;

import io.ixteto.th.R;

/**
 * The binding of the main screen (activity_main): the pager of the main tabs. The mapper builds it
 * and clears its tags.
 */
public final class ActivityMainBinding extends BaseMainPagerBinding {
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.vpMain, 1);
    }

    public final FrameLayout rootLayout;
    /**
     * Starts at -1 so every bit is set, which makes a new binding report pending work until its
     * first executeBindings.
     */
    public long dirtyFlags = -1L;

    public ActivityMainBinding(Object bindingComponent, View root, FrameLayout rootLayout, ViewPager2 pager) {
        super(bindingComponent, root, rootLayout, pager);
        this.rootLayout = rootLayout;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Reports every variable id as handled without storing anything.
        return true;
    }
}
