/*
 * Binds the pick-guide screen. Its ConstraintLayout in slot 1 includes two further layouts, whose
 * bindings land in slots 2 and 3. The steps binding goes to BasePickGuideBinding and the notices
 * binding is kept here. Both are registered as contained bindings. executeBindings,
 * hasPendingBindings, invalidateAll and setLifecycleOwner each pass the call on to both children,
 * so the children refresh together with this parent.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ScrollView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.google.android.material.button.MaterialButton;

import io.ixteto.th.R;

public final class PickGuideBinding extends BasePickGuideBinding {

    public static final IncludedLayouts includedLayouts;
    public static final SparseIntArray viewIdMap;

    static {
        // The array has nine slots: 0 is the ScrollView root, 1 the ConstraintLayout holding the
        // includes, 2 and 3 the included bindings, and 4 to 8 the views in viewIdMap.
        includedLayouts = new IncludedLayouts(9);
        includedLayouts.setIncludes(
            1,
            new String[] {"layout_pick_steps", "layout_pick_guide_notices"},
            new int[] {2, 3},
            new int[] {R.layout.layout_pick_steps, R.layout.layout_pick_guide_notices});
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.imageHeader, 4);
        viewIdMap.put(R.id.tvTitle, 5);
        viewIdMap.put(R.id.tvTitle2, 6);
        viewIdMap.put(R.id.textSubTitle, 7);
        viewIdMap.put(R.id.buttonWatchVideo, 8);
    }
    public final BaseNoticesBinding guideNoticesBinding;
    public long dirtyFlags = -1;

    public PickGuideBinding(View root) {
        this(root, ViewDataBinding.mapBindings(null, root, 9, includedLayouts, viewIdMap));
    }

    private PickGuideBinding(View root, Object[] bindings) {
        super(null, root, (MaterialButton) bindings[8],
            (StepsBinding) bindings[2],
            (AppCompatTextView) bindings[6]);
        // Registers the steps binding as a child of this binding. The null check covers an empty
        // slot 2.
        if (steps_steps != null) {
            setContainedBinding(steps_steps);
        }
        ((ScrollView) bindings[0]).setTag(null);
        ((ConstraintLayout) bindings[1]).setTag(null);
        guideNoticesBinding = (BaseNoticesBinding) bindings[3];
        if (guideNoticesBinding != null) {
            setContainedBinding(guideNoticesBinding);
        }
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
        // Each included binding runs after this binding's own flags are cleared.
        executeBindingsOn(steps_steps);
        executeBindingsOn(guideNoticesBinding);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // The parent counts as pending whenever either child is, so checking the parent also
        // covers the included layouts.
        if (steps_steps.hasPendingBindings()) {
            return true;
        }
        if (guideNoticesBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 2;
        }
        steps_steps.invalidateAll();
        guideNoticesBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        case 0: {
            // Local field 0 is the steps binding. A change to its fieldId 0 sets bit 1 and reports
            // true. Every other change reports false and marks nothing.
            StepsBinding shorter = (StepsBinding) object;
            if (fieldId == 0) {
                synchronized (this) {
                    dirtyFlags |= 1;
                }
                return true;
            }
        }
        }
        return false;
    }

    @Override
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        steps_steps.setLifecycleOwner(lifecycleOwner);
        guideNoticesBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }
}
