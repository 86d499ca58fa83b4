/*
 * Binding for a layout of a star image, a message and a navigation button under a ConstraintLayout
 * root. It has no variables and hands only the button to the base, and its rebind cycle only sets
 * and clears one dirty bit.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import io.ixteto.th.R;

public final class StarNavigationBinding extends ButtonBaseBinding{
    
    public long mDirtyFlags = -1L;
    
    /**
     * ivStar, tvMsg and btnNavigation get slots 1 to 3 in the array that mapBindings returns; slot
     * 0 is the root.
     */
    public static final SparseIntArray VIEW_IDS = new SparseIntArray();
    static {
        VIEW_IDS.put(R.id.ivStar, 1);
        VIEW_IDS.put(R.id.tvMsg, 2);
        VIEW_IDS.put(R.id.btnNavigation, 3);
    }
    
    public StarNavigationBinding(View root) {
        this(root, ViewDataBinding.mapBindings(null, root, 4, null, VIEW_IDS));
    }

    private StarNavigationBinding(View root, Object[] vars) {
        // Of the three views with ids, only slot 3, the button, is kept; the star and message
        // views are located but held by no field.
        super( null, root, (AppCompatButton) vars[3]);
        ((ConstraintLayout)vars[0]).setTag(null);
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
