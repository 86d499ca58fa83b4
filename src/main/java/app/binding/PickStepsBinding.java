/*
 * Binds a card that lists three pick steps. Each step is an included layout with its own
 * TextInfoBinding. The static IncludedLayouts table tells mapBindings where the three includes go,
 * and the constructor registers each child binding as contained. On a full refresh,
 * executeBindings fills the steps with fixed numbers and string resources and disables the third
 * step, then runs each child's pending bindings. Invalidation, pending checks and lifecycle owner
 * changes are all passed on to the three children.
 */
package app.binding;

import android.view.View;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.google.android.material.card.MaterialCardView;

import io.ixteto.th.R;

public final class PickStepsBinding extends StepsBinding {

    public static final IncludedLayouts includedLayouts;

    public final TextInfoBinding firstStep;

    public long dirtyFlags;

    public final TextInfoBinding secondStep;

    public final TextInfoBinding thirdStep;

    static {
        // Five slots: the card, the inner LinearLayoutCompat and the three included step bindings.
        IncludedLayouts layouts = new IncludedLayouts(5);
        includedLayouts = layouts;
        String[] strArr = {"layout_pick_steps_item", "layout_pick_steps_item", "layout_pick_steps_item"};
        int[] iArr = {2, 3, 4};
        int[] iArr2 = {R.layout.layout_pick_steps_item, R.layout.layout_pick_steps_item, R.layout.layout_pick_steps_item};
        // All three includes sit in the layout at slot 1 and fill slots 2, 3 and 4. Each uses the
        // same step item layout.
        layouts.setIncludes(1, strArr, iArr, iArr2);
    }

    @Override
    public void executeBindings() {
        long flags;
        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        // Bit 1 is the only flag, so the fixed content is set once per invalidateAll. The
        // children's own bindings still run on every call below.
        if ((flags & 1L) != 0) {
            this.firstStep.setNumber("1");
            this.firstStep.setContent(getRoot().getResources().getString(R.string.search_pick_method_contents1));
            this.secondStep.setNumber("2");
            this.secondStep.setContent(getRoot().getResources().getString(R.string.search_pick_method_contents2));
            // The third step differs from the first two: it gets extra content text and is
            // disabled.
            this.thirdStep.setExtraContent(getRoot().getResources().getString(R.string.search_pick_method_contents18));
            this.thirdStep.setEnabled(Boolean.FALSE);
            this.thirdStep.setNumber("3");
            this.thirdStep.setContent(getRoot().getResources().getString(R.string.search_pick_method_contents3));
        }
        // Children bind after the parent, so they pick up the values set just above in the same
        // pass.
        executeBindingsOn(this.firstStep);
        executeBindingsOn(this.secondStep);
        executeBindingsOn(this.thirdStep);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Pending if this binding or any child has work. The children are checked only when
            // this binding's own bits are clear.
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        if (this.firstStep.hasPendingBindings()) {
            return true;
        }
        if (this.secondStep.hasPendingBindings()) {
            return true;
        }
        return this.thirdStep.hasPendingBindings();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        // The children are invalidated too, so their views refresh along with the parent's fixed
        // content.
        this.firstStep.invalidateAll();
        this.secondStep.invalidateAll();
        this.thirdStep.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int i, Object obj, int i2) {
        return false;
    }

    public PickStepsBinding(View view) {
        // No id map is passed; the included layouts table places the step bindings into their
        // slots.
        this(view, ViewDataBinding.mapBindings(null, view, 5, includedLayouts, null));
    }

    private PickStepsBinding(View view, Object[] bindings) {
        super(0, view, null);
        this.dirtyFlags = -1L;
        ((MaterialCardView) bindings[0]).setTag(null);
        ((LinearLayoutCompat) bindings[1]).setTag(null);
        this.firstStep = (TextInfoBinding) bindings[2];
        TextInfoBinding step = this.firstStep;
        // Each slot is checked for null before it is registered as a contained binding of this
        // parent.
        if (step != null) {
            setContainedBinding(step);
        }
        this.secondStep = (TextInfoBinding) bindings[3];
        TextInfoBinding step2 = this.secondStep;
        if (step2 != null) {
            setContainedBinding(step2);
        }
        this.thirdStep = (TextInfoBinding) bindings[4];
        TextInfoBinding step3 = this.thirdStep;
        if (step3 != null) {
            setContainedBinding(step3);
        }
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Each child gets the same owner, so its observed data follows the parent's lifecycle.
        this.firstStep.setLifecycleOwner(lifecycleOwner);
        this.secondStep.setLifecycleOwner(lifecycleOwner);
        this.thirdStep.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Every variable id is reported as handled; this layout takes no variables.
        return true;
    }
}
