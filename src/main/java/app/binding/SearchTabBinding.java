/*
 * Binds a search tab screen that has no variables. The constructor hands the search field, tab
 * layout and view pager to the base and stores the binding on the root. Rebinding only clears bit
 * 1, which invalidateAll sets, and setVariable accepts every id without storing anything.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.textfield.TextInputEditText;

import io.ixteto.th.R;
import io.ixteto.util.customview.constraint.FullScreenBottomSheetLayout;

public final class SearchTabBinding extends SearchTabBaseBinding {

    public static final SparseIntArray idToIndex;

    static {
        // These ids fill slots 1 to 5, and slot 0 is the root found by its tag. The indicator and
        // search container in slots 1 and 2 are looked up but not passed on.
        idToIndex = new SparseIntArray();
        idToIndex.put(R.id.indicator, 1);
        idToIndex.put(R.id.layout_search, 2);
        idToIndex.put(R.id.edt_search, 3);
        idToIndex.put(R.id.tab_layout, 4);
        idToIndex.put(R.id.view_pager, 5);
    }

    public long dirtyFlags;

    public SearchTabBinding(View root) {
        this(root, ViewDataBinding.mapBindings(null, root, 6, null, idToIndex));
    }

    private SearchTabBinding(View root, Object[] viewRefs) {
        super(
                null, root,
                (TextInputEditText) viewRefs[3],
                (TabLayout) viewRefs[4],
                (ViewPager2) viewRefs[5]);
        dirtyFlags = -1;
        FullScreenBottomSheetLayout rootLayout = (FullScreenBottomSheetLayout) viewRefs[0];
        // Clears the root layout's binding tag now that mapBindings has read it.
        rootLayout.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
        return;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
        return;
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags == 0) {
                return false;
            }
            return true;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1;
        }
        requestRebind();
        return;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object unrefDbg, int otherObj) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }
}
