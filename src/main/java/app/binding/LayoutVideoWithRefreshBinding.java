/*
 * Binds a swipe-to-refresh layout around a video pager: the constructor gives both to
 * SwipePagerBinding and keeps the refresh layout, and viewIds maps the pager's id to index 1. A
 * single flag drives rebinding: invalidateAll sets it to 1 and requests a rebind, executeBindings
 * clears it, and hasPendingBindings compares it with zero.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import androidx.viewpager2.widget.ViewPager2;

import io.ixteto.th.R;

/**
 * The binding of a refreshable video pager (layout_video_with_refresh). The mapper builds it
 * and clears its tags.
 */
public final class LayoutVideoWithRefreshBinding extends SwipePagerBinding {
    public static final SparseIntArray viewIds = new SparseIntArray();

    static {
        viewIds.put(R.id.viewPager, 1);
    }

    public final SwipeRefreshLayout rootLayout;
    public long dirtyFlags = -1L;

    public LayoutVideoWithRefreshBinding(Object bindingComponent, View root, SwipeRefreshLayout rootLayout, ViewPager2 pager) {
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
        // No observable fields are tracked, so every change report is ignored.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }
}
