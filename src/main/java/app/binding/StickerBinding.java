/*
 * Wraps a sticker layout whose ConstraintLayout root is passed to the base and whose image view is
 * found by id but stored nowhere. With no variables, executeBindings only clears the dirty bit
 * that invalidateAll set.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import io.ixteto.th.R;
import androidx.databinding.ViewDataBinding;

public final class StickerBinding extends BaseLayoutBinding {

    /**
     * ivSticker takes slot 1 of the two-slot array that mapBindings fills; slot 0 is the root
     * itself.
     */
    public static final SparseIntArray includedViewIds = new SparseIntArray();
    public long dirtyFlags = -1;

    public StickerBinding(View view) {
        this(view, ViewDataBinding.mapBindings(null, view, 2, null, includedViewIds));
    }

    private StickerBinding(View view, Object[] objArr) {
        super(null, view, (ConstraintLayout) objArr[0]);
        AppCompatImageView appCompatImageView = (AppCompatImageView) objArr[1];
        this.root.setTag(null);
        view.setTag(R.id.dataBinding, this);
        // Sets bit 1, so hasPendingBindings reports true until the first executeBindings clears
        // it.
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int i, Object obj, int i2) {
        return false;
    }

    static {
        includedViewIds.put(R.id.ivSticker, 1);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // All ids are reported as handled, though nothing is kept.
        return true;
    }
}
