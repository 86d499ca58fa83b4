/*
 * Binding for a layout with a LinearLayout root and no variables. It tags the root so the binding
 * can be found from the view, and its rebind cycle only raises and clears one dirty bit.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import io.ixteto.th.R;

public final class EmptyLayoutBinding extends EmptyBaseBinding{
    
    public long mDirtyFlags = -1L;

    public EmptyLayoutBinding(View root) {
        // Maps a single binding slot, the root, with no includes and no id table.
        this(root, ViewDataBinding.mapBindings(null, root, 1, null, null));
    }

    private EmptyLayoutBinding(View root, Object[] vars) {
        super(0, root, null);
        ((LinearLayout)vars[0]).setTag(null);
        // Stores this binding on the root under the dataBinding tag id so it can be looked up from
        // the view later.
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
