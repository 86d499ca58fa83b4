/*
 * Binds an onboarding bottom sheet layout with a drag indicator, a ViewPager2 and a TabLayout,
 * with no variables. The constructor maps four slots through viewIdMap, gives the root, tabs and
 * pager to the base class and tags the root with this binding. The rebind cycle only sets and
 * clears one pending bit.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import io.ixteto.th.R;

public final class TabPagerBinding2 extends BottomSheetOnboardingBinding {
    /**
     * Slots: 1 is the drag indicator, 2 the view pager and 3 the tab layout; slot 0 is the root
     * layout.
     */
    public static final SparseIntArray viewIdMap;

    public long dirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIdMap = sparseIntArray;
        sparseIntArray.put(R.id.dragIndicator, 1);
        viewIdMap.put(R.id.viewPager, 2);
        viewIdMap.put(R.id.tabLayout, 3);
    }

    public TabPagerBinding2(View view) {
        // Four slots: the root plus the three mapped views.
        this(view, ViewDataBinding.mapBindings(null, view, 4, null, viewIdMap));
    }

    private TabPagerBinding2(View view, Object[] bindings) {
        // The base class takes the tab layout from slot 3 before the pager from slot 2.
        super(null, view, (ConstraintLayout) bindings[0], (TabLayout) bindings[3], (ViewPager2) bindings[2]);
        View dragIndicator = (View) bindings[1];
        this.dirtyFlags = -1L;
        ConstraintLayout constraintLayout = (ConstraintLayout) bindings[0];
        constraintLayout.setTag(null);
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // executeBindings clears this bit without touching any view.
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object data, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Reports any variable id as handled and ignores the value.
        return true;
    }
}
