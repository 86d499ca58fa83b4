/*
 * Binds a ConstraintLayout screen with an included wrapper layout, a scroll-view pager and a text
 * view, and has no variables of its own. Its dirty bits are 1 for a change reported by the
 * included binding and 2 for a full invalidation. Invalidation, pending-work checks, execution and
 * lifecycle owner are all forwarded to the included binding, so the child rebinds along with the
 * parent.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import io.ixteto.lib.scrollview.IxteToScrollView;
import io.ixteto.th.R;

public final class EmptyCreatorBinding extends CreatorWrapperBinding {
    /**
     * Four slots: root 0, included wrapper 1, pager 2, text view 3.
     */
    public static final IncludedLayouts includedLayouts = new IncludedLayouts(4);
    public static final SparseIntArray viewIdMap;
    public long dirtyFlags = -1;

    static {
        // Inside the root (slot 0), the include tagged item_empty_creator_wrapper is inflated as a
        // child binding stored in slot 1.
        includedLayouts.setIncludes(0, new String[]{"item_empty_creator_wrapper"}, new int[]{1}, new int[]{R.layout.item_empty_creator_wrapper});
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.viewPager, 2);
        viewIdMap.put(R.id.tvContent, 3);
    }

    public EmptyCreatorBinding(View root) {
        this(root, ViewDataBinding.mapBindings(null, root, 4, includedLayouts, viewIdMap));
    }

    private EmptyCreatorBinding(View view, Object[] objArr) {
        super(null, view, (ButtonBaseBinding) objArr[1], (AppCompatTextView) objArr[3], (IxteToScrollView) objArr[2]);
        ViewDataBinding included = this.includedItem;
        if (included != null) {
            // Registers this binding as the included one's container; skipped when no included
            // binding was found.
            setContainedBinding(included);
        }
        ((ConstraintLayout) objArr[0]).setTag(null);
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
        // Runs the included binding's pending work after clearing this binding's own flags.
        executeBindingsOn(this.includedItem);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        boolean hasPendingBindings = this.includedItem.hasPendingBindings();
        if (hasPendingBindings) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 2;
        }
        this.includedItem.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int i2, Object obj, int i3) {
        boolean changed = false;
        // Only local field 0 is handled, and the cast below treats it as the included binding; any
        // other id reports no change.
        if (i2 != 0) {
            return false;
        }
        ButtonBaseBinding buttonBaseBinding = (ButtonBaseBinding) obj;
        // Property id 0 is the library's all-properties notice, which marks bit 1 and returns true
        // so a rebind follows; other property ids are ignored.
        if (i3 == 0) {
            synchronized (this) {
                this.dirtyFlags |= 1;
                changed = true;
            }
        }
        return changed;
    }

    @Override
    public final void setLifecycleOwner(LifecycleOwner owner) {
        super.setLifecycleOwner(owner);
        // Keeps the included binding on the same lifecycle owner so both observe with one owner.
        this.includedItem.setLifecycleOwner(owner);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }
}
