/*
 * Adjusts a profile list's header area to the item count: with zero items both header texts are
 * hidden and the divider gets the larger dimension. invalidateAll sets bit 0x2 and schedules a
 * rebind. executeBindings reads bits 0x1 and 0x2 through mask 3, reads the count and hands the
 * chosen visibility and dimension to the views. The constructor takes the recycler view, three
 * texts, an empty-state text and the divider out of the eight-slot mapping array.
 */
package app.binding;

import android.content.res.Resources;
import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import io.ixteto.th.R;

import util.ImageBindingAdapters;

public final class ProfileListBinding extends ProfileListBindingBase {
    // The base's views under the names this binding reads them by.
    public final AppCompatTextView headerText;
    public final AppCompatTextView subHeaderText;
    public final View divider;
    // The bound variables that the setters and executeBindings use under these names.
    public Integer itemCount;

    /**
     * Gives the untagged views slots 4 to 7 of the eight-slot array; the lower slots are filled
     * from binding tags.
     */
    public static final SparseIntArray viewIdIndexes = new SparseIntArray();
    public long dirtyFlags = -1L;

    static {
        viewIdIndexes.put(R.id.tvTitle, 4);
        viewIdIndexes.put(R.id.textViewCount, 5);
        viewIdIndexes.put(R.id.rvProfile, 6);
        viewIdIndexes.put(R.id.tvEmpty, 7);
    }

    public ProfileListBinding(View root) {
        this(root, ViewDataBinding.mapBindings(null, root, 8, null, viewIdIndexes));
    }

    private ProfileListBinding(View root, Object[] bindings) {
        super(null, root
            , (RecyclerView) bindings[6]
            , (AppCompatTextView) bindings[2]
            , (AppCompatTextView) bindings[1]
            , (AppCompatTextView) bindings[5]
            , (AppCompatTextView) bindings[7]
            , (View) bindings[3]
            );
        this.headerText = subtitleView;
        this.subHeaderText = titleView;
        this.divider = separatorView;
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.headerText.setTag(null);
        this.subHeaderText.setTag(null);
        this.divider.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        final Integer profileListVmValue = this.itemCount;
        long itemCountDirty = dirtyFlags & 3L;
        int headerVisibility = 0;
        float dividerDimension;
        if (itemCountDirty != 0L) {
            // safeUnbox makes a null count 0, so null is treated as an empty list.
            boolean profileListVmBoolean = ViewDataBinding.safeUnbox(profileListVmValue) == 0;
            if (itemCountDirty != 0L) {
                if (profileListVmBoolean) {
                    dirtyFlags |= 0x28L;
                } else {
                    dirtyFlags |= 0x14L;
                }
            }
            if (profileListVmBoolean) {
                // 8 is View.GONE; otherwise the default 0, View.VISIBLE, is kept.
                headerVisibility = 8;
            }
            Resources resources;
            int dimenId;
            // An empty list uses dp16 and any other count uses dp8, so itemCount 3 gives visible
            // headers and the dp8 value.
            if (profileListVmBoolean) {
                resources = divider.getResources();
                dimenId = R.dimen.dp16;
            } else {
                resources = divider.getResources();
                dimenId = R.dimen.dp8;
            }
            dividerDimension = resources.getDimension(dimenId);
        } else {
            // This value is a placeholder; applyDimension only runs under the same mask 3 that
            // skipped this branch.
            dividerDimension = 0.0F;
        }
        if ((dirtyFlags & 3L) != 0L) {
            this.headerText.setVisibility(headerVisibility);
            this.subHeaderText.setVisibility(headerVisibility);
            // getDimension returns pixels, and that pixel value is what the adapter receives.
            ImageBindingAdapters.applyDimension(this.divider, dividerDimension);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // 0x2 lies inside mask 3, so the first pass after construction applies the count-based
            // state, with a null count taken as zero.
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }
}
