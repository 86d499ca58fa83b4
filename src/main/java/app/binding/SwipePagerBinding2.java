/*
 * Binding for a SwipeRefreshLayout with a ViewPager2, built from views the caller passes in rather
 * than by mapping a root view. It has no variables: invalidateAll sets one flag and requests a
 * rebind, and executeBindings only clears it.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager2.widget.ViewPager2;

import io.ixteto.th.R;

public final class SwipePagerBinding2 extends SwipePagerBinding {
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Starts at 0 rather than -1, and the constructor does not invalidate, so hasPendingBindings
     * is false until invalidateAll is called.
     */
    public long dirtyFlags;

    static {
        sViewsWithIds.put(R.id.viewPager, 1);
    }

    @Override // androidx.databinding.q_2
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    @Override // androidx.databinding.q_2
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override // androidx.databinding.q_2
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override // androidx.databinding.q_2
    public final boolean onFieldChange(int i, Object obj, int i1) {
        return false;
    }

    public SwipePagerBinding2(Object obj, View view, SwipeRefreshLayout swipeRefreshLayout, ViewPager2 viewPager2) {
        // No tags are set or cleared here, and no rebind is requested.
        super(obj, view, swipeRefreshLayout, viewPager2);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }
}
