/*
 * Binds a history row: executeBindings writes the base's subtitle into nameView when bit 1 or the
 * full-rebind bit 2 is dirty. mapBindings fills four slots, finding the two image views by id
 * through imageIdMap and the other two by tag.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import io.ixteto.th.R;
import androidx.databinding.adapters.TextViewBindingAdapter;

public final class HistoryItemBinding extends UserItemBaseBinding {

    /**
     * Maps a view id to its slot in the mapBindings array; the static block fills it before any
     * constructor reads it.
     */
    public static final SparseIntArray imageIdMap = new SparseIntArray();
    public long dirtyFlags = -1L;

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        String subtitle = this.subtitle;
        // Mask 3 covers bit 1 and bit 2; after invalidateAll sets 2, a null subtitle is still
        // passed to the adapter.
        if ((dirtyFlags & 3L) != 0) {
            TextViewBindingAdapter.setText(this.nameView, subtitle);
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
            dirtyFlags = 2;
        }

        this.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    public HistoryItemBinding(View view) {
        this(view, ViewDataBinding.mapBindings(null, view, 4, null, imageIdMap));
    }

    private HistoryItemBinding(View view, Object[] bindings) {
        // Slots 3 and 2 are the delete and history images from imageIdMap, slot 1 a text view;
        // only the root's and nameView's tags are cleared.
        super(null, view, (AppCompatImageView) bindings[3], (AppCompatImageView) bindings[2], (AppCompatTextView) bindings[1]);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.nameView.setTag(null);
        view.setTag(R.id.dataBinding, this);
        this.invalidateAll();
    }

    static {
        imageIdMap.put(R.id.imgHistory, 2);
        imageIdMap.put(R.id.imgDelete, 3);
    }

    /**
     * Accepts every id without storing the value.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }
}
