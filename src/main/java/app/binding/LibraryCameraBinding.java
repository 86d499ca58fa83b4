/*
 * Drives the visibility of one text view from the Boolean given to setShowDelete. The override
 * stores the value as modeSelected, sets bit 1, requests a rebind and then passes the value on to
 * the base setter. executeBindings then applies the value to modeText. invalidateAll uses bit 2,
 * which the same mask also matches, so a full rebind reapplies the visibility.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.ViewDataBinding;

import adapters.ViewBindingAdapters;
import io.ixteto.th.R;

public final class LibraryCameraBinding extends LibraryCameraBaseBinding {
    // The base's views under the names this binding reads them by.
    public final AppCompatTextView modeText;
    // The bound variables that the setters and executeBindings use under these names.
    public Boolean modeSelected;

    /**
     * Ids for slots 2 to 4. Slot 0 is the root LinearLayoutCompat and slot 1 a view found by its
     * tag.
     */
    public static final SparseIntArray idToIndex = new SparseIntArray();
    static {
        idToIndex.put(R.id.indicator, 2);
        idToIndex.put(R.id.tvLibrary, 3);
        idToIndex.put(R.id.tvCamera, 4);
    }

    public long dirtyFlags;

    public LibraryCameraBinding(View root) {
        this(root, ViewDataBinding.mapBindings(null, root, 5, null, idToIndex));
    }

    private LibraryCameraBinding(View root, Object[] views) {
        // Passes slot 4 (tvCamera), slot 1 and slot 3 (tvLibrary) in the base's order; slot 2
        // (indicator) is looked up but not passed on.
        super(null, root, (AppCompatTextView) views[4], (AppCompatTextView) views[1],
                (AppCompatTextView) views[3]);
        this.modeText = subtitleView;
        dirtyFlags = -1;
        View untaggedTemp1 = (LinearLayoutCompat) views[0];
        untaggedTemp1.setTag(null);
        this.modeText.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
        return;
    }

    @Override
    public final void executeBindings() {
        long flags;
        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        Boolean value = this.modeSelected;
        // Mask 3 covers bit 1 (setShowDelete) and bit 2 (invalidateAll). For example, flags 2
        // after construction still applies whatever modeSelected holds.
        boolean enableRef = (flags & 3L) != 0L;
        if (enableRef) {
            ViewBindingAdapters.setVisible(this.modeText, value);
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
            this.dirtyFlags = 2;
        }
        requestRebind();
        return;
    }

    @Override
    public void setShowDelete(Boolean showDelete) {
        this.modeSelected = showDelete;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        requestRebind();
        // The base setter runs last, after this class has recorded its own copy and marked itself
        // dirty.
        super.setShowDelete(showDelete);
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object unrefDbg, int otherObj) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Accepts every id but stores nothing; the value arrives only through setShowDelete.
        return true;
    }
}
