/*
 * Binds a media editing card whose only bound value is an adapter, which it installs on the
 * thumbnail list. The constructor maps twelve views, ten of them by id, hands them to the base,
 * clears the root and list tags and starts with a full invalidation. setLayoutManager then sets
 * bit 0x1 and requests a rebind, and executeBindings sets the list adapter whenever that bit or
 * the all bit 0x2 is pending.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.RecyclerView.Adapter;

import com.google.android.exoplayer2.ui.StyledPlayerView;
import com.google.android.material.card.MaterialCardView;

import io.ixteto.lib.element.PhotoEditorView;
import io.ixteto.th.BR;
import io.ixteto.th.R;

public final class EditElementBinding
        extends MediaCardBinding {
    // The base's views under the names this binding reads them by.
    public final RecyclerView mThumbnailList;
    public final ConstraintLayout rootLayout;
    // The bound variables that the setters and executeBindings use under these names.
    public Adapter mLayoutManager;

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Bit 0x1 is the adapter and 0x2 stands for everything; the constructor's invalidateAll
     * replaces the all-ones start value.
     */
    public long mDirtyFlags = -1L;

    static {
        sViewsWithIds.put(R.id.tvCancel, 2);
        sViewsWithIds.put(R.id.tvDone, 3);
        sViewsWithIds.put(R.id.ivAddText, 4);
        sViewsWithIds.put(R.id.mainPlayerView, 5);
        sViewsWithIds.put(R.id.elementEditorView, 6);
        sViewsWithIds.put(R.id.ivPlay, 7);
        sViewsWithIds.put(R.id.deleteView, 8);
        sViewsWithIds.put(R.id.outline, 9);
        sViewsWithIds.put(R.id.cardThumbnail, 10);
        sViewsWithIds.put(R.id.thumbnailPlayerView, 11);
    }

    public EditElementBinding(final View view) {
        this(view, ViewDataBinding.mapBindings(null, view, 12, null, sViewsWithIds));
    }

    private EditElementBinding(final View view, final Object[] bindings) {
        super(null, view, (MaterialCardView) bindings[10], (FrameLayout) bindings[8],
                (PhotoEditorView) bindings[6], (AppCompatImageView) bindings[4], (AppCompatImageView) bindings[7],
                (StyledPlayerView) bindings[5], (RecyclerView) bindings[1], (StyledPlayerView) bindings[11],
                (AppCompatTextView) bindings[2], (AppCompatTextView) bindings[3], (ConstraintLayout) bindings[0]);
        this.mThumbnailList = recyclerView;
        this.rootLayout = contentLayout;
        // Clears the tags that mapBindings used to find these views.
        this.mThumbnailList.setTag((Object) null);
        this.rootLayout.setTag((Object) null);
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void setLayoutManager(final Adapter layoutManager) {
        this.mLayoutManager = layoutManager;
        synchronized (this) {
            this.mDirtyFlags |= 0x1L;
        }
        this.notifyPropertyChanged(1);
        this.requestRebind();
    }

    @Override
    public final void executeBindings() {
        long mDirtyFlags;
        synchronized (this) {
            // Copies and clears the flags under the lock, so a setter called during binding leaves
            // its bit for the next pass instead of losing it.
            mDirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        Adapter layoutManager = this.mLayoutManager;
        // After the constructor's invalidateAll the flags are 0x2, and 0x2 & 0x3 is nonzero, so
        // the adapter is set even if none was supplied yet; in that case null is passed.
        if ((mDirtyFlags & 0x3L) != 0x0L) {
            this.mThumbnailList.setAdapter(layoutManager);
        }
    }

    @Override
    public final boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Accepts only BR.adapter; any other id returns false, so the caller knows the variable
        // does not belong here.
        if (BR.adapter == variableId) {
            setLayoutManager((Adapter) variable);
        } else {
            return false;
        }
        return true;
    }
}
