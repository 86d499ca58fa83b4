/*
 * Binds a toolbar with a back icon, a back button, a divider and a title. The setters for title
 * (0x8), backVisible (0x4) and menuVisible (0x1) store the value, set the bit and request a
 * rebind, and executeBindings applies only the views whose bits are set. invalidateAll sets 0x10,
 * which is in every mask, so a full rebind applies all of them.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

import io.ixteto.th.BR;
import io.ixteto.th.R;

import adapters.ViewBindingAdapters;
import androidx.databinding.adapters.TextViewBindingAdapter;

public final class ToolbarBinding extends ToolbarBaseBinding{
    // The bound variables that the setters and executeBindings use under these names.
    public Boolean backVisible;
    public Boolean menuVisible;
    
    public long mDirtyFlags = -1L;
    
    public static final SparseIntArray VIEW_IDS = new SparseIntArray();
    static {
        // Only btn_back needs an id slot (4); the toolbar, the title, the icon and the divider
        // take tagged slots 0 to 3.
        VIEW_IDS.put(R.id.btn_back, 4);
    }
    
    public ToolbarBinding(View root) {
        this(root, ViewDataBinding.mapBindings(null, root, 5, null, VIEW_IDS));
    }

    private ToolbarBinding(View root, Object[] vars) {
        // Slot 4, the back button, gets no setTag(null) call below because it was found by id, not
        // by tag.
        super(null, root, (AppCompatImageView)vars[2], 
                          (AppCompatImageButton)vars[4], 
                          (View)vars[3], 
                          (Toolbar)vars[0], 
                          (TextView)vars[1]);
        this.backIconView.setTag(null);
        this.divider.setTag(null);
        this.toolbarView.setTag(null);
        this.titleView.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }
    
    @Override
    public final void executeBindings() {
        boolean cond1;
        long flags;
        
        synchronized (this) {
            flags = mDirtyFlags;
            // The snapshot and the reset happen under the lock, so a setter running during the
            // rebind keeps its bit for the next pass.
            mDirtyFlags = 0;
        }
        
        Boolean visible = this.menuVisible;
        Boolean bool = this.backVisible;
        String s = this.title;
        
        // Example: setBackVisible alone leaves 0x4, which only 0x14 matches, so only the divider
        // is updated.
        long flag1 = flags & 0x11L;
        // No setter here sets bit 0x2, so flag2 is nonzero only on a full rebind.
        long flag2 = flags & 0x12L;
        long flag3 = flags & 0x14L;
        long flag4 = flags & 0x18L;
        
        // The negated expression has no bound source, so this ends up true.
        if (flag2 != 0) {
            cond1 = ViewDataBinding.safeUnbox((Boolean) null);
            cond1 = ViewDataBinding.safeUnbox(Boolean.valueOf(!cond1));
        } else {
            cond1 = false;
        }
        
        if (flag2 != 0) {
            // Order matters: on a full rebind both this call and the one below reach the back
            // icon, the second one with menuVisible.
            ViewBindingAdapters.setShown(this.backIconView, cond1);
        }
        
        if (flag1 != 0) {
            // The back icon takes menuVisible through 0x11, while backVisible goes to the divider
            // through 0x14.
            ViewBindingAdapters.setVisible(this.backIconView, visible);
        }
        
        if (flag3 != 0) {
            ViewBindingAdapters.setVisible(this.divider, bool);
        }

        if (flag4 != 0) {
            TextViewBindingAdapter.setText(this.titleView, s);
        }
    }    
    
    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0L;
        }
    }     
    
    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x10L;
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
    public final void  setTitle(String value) {
        title = value;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        // The number is the field id reported to property-change listeners.
        notifyPropertyChanged(187);
        requestRebind(); 
    } 
    
    @Override
    public final void  setBackVisible(Boolean value) {
        backVisible = value;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(231);
        requestRebind();
    }
    
    @Override
    public final void setMenuVisible(Boolean value) {
        menuVisible = value;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(236);
        requestRebind();
    }    

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // A variable of the wrong type fails at the cast with ClassCastException; unknown ids
        // return false.
        if (BR.title187 == variableId) {
            setTitle((String) variable);
        } else if (BR.backVisible == variableId) {
            setBackVisible((Boolean) variable);
        } else if (BR.menuVisible == variableId) {
            setMenuVisible((Boolean) variable);
        } else {
            return false;
        }
        return true;
    }

    // Variables that the base declares for another layout's binding and this layout binds to no
    // view: each setter only keeps its value, as generated code does for an unused variable.
    @Override
    public void setShowBack(Boolean showBack) {
        this.showBack = showBack;
    }

    @Override
    public void setLoading(Boolean loading) {
        this.loading = loading;
    }
}
