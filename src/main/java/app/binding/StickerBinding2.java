/*
 * Binding for a sticker cell with no bound values: invalidateAll sets one bit and asks for a
 * rebind, executeBindings only clears it, and setVariable accepts every id. mapBindings fills two
 * slots, the root layout by tag and the sticker image by id through stickerIdMap.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import io.ixteto.th.R;
import io.ixteto.ui.customview.CustomShapeableImageView;

public final class StickerBinding2 extends ImageBaseBinding {

    /**
     * Maps the sticker image's id to slot 1; the static block fills it before any constructor
     * runs.
     */
    public static final SparseIntArray stickerIdMap = new SparseIntArray();
    public long dirtyFlags = -1L;

    @Override
    public final void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags == 0L) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1;
        }

        this.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    public StickerBinding2(View view) {
        this(view, ViewDataBinding.mapBindings(null, view, 2, null, stickerIdMap));
    }

    private StickerBinding2(View view, Object[] bindings) {
        // Only the root layout's tag is cleared, since the image was found by id rather than by
        // tag.
        super(null, view, (CustomShapeableImageView) bindings[1], (ConstraintLayout) bindings[0]);
        this.rootLayout.setTag(null);
        view.setTag(R.id.dataBinding, this);
        this.invalidateAll();
    }

    static {
        stickerIdMap.put(R.id.ivSticker, 1);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }
}
