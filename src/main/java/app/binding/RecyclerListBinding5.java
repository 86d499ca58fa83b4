/*
 * Binds a layout of a RecyclerView and an image view under a ConstraintLayout root. Dirty bit 1
 * covers the image view, bit 2 the adapter and bit 4 a full invalidation; since nothing in this
 * class sets bits 1 or 2, both views are updated only on the full rebind queued by invalidateAll.
 */
package app.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.RecyclerView.Adapter;

import io.ixteto.th.R;
import adapters.ViewBindingAdapters;

public final class RecyclerListBinding5 extends ImageListBinding {
    public long dirtyFlags = -1;

    public RecyclerListBinding5(View root) {
        // Three slots and no id map, so root 0, RecyclerView 1 and image 2 are all found by their
        // binding tags.
        this(root, ViewDataBinding.mapBindings(null, root, 3, null, null));
    }

    private RecyclerListBinding5(View view, Object[] objArr) {
        super(null, view, (AppCompatImageView) objArr[2], (RecyclerView) objArr[1]);
        this.imageView.setTag(null);
        ((ConstraintLayout) objArr[0]).setTag(null);
        this.recyclerView.setTag(null);
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long j2;
        synchronized (this) {
            j2 = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Reads the inherited adapter field at rebind time, so it must be assigned before the
        // rebind runs to take effect.
        Adapter adapter = this.adapter;
        long adapterDirty = j2 & 6L;
        // Mask 5 is bit 1 or the full-rebind bit 4.
        if ((5 & j2) != 0) {
            ViewBindingAdapters.setVisible(this.imageView, null);
        }
        if (adapterDirty != 0) {
            // Mask 6 matched: after invalidateAll, 4 & 6 = 4, so the current adapter, possibly
            // null, is set.
            this.recyclerView.setAdapter(adapter);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int i2, Object obj, int i3) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }
}
