/*
 * Concrete binding for a layout that holds only a ViewPager2, which goes to the base; it binds no
 * values.
 */
package app.binding;

import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

public final class ViewPagerOnlyBinding extends PagerBinding {

    /**
     * Starts at 0, and the constructor does not call invalidateAll, so hasPendingBindings stays
     * false until invalidateAll sets 0x1.
     */
    public long mDirtyFlags;

    public ViewPagerOnlyBinding(Object _bindingComponent, View _root, ViewPager2 pager) {
        super(_bindingComponent, _root, pager);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }
}
