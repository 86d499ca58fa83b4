/*
 * Binding for a shimmer placeholder row with a ShimmerFrameLayout root and no variables. The three
 * placeholder views go to the base, and the rebind cycle only sets and clears one dirty bit.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.facebook.shimmer.ShimmerFrameLayout;

import io.ixteto.th.R;

public final class ShimmerSongBinding extends ButtonBindingBase{
    
    public long mDirtyFlags = -1L;
    
    /**
     * Slots for the untagged views are img at 1, tvTitle at 2 and tvArtist at 3; the root fills
     * slot 0.
     */
    public static final SparseIntArray VIEW_IDS = new SparseIntArray();
    static {
        VIEW_IDS.put(R.id.img, 1);
        VIEW_IDS.put(R.id.tvTitle, 2);
        VIEW_IDS.put(R.id.tvArtist, 3);
    }
    
    public ShimmerSongBinding(View root) {
        this(root, ViewDataBinding.mapBindings(null, root, 4, null, VIEW_IDS));
    }

    private ShimmerSongBinding(View root, Object[] vars) {
        // Slot 3 is passed before slot 2, so the artist view comes second and the title view third
        // in the base's constructor.
        super( null, root,  (View) vars[1], 
                            (View) vars[3], 
                            (View) vars[2]);
        ((ShimmerFrameLayout)vars[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }    
    
    @Override
    public final void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }
    
    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return (mDirtyFlags != 0L);
        }
    }     
    
    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Any nonzero value keeps hasPendingBindings true until executeBindings clears it.
            mDirtyFlags = 1;
        }
        requestRebind();
    }    

    @Override
    public final boolean onFieldChange(int localFieldId, Object obj, int fieldId) {
        switch (localFieldId) {
            default: 
                return false;
        }
    }    

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }
}
