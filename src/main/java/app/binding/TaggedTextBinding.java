/*
 * Binds a FrameLayout holding one tagged text view, with no variables. The constructor gives the
 * text view to the base, clears the root's binding tag and stores the binding on the root.
 * invalidateAll sets bit 1, executeBindings only clears it, and setVariable accepts every id.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import io.ixteto.th.R;

public final class TaggedTextBinding extends TaggedTextBaseBinding {

    public static final SparseIntArray idToIndex = new SparseIntArray();
    static {
        // Only the text view is found by id, in slot 1; slot 0 is the root, found by its tag.
        idToIndex.put(R.id.tvTagged, 1);
    }

    public long dirtyFlags;

    public TaggedTextBinding(View root) {
        this(root, ViewDataBinding.mapBindings(null, root, 2, null, idToIndex));
    }

    private TaggedTextBinding(View root, Object[] views) {
        super(null, root, (AppCompatTextView) views[1]);
        dirtyFlags = -1;
        View untaggedTemp0 = (FrameLayout) views[0];
        untaggedTemp0.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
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
