/*
 * Binds a card layout whose root and six child views are looked up once, at construction. Only the
 * learn-more button and the second title reach the base constructor. There are no bound variables,
 * so dirtyFlags follows a fixed cycle: invalidateAll sets it to 1 and requests a rebind, and
 * executeBindings clears it to 0 without writing to any view.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

import io.ixteto.th.R;

public final class CardBinding extends CardBaseBinding {

    /**
     * Maps each child's view id to its slot in the array mapBindings returns. Slot 0 holds the
     * root, so the array size of 7 is the largest slot plus one.
     */
    public static final SparseIntArray viewIdIndex = new SparseIntArray();

    static {
        viewIdIndex.put(R.id.dragIndicator, 1);
        viewIdIndex.put(R.id.ivCard, 2);
        viewIdIndex.put(R.id.tvTitle, 3);
        viewIdIndex.put(R.id.tvTitle2, 4);
        viewIdIndex.put(R.id.tvSubTitle, 5);
        viewIdIndex.put(R.id.btnLearnMore, 6);
    }

    public long dirtyFlags = -1L;

    public CardBinding(View root) {
        this(root, ViewDataBinding.mapBindings(null, root, 7, null, viewIdIndex));
    }

    private CardBinding(View root, Object[] os) {
        super(null, root, (MaterialButton) os[6], (AppCompatTextView) os[4]);
        View dragIndicator = (View) os[1];
        AppCompatImageView cardImage = (AppCompatImageView) os[2];
        AppCompatTextView subTitleView = (AppCompatTextView) os[5];
        AppCompatTextView titleView = (AppCompatTextView) os[3];
        ConstraintLayout constraintLayout = (ConstraintLayout) os[0];
        // Clearing the root's tag removes the binding marker mapBindings found it by. The next
        // line then stores this binding on the root under dataBinding.
        constraintLayout.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0L;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int index, Object boundObj, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }
}
