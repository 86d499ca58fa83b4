/*
 * Binds a screen that includes a toolbar layout and a fragment container. mapBindings creates the
 * included layout's binding, which the base stores as toolbar and which is registered as a
 * contained binding. This binding forwards invalidation, pending checks, the lifecycle owner and
 * each binding pass to it. A full refresh also turns the toolbar's action off and sets its title
 * from a string resource.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;
import androidx.lifecycle.LifecycleOwner;

import io.ixteto.th.R;

public final class ToolbarWithActionBinding extends ViewBindingBase2 {

    public static final IncludedLayouts includedLayouts;
    public static final SparseIntArray viewIdMap;

    public long mDirtyFlags = -1L;

    public ToolbarWithActionBinding(@NonNull View root) {
        // Three slots: 0 is the tagged container, 1 is the included layout's binding as described
        // by includedLayouts, and 2 is the fragment container found by id.
        this(root, mapBindings(null, root, 3, includedLayouts, viewIdMap));
    }

    private ToolbarWithActionBinding(@NonNull View root, Object[] tmp) {
        super(null, root, (EmptyStateBinding) tmp[1]);
        FragmentContainerView container = (FragmentContainerView) tmp[2];
        ConstraintLayout boxView = (ConstraintLayout) tmp[0];
        boxView.setTag(null);
        ViewDataBinding bindingRef = toolbar;
        // Once the child binding is linked here, its changes come back through onFieldChange as
        // local field 0.
        if (bindingRef != null) {
            setContainedBinding(bindingRef);
        }
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long dirty;
        synchronized (this) {
            dirty = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Bit 2 is set only by invalidateAll, so the title and action are written once per full
        // refresh; a pass started by bit 1 skips them.
        if ((dirty & 2L) != 0) {
            toolbar.setShowAction(Boolean.FALSE);
            toolbar.setTitle(getRoot().getResources().getString(R.string.ixteto_level));
        }
        // Runs the child's pending bindings in the same pass, after the variables above have been
        // set on it.
        executeBindingsOn(toolbar);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A pending child counts as pending here too, so executing this binding's pending bindings
        // also reaches the child.
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 2L;
        }
        // Invalidating the child as well makes the executeBindingsOn call rebind all of its views.
        toolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, @Nullable Object bindingComponent, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeEmpty((EmptyStateBinding) bindingComponent, fieldId);
        }
        return false;
    }

    private boolean onChangeEmpty(EmptyStateBinding empty, int fieldId) {
        // Only field id 0 sets bit 1 and reports a change. For example, when child field 0
        // changes, bit 1 is set, and the next pass skips the title step but still runs the child's
        // bindings.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void setLifecycleOwner(@Nullable LifecycleOwner owner) {
        super.setLifecycleOwner(owner);
        // Forwarded so that the included layout observes with the same lifecycle owner.
        toolbar.setLifecycleOwner(owner);
    }

    static {
        // Include group 0, the root, holds toolbar_with_action at slot 1; the count 3 matches the
        // slot count passed to mapBindings.
        includedLayouts = new IncludedLayouts(3);
        includedLayouts.setIncludes(0,
                new String[]{"toolbar_with_action"},
                new int[]{1},
                new int[]{R.layout.toolbar_with_action});
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.container, 2);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }
}
