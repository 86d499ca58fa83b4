/*
 * Binds a home layout whose FrameLayout root contains an included guide layout, with its own
 * BaseGuideBinding, and a FragmentContainerView found by id. This binding has no variables of its
 * own and keeps only dirty flags. Its pending state, invalidation, execution and lifecycle owner
 * all pass on to the guide binding.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.fragment.app.FragmentContainerView;

import io.ixteto.th.R;
import androidx.databinding.ViewDataBinding;

public final class HomeBinding extends HomeBase {
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts includedLayouts;
    public static final SparseIntArray viewIdIndexMap;

    static {
        // layout_home_guide is included in the root (slot 0) and bound at slot 1, and
        // homeFragment999 is located by id into slot 2 of the three-slot array.
        includedLayouts =
                new androidx.databinding.ViewDataBinding.IncludedLayouts(3);
        String[] includeList = {"layout_home_guide"};
        includedLayouts.setIncludes(0,
                includeList,
                new int[]{1},
                new int[]{R.layout.layout_home_guide});
        viewIdIndexMap = new SparseIntArray();
        viewIdIndexMap.put(R.id.homeFragment999, 2);
    }

    public long mDirtyFlags = -1L;

    public HomeBinding(View root) {
        this(root, ViewDataBinding.mapBindings(null, root, 3, includedLayouts, viewIdIndexMap));
    }

    private HomeBinding(View root, Object[] bindings) {
        super(null, root
                , ((BaseGuideBinding) bindings[1])
        );
        // The fragment container is read into a local only and kept in no field.
        FragmentContainerView homeFragment = (FragmentContainerView) bindings[2];
        androidx.databinding.ViewDataBinding containedBinding = this.guideBinding;
        if (containedBinding != null) {
            setContainedBinding(containedBinding);
        }
        ((FrameLayout) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (guideBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        // The guide is invalidated too, so a full rebind reaches its views.
        guideBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean changed = false;
        // Local field 0 is the guide binding. fieldId 0 on it sets bit 0x1 and returns true, and
        // anything else returns false.
        if (localFieldId != 0) {
            return false;
        }
        BaseGuideBinding guide = (BaseGuideBinding) object;
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x1L;
                    changed = true;
            }
        }
        return changed;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
        // There is nothing here to update, so the pass consists of running the guide's pending
        // bindings.
        executeBindingsOn(guideBinding);
    }

    @Override
    public final void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        guideBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }
}
