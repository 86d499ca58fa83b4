/*
 * Binds one Boolean, mVisible, to the visibility of the banner's root ConstraintLayout through
 * ViewBindingAdapters.setVisible. invalidateAll sets bit 2, and refresh clears the value and sets
 * bit 1. executeBindings applies the value when either bit is set and clears all flags.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import adapters.ViewBindingAdapters;
import io.ixteto.th.R;

public final class ImportantBannerBinding extends AlertLinkBinding {
    // The bound variables that the setters and executeBindings use under these names.
    public Boolean mVisible;

    public static final SparseIntArray sViewsWithIds;

    public long mDirtyFlags;

    public ImportantBannerBinding(View v) {
        // mapBindings fills 4 slots: slot 0 is the root and slots 1 to 3 are the ids listed in
        // sViewsWithIds.
        this(v, ViewDataBinding.mapBindings(null, v, 4, null, sViewsWithIds));
    }

    private ImportantBannerBinding(View v, Object[] objArr) {
        super(null, v, (ConstraintLayout) objArr[0]);
        mDirtyFlags = -1;

        // Type checks of the child views that have no binding expressions
        final AppCompatImageView forwardIcon = (AppCompatImageView) objArr[3];
        final AppCompatTextView bannerText = (AppCompatTextView) objArr[2];
        final AppCompatTextView importantText = (AppCompatTextView) objArr[1];

        bannerLayout.setTag(null);
        v.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The variable is read after the flags are taken, so the value applied is the one current
        // at this pass.
        Boolean visible = mVisible;
        // Mask 3 covers bits 1 and 2. For example, after invalidateAll the flags are 2, and 2 & 3
        // is 2, so the visibility is applied.
        if ((dirtyFlags & 3) != 0) {
            ViewBindingAdapters.setVisible(
                    this.bannerLayout,
                    visible);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Assigns 2, which drops any bit 1 still pending.
            mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object obj, int index) {
        // There are no observed fields, so no field change triggers a rebind.
        return false;
    }

    @Override
    public final void refresh() {
        // Resets the variable to null and marks it changed, so the next pass hands null to
        // setVisible.
        mVisible = null;
        synchronized (this) {
            mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(148);
        requestRebind();
    }

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tvImportant, 1);
        sViewsWithIds.put(R.id.tvBanner, 2);
        sViewsWithIds.put(R.id.ivForward, 3);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }
}
