/*
 * Binds a sound row. mapBindings fills a nine-slot array from root: the two tagged views in slots
 * 0 and 1 go to the base class, and the id-mapped views fill slots 2 to 8. There are no variables,
 * so the only binding step, taken after a full invalidate, passes false to setViewFlag for the
 * image button.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.databinding.ViewDataBinding;

import com.facebook.shimmer.ShimmerFrameLayout;

import io.ixteto.th.R;

import adapters.ViewBindingAdapters;

public final class SoundSelectBinding extends ShimmerBaseBinding {

    // Maps view ids to their slot in the array of bound views.
    public static final SparseIntArray viewIndexMap = new SparseIntArray();
    public long mDirtyFlags = -1L;

    static {
        // Indexes start at 2 because slots 0 and 1 are taken by the tagged views.
        viewIndexMap.put(R.id.imgSound, 2);
        viewIndexMap.put(R.id.tvTitle, 3);
        viewIndexMap.put(R.id.tvArtist, 4);
        viewIndexMap.put(R.id.tvUseCount, 5);
        viewIndexMap.put(R.id.tvCurrentTime, 6);
        viewIndexMap.put(R.id.slider, 7);
        viewIndexMap.put(R.id.btnUse, 8);
    }

    public SoundSelectBinding(View root) {
        this(root, ViewDataBinding.mapBindings(null, root, 9, null, viewIndexMap));
    }

    private SoundSelectBinding(View root, Object[] bindings) {
        super(null, root, (AppCompatImageButton) bindings[1], (ShimmerFrameLayout) bindings[0]);
        // Clears the tags that mapBindings used to find these views.
        imageButton.setTag(null);
        shimmerLayout.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Copies and clears the flags under the lock, so an invalidate arriving during the
            // binding work sets a fresh bit for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        if ((dirtyFlags & 0x00000001L) != 0L) {
            ViewBindingAdapters.setViewFlag(imageButton, false);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags == 0L) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int i1, Object object, int i2) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }
}
