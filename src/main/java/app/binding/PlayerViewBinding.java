/*
 * Binds a search screen built on a MotionLayout that holds two RecyclerViews. setState, or
 * setVariable with BR.state, stores a search adapter and marks bit 0x1, while invalidateAll marks
 * bit 0x4. executeBindings takes and clears the bits under the lock. It then gives the result list
 * the stored search adapter and the recent list the base's adapter field, each only when one of
 * its own bits is set.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.exoplayer2.ui.StyledPlayerView;

import io.ixteto.th.BR;
import io.ixteto.th.R;
import io.ixteto.util.customview.searchbox.SearchBoxView;
import app.events2.SearchAdapter;

public final class PlayerViewBinding extends SearchScreenBinding {

    /**
     * Slots 3 to 8 come from these view ids. Slots 0 to 2 are the root and the two lists, found by
     * their layout tags, so nine slots are requested.
     */
    public static final SparseIntArray viewIdMap;

    public long dirtyFlags = -1L;

    static {
        viewIdMap = new SparseIntArray();
        viewIdMap.put(io.ixteto.th.R.id.btnBack, 3);
        viewIdMap.put(io.ixteto.th.R.id.tvTitle, 4);
        viewIdMap.put(io.ixteto.th.R.id.tvDone, 5);
        viewIdMap.put(io.ixteto.th.R.id.line, 6);
        viewIdMap.put(io.ixteto.th.R.id.playerView, 7);
        viewIdMap.put(io.ixteto.th.R.id.searchBox, 8);
    }

    public PlayerViewBinding(View root) {
        this(root, ViewDataBinding.mapBindings(null, root, 9, null, viewIdMap));
    }

    // Takes the views mapped once from the layout.
    private PlayerViewBinding(View root, Object[] views) {
        super(null, root, (AppCompatImageButton) views[3], (MotionLayout) views[0], (StyledPlayerView) views[7], (RecyclerView) views[1], (RecyclerView) views[2], (SearchBoxView) views[8], (TextView) views[5]);
        this.motionLayout.setTag(null);
        this.resultList.setTag(null);
        this.recentList.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void setState(SearchAdapter state) {
        this.adapterSecond = state;
        synchronized (this) {
            this.dirtyFlags |= 0x1L;
        }
        // Observers of property id 218 are notified once the value is stored, then a rebind is
        // scheduled to apply it.
        notifyPropertyChanged(218);
        super.requestRebind();
    }

    @Override
    public final void executeBindings() {
        long jDirtyFlags;
        synchronized (this) {
            jDirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        androidx.recyclerview.widget.RecyclerView.Adapter searchAdapterSecond = this.adapterSecond;
        androidx.recyclerview.widget.RecyclerView.Adapter adapterOfRecentList = this.adapter;
        // Mask 5 is bit 0x1 (setState) or 0x4 (full invalidation); mask 6 is 0x2 or 0x4. After
        // only setState the flags are 0x1: 0x1 & 5 = 1, so the result list is updated, and 0x1 & 6
        // = 0, so the recent list is left as it is.
        long j = jDirtyFlags & 6L;
        if ((jDirtyFlags & 5L) != 0) {
            this.resultList.setAdapter(searchAdapterSecond);
        }
        if (j != 0) {
            this.recentList.setAdapter(adapterOfRecentList);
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
            this.dirtyFlags = 0x4L;
        }
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object obj, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only BR.state is handled, and its value must be a SearchAdapter or the cast throws; any
        // other id returns false.
        if (BR.state == variableId) {
            setState((SearchAdapter) variable);
        } else {
            return false;
        }
        return true;
    }
}
