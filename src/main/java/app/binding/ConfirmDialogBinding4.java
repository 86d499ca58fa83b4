/*
 * Concrete binding for a confirm dialog layout that binds no variables. The constructor maps the
 * view tree into eight slots, passes the two buttons to the base, registers itself on the root and
 * marks everything dirty. executeBindings only clears the dirty flag, so a rebind changes no view.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import io.ixteto.th.R;
import io.ixteto.util.widget.LoadingButton;
import io.ixteto.util.widget.WebpAnimationView;
import androidx.databinding.ViewDataBinding;

public final class ConfirmDialogBinding4 extends ConfirmDialogBindingBase2 {

    /**
     * This maps each view id to its slot in the array that mapBindings fills. Slot 0 is taken by
     * the root ConstraintLayout, so the ids start at 1.
     */
    public static final SparseIntArray viewIdIndex;

    /**
     * A value of -1 sets every bit until the constructor's invalidateAll replaces it with 1.
     */
    public long dirtyFlags = -1L;

    static {
        viewIdIndex = new SparseIntArray();
        viewIdIndex.put(R.id.iconCreator, 1);
        viewIdIndex.put(R.id.iconBackground, 2);
        viewIdIndex.put(R.id.textTitle, 3);
        viewIdIndex.put(R.id.textDescription1, 4);
        viewIdIndex.put(R.id.textDescription2, 5);
        viewIdIndex.put(R.id.buttonApply, 6);
        viewIdIndex.put(R.id.buttonCancel, 7);
    }

    public ConfirmDialogBinding4(View root) {
        // The 8 is the array size: the root at index 0 plus the seven views in viewIdIndex.
        this(root, ViewDataBinding.mapBindings(null, root, 8, null, viewIdIndex));
    }

    private ConfirmDialogBinding4(View root, Object[] bindings) {
        // Slot 6 (buttonApply) must be a LoadingButton and slot 7 (buttonCancel) a text view. Any
        // other view type in the layout throws ClassCastException here.
        super(null, root, (LoadingButton) bindings[6], (AppCompatTextView) bindings[7]);
        // views not kept by the binding; cast only to check their types
        AppCompatImageView iconBackground = (AppCompatImageView) bindings[2];
        WebpAnimationView iconCreator = (WebpAnimationView) bindings[1];
        AppCompatTextView textDescription1 = (AppCompatTextView) bindings[4];
        AppCompatTextView textDescription2 = (AppCompatTextView) bindings[5];
        AppCompatTextView textTitle = (AppCompatTextView) bindings[3];
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Storing the binding under R.id.dataBinding lets DataBindingUtil find it again from the
        // root view.
        root.setTag(R.id.dataBinding, this);
        // This sets the single dirty bit, so the first frame runs executeBindings once and
        // hasPendingBindings reports true until then.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags == 0)
                return false;
        }
        return true;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object obj, int branch) {
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returning true accepts every variable id, although none is stored.
        return true;
    }
}
