/*
 * Binding for an indicator layout with a LinearLayoutCompat root and no variables. It passes two
 * text views to the base, and its rebind cycle only sets and clears one dirty bit.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.ViewDataBinding;

import io.ixteto.th.R;

public final class IndicatorBinding extends IndicatorBaseBinding{
    
    public long mDirtyFlags = -1L;
    
    /**
     * Gives untagged views fixed slots in the array mapBindings returns: viewIndicator at 1,
     * tvConnect at 2 and tvGuide at 3, while slot 0 is the root.
     */
    public static final SparseIntArray VIEW_IDS = new SparseIntArray();
    static {
        VIEW_IDS.put(R.id.viewIndicator, 1);
        VIEW_IDS.put(R.id.tvConnect, 2);
        VIEW_IDS.put(R.id.tvGuide, 3);
    }
    
    public IndicatorBinding(View root) {
        this(root, ViewDataBinding.mapBindings(null, root, 4, null, VIEW_IDS));
    }

    private IndicatorBinding(View root, Object[] vars) {
        // Only slots 2 and 3 go to the base; the view in slot 1 is found but no field keeps it.
        super(null, root, (AppCompatTextView)vars[2], 
                          (AppCompatTextView)vars[3]);
        ((LinearLayoutCompat)vars[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }
    
    @Override
    public final void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        } 
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return (mDirtyFlags != 0);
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
