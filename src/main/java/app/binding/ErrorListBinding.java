/*
 * Binds an error screen whose list takes its adapter from the one bound variable. The constructor
 * maps three views, with the error text found by id, clears the tags on the root and list and
 * forces a full first bind. setListAdapter stores the adapter, sets bit 0x1 and requests a rebind,
 * and executeBindings hands the stored adapter to the list when bit 0x1 or the all bit 0x2 is set.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.RecyclerView.Adapter;

import io.ixteto.th.BR;
import io.ixteto.th.R;

public final class ErrorListBinding
        extends FragmentStickerBinding {

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    /**
     * Bit 0x1 is the adapter, 0x2 everything.
     */
    public long mDirtyFlags = -1L;

    static {
        sViewsWithIds.put(R.id.textError, 2);
    }

    public ErrorListBinding(final View view) {
        this(view, ViewDataBinding.mapBindings(null, view, 3, null, sViewsWithIds));
    }

    private ErrorListBinding(final View view, final Object[] bindings) {
        super(null, view, (RecyclerView) bindings[1], (AppCompatTextView) bindings[2]);
        ((FrameLayout) bindings[0]).setTag(null);
        this.errorList.setTag(null);
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        final Adapter listAdapter = this.mListAdapter;
        // The mask 0x3 covers both bits, so the first pass after invalidateAll sets the adapter
        // too, passing null if setListAdapter has not run.
        if ((dirtyFlags & 0x3L) != 0x0L) {
            this.errorList.setAdapter(listAdapter);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (BR.adapter == variableId) {
            setListAdapter((Adapter) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override
    public void setListAdapter(Adapter listAdapter) {
        this.mListAdapter = listAdapter;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // Property observers hear of the change at once, while the view itself updates on the
        // later rebind.
        notifyPropertyChanged(BR.adapter);
        requestRebind();
    }
}
