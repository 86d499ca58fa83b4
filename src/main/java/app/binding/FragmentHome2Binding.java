/*
 * Binds the home screen, whose root is the pager itself: the constructor gives the pager to
 * PagerBinding and keeps it again as rootLayout. One flag tracks rebinding, set by invalidateAll
 * and cleared by executeBindings, while setVariable accepts any id and onFieldChange ignores every
 * change.
 */
package app.binding;

import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

/**
 * The binding of the home screen (fragment_home2): a single pager. The mapper builds it
 * and clears its tags.
 */
public final class FragmentHome2Binding extends PagerBinding {

    public final ViewPager2 rootLayout;
    /**
     * -1 marks a new binding as pending until it first executes.
     */
    public long dirtyFlags = -1L;

    public FragmentHome2Binding(Object bindingComponent, View root, ViewPager2 pager) {
        super(bindingComponent, root, pager);
        this.rootLayout = pager;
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
        return true;
    }
}
