/*
 * Binds a bottom sheet with two lists and a text view to four variables. The setters mark one bit
 * each and schedule a rebind. executeBindings snapshots and clears the bits, then sets the list
 * adapters, the text and its visibility for whichever bits are set. The constructor keeps the
 * base's views under second names, so both sets of names refer to the same views.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.RecyclerView.Adapter;

import androidx.databinding.adapters.TextViewBindingAdapter;

import app.gallery.ui.AlbumAdapter;
import app.util.ViewBindingAdapters;
import io.ixteto.th.BR;
import io.ixteto.th.R;
import io.ixteto.ui.ve.view.CoupleTopAlertView;
import io.ixteto.util.customview.constraint.FullScreenMotionBottomSheetLayout;

public final class CoupleAlertSheetBinding extends CoupleAlertBindingBase {
    // The base's views under the names this binding reads them by.
    public final FullScreenMotionBottomSheetLayout bottomSheetLayout;
    public final RecyclerView itemList;
    public final RecyclerView musicList;
    public final AppCompatTextView subtitleView;
    // The bound variables that the setters and executeBindings use under these names.
    public Boolean coupleVisible;
    public Adapter itemAdapter;
    public Adapter musicAdapter;
    public String subtitle;

    public static final SparseIntArray viewIdMap;

    /**
     * Every bit is set until the constructor's invalidateAll reduces the value to 0x10. The bits
     * are 0x1 coupleVisible, 0x2 itemAdapter, 0x4 musicAdapter, 0x8 subtitle and 0x10 full
     * refresh.
     */
    public long mDirtyFlags = -1L;

    public CoupleAlertSheetBinding(@NonNull View root) {
        // Slots 0 to 3 come from binding tags; slots 4 and 5 are found by id through viewIdMap.
        this(root, mapBindings(null, root, 6, null, viewIdMap));
    }

    private CoupleAlertSheetBinding(@NonNull View root, Object[] tmp) {
        super(null, root,
                (CoupleTopAlertView) tmp[5],
                (FullScreenMotionBottomSheetLayout) tmp[0],
                (RecyclerView) tmp[3],
                (RecyclerView) tmp[2],
                (AppCompatTextView) tmp[1]);
        // These reads must follow super(), because super() is what assigns the base fields.
        this.bottomSheetLayout = bottomSheet;
        this.itemList = bottomList;
        this.musicList = topList;
        this.subtitleView = emptyText;
        View indicator = (View) tmp[4];
        // The binding tag is cleared only on the four views found by tag; the root then holds this
        // binding under R.id.dataBinding.
        bottomSheetLayout.setTag(null);
        itemList.setTag(null);
        musicList.setTag(null);
        subtitleView.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long dirty;
        synchronized (this) {
            dirty = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Boolean coupleVisible = this.coupleVisible;
        Adapter itemAdapter = this.itemAdapter;
        // musicAdapter and subtitle have no setter in this class, and writing either field sets no
        // bit. Their values reach the views only on a pass that has bit 0x4, 0x8 or 0x10, such as
        // the pass after invalidateAll.
        Adapter musicAdapter = this.musicAdapter;
        String subtitle = this.subtitle;
        boolean visible = false;
        // A null coupleVisible unboxes to false, which is what bindVisible then receives.
        if ((dirty & 0x11L) != 0) {
            visible = ViewDataBinding.safeUnbox(coupleVisible);
        }
        if ((dirty & 0x12L) != 0) {
            // An adapter is set only when its own bit or the full-refresh bit is set, so an
            // unchanged adapter is not re-attached on other updates.
            itemList.setAdapter(itemAdapter);
        }
        if ((dirty & 0x14L) != 0) {
            musicList.setAdapter(musicAdapter);
        }
        if ((dirty & 0x11L) != 0) {
            ViewBindingAdapters.bindVisible(subtitleView, visible);
        }
        if ((dirty & 0x18L) != 0) {
            TextViewBindingAdapter.setText(subtitleView, subtitle);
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
            // 0x10 appears in every mask, so the next pass binds all four views. A null
            // coupleVisible then gives bindVisible false.
            mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, @Nullable Object bindingComponent, int fieldId) {
        return false;
    }

    @Override
    public final void setItemAdapter(@Nullable AlbumAdapter adapter) {
        // Stored as a plain Adapter; executeBindings hands it to itemList.
        itemAdapter = adapter;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(2);
        requestRebind();
    }

    @Override
    public final void setCoupleVisible(@Nullable Boolean coupleVisible) {
        this.coupleVisible = coupleVisible;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(142);
        requestRebind();
    }

    static {
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.indicator, 4);
        viewIdMap.put(R.id.coupleAlertView, 5);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only the itemAdapter and coupleVisible ids are routed; any other id returns false.
        if (BR.itemAdapter == variableId) {
            setItemAdapter((AlbumAdapter) variable);
        } else if (BR.coupleVisible == variableId) {
            setCoupleVisible((Boolean) variable);
        } else {
            return false;
        }
        return true;
    }

    // Variables that the base declares for another layout's binding and this layout binds to no
    // view: each setter only keeps its value, as generated code does for an unused variable.
    private AlbumAdapter mUiStateValue;

    @Override
    public void setUiState(AlbumAdapter uiState) {
        this.mUiStateValue = uiState;
    }

    @Override
    public void setLoading(Boolean loading) {
        this.loading = loading;
    }
}
