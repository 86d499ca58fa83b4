/*
 * Binds a panel with two image buttons and three lists. Each setter stores an adapter, sets its
 * dirty bit and requests a rebind. executeBindings takes and clears the bits under the lock,
 * derives each button's enabled state and alpha from a Boolean, and hands each list its adapter
 * only when that list's bit or the full-rebind bit 32 is set. The bits are 1 for showLoading, 2
 * for chipAdapter, 4 for showEmpty, 8 for tabAdapter and 16 for listAdapter.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.RecyclerView.Adapter;

import adapters.ViewBindingAdapters;
import editor.effect.list.FrameEffectAdapter;
import editor.effect.list.TimelineEffectAdapter;
import io.ixteto.th.BR;
import io.ixteto.th.R;

public final class FeedPanelBinding extends ListScreenBinding2 {
    public static final SparseIntArray viewIdMap;
    // Each bit marks a bound value that changed since the last rebind.
    public long dirtyFlags = -1L;

    static {
        // Views that have an id but no binding expression are found by id and put in these slots:
        // tvTitle in 6 and indicator in 7.
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.tvTitle, 6);
        viewIdMap.put(R.id.indicator, 7);
    }

    public FeedPanelBinding(View root) {
        // There are eight slots in all, and slot 0 is the root ConstraintLayout.
        this(root, mapBindings(null, root, 8, null, viewIdMap));
    }

    private FeedPanelBinding(View root, Object[] bindings) {
        super(null, root,
                (AppCompatImageButton) bindings[2],
                (AppCompatImageButton) bindings[1],
                (View) bindings[7],
                (RecyclerView) bindings[5],
                (RecyclerView) bindings[3],
                (RecyclerView) bindings[4],
                (ConstraintLayout) bindings[0]);

        backButton.setTag(null);
        closeButton.setTag(null);
        topList.setTag(null);
        middleList.setTag(null);
        bottomList.setTag(null);
        rootLayout.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 32L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int fieldIndex, Object value, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        long flags;
        synchronized (this) {
            flags = dirtyFlags;
            dirtyFlags = 0L;
        }

        Boolean showLoading = this.showLoading;
        Adapter chipAdapter = this.chipAdapter;
        Boolean showEmpty = this.showEmpty;
        Adapter tabAdapter = this.tabAdapter;
        Adapter listAdapter = this.listAdapter;

        boolean flagLoading = false;
        float alphaLoadingTrue = 0;
        if ((flags & 33L) != 0L) {
            // safeUnbox turns null into false. After the constructor's full rebind with no value
            // set, the back button is therefore disabled at alpha 0.5, while a true value makes it
            // enabled at 1.0.
            flagLoading = safeUnbox(showLoading);
            alphaLoadingTrue = flagLoading ? 1.0f : 0.5f;
            // Records the branch taken only in the local copy, 128 for true and 64 for false;
            // dirtyFlags is not touched.
            flags |= flagLoading ? 128L : 64L;
        }

        boolean flagEmpty = false;
        float alphaEmptyTrue = 0;
        if ((flags & 36L) != 0L) {
            flagEmpty = safeUnbox(showEmpty);
            alphaEmptyTrue = flagEmpty ? 1.0f : 0.5f;
            flags |= flagEmpty ? 512L : 256L;
        }

        // Each mask pairs an adapter bit with 32: 40 covers tabAdapter (8), 48 covers listAdapter
        // (16) and 34 covers chipAdapter (2). For example, after bindProfile alone the flags are
        // 8, so only middleList gets a new adapter.
        boolean bItem = (flags & 40L) != 0L;
        boolean bItem2 = (flags & 48L) != 0L;
        boolean bItem3 = (flags & 34L) != 0L;

        if ((flags & 33L) != 0L) {
            ViewBindingAdapters.bindEnabled(backButton, flagLoading);
            // The setAlpha call is guarded to API 11 and up.
            if (ViewDataBinding.getBuildSdkInt() >= 11) backButton.setAlpha(alphaLoadingTrue);
        }
        if ((flags & 36L) != 0L) {
            ViewBindingAdapters.bindEnabled(closeButton, flagEmpty);
            if (ViewDataBinding.getBuildSdkInt() >= 11) closeButton.setAlpha(alphaEmptyTrue);
        }
        if (bItem2) topList.setAdapter(listAdapter);
        if (bItem) middleList.setAdapter(tabAdapter);
        if (bItem3) bottomList.setAdapter(chipAdapter);
    }

    @Override
    public void bindProfile(FrameEffectAdapter listAdapter) {
        this.tabAdapter = listAdapter;
        synchronized (this) {
            dirtyFlags |= 8L;
        }
        notifyPropertyChanged(70);
        requestRebind();
    }

    @Override
    public void bindSettings(TimelineEffectAdapter colorAdapter) {
        this.chipAdapter = colorAdapter;
        synchronized (this) {
            dirtyFlags |= 2L;
        }
        notifyPropertyChanged(256);
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (BR.profile == variableId) {
            bindProfile((FrameEffectAdapter) variable);
        } else if (BR.settings == variableId) {
            bindSettings((TimelineEffectAdapter) variable);
        } else {
            return false;
        }
        return true;
    }
}
