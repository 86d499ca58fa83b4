/*
 * Binds a layout made of a root ConstraintLayout and one background image view, with no variables.
 * Both views go to the base constructor, the root's binding tag is cleared, and the binding is
 * stored on the root under R.id.dataBinding. invalidateAll sets bit 1, executeBindings only clears
 * it, and setVariable accepts every id.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import io.ixteto.th.R;
import io.ixteto.ui.customview.CustomShapeableImageView;

public final class ViewBackgroundBinding extends BaseImageBinding {

    public static final SparseIntArray idToIndex;
    public long dirtyFlags;

    static {
        idToIndex = new SparseIntArray();
        idToIndex.put(R.id.viewBG, 1);
    }

    public ViewBackgroundBinding(View root) {
        this(root, ViewDataBinding.mapBindings(null, root, 2, null, idToIndex));
    }

    private ViewBackgroundBinding(View root, Object[] views) {
        // Slot 0, the root, is passed to the base along with the image in slot 1.
        super(null, root, (ConstraintLayout) views[0], (CustomShapeableImageView) views[1]);
        dirtyFlags = -1;
        View untaggedTemp0 = (ConstraintLayout) views[0];
        untaggedTemp0.setTag(null);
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
