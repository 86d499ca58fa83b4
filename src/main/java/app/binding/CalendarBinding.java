/*
 * Binds a calendar screen layout to a title string and to a RecyclerView adapter held by the base
 * class. The constructor maps the view tree into a five-slot array, hands the title text and the
 * list to the base, tags the root with this binding and forces a first full rebind. setTitle
 * records its change as a bit in mDirtyFlags and requests a rebind. executeBindings later
 * snapshots and clears those bits and pushes only the changed values into the views; bit 1 is the
 * title and bit 4 a full rebind.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.RecyclerView.Adapter;

import io.ixteto.th.BR;
import io.ixteto.th.R;
import androidx.databinding.adapters.TextViewBindingAdapter;

public final class CalendarBinding extends BaseTitleBinding {
    // The bound variables that the setters and executeBindings use under these names.
    public String mTitle;
    /**
     * View ids found by id rather than by binding tag, each with its slot in the mapped array;
     * slots 3 and 4 are filled, but the constructor reads only slots 0 to 2.
     */
    public static final SparseIntArray sIdViews = new SparseIntArray();

    /**
     * Starts with every bit set, but the constructor's invalidateAll replaces it with 4 before any
     * pass runs.
     */
    public long mDirtyFlags = -1L;

    static {
        sIdViews.put(R.id.calendar_header, 3);
        sIdViews.put(R.id.calendar_layout, 4);
    }

    public CalendarBinding(View rootView) {
        this(rootView, ViewDataBinding.mapBindings(null, rootView, 5, null, sIdViews));
    }

    private CalendarBinding(View rootView, Object[] binding) {
        super(null, rootView, (TextView) binding[1], (RecyclerView) binding[2]);
        this.titleView.setTag(null);
        ((ConstraintLayout) binding[0]).setTag(null);
        this.recyclerView.setTag(null);
        rootView.setTag(R.id.dataBinding, this);
        invalidateAll();
    }
    @Override
    public final void executeBindings() {
        final long dirtyFlags;
        // The flags are snapshot and cleared under the lock, so a setter that runs during this
        // pass sets its bit again for the next pass instead of losing it.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        final String androidxDatabindingViewDataBindingSafeUnboxTitle = this.mTitle;
        final Adapter androidxDatabindingViewDataBindingSafeUnboxAdapter = this.adapter;
        // Mask 5 is the title bit 1 plus the full-rebind bit 4; after setTitle alone the flags are
        // 1, 1 & 5 = 1 and 1 & 6 = 0, so only the text is updated.
        if ((dirtyFlags & 5L) != 0) {
            TextViewBindingAdapter.setText(this.titleView, androidxDatabindingViewDataBindingSafeUnboxTitle);
        }
        // Mask 6 is bit 2 plus bit 4; in this class only invalidateAll sets a bit it covers, so
        // the adapter is applied on full rebinds.
        if ((dirtyFlags & 6L) != 0) {
            this.recyclerView.setAdapter(androidxDatabindingViewDataBindingSafeUnboxAdapter);
        }
    }
    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object,
                           int fieldId) {
        return false;
    }

    @Override
    public final void setTitle(final String title) {
        this.mTitle = title;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(259);
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only the title id is accepted; any other id returns false and leaves the state
        // unchanged, and a value that is not a String throws ClassCastException.
        if (BR.title259 == variableId) {
            setTitle((String) variable);
        } else {
            return false;
        }
        return true;
    }
}
