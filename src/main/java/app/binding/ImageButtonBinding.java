package app.binding;

import io.ixteto.th.BR;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import adapters.ViewBindingAdapters;
import androidx.databinding.adapters.TextViewBindingAdapter;

public final class ImageButtonBinding extends EditProfileToolbarBinding{
    // The base's views under the names this binding reads them by.
    public final AppCompatImageButton iconButton;
    public final AppCompatTextView labelView;
    public final AppCompatTextView hintView;
    // The bound label text (the base's field of the name is the caption's view).
    public String label;
    // The bound variables that the setters and executeBindings use under these names.
    public Boolean iconChecked;
    
    public long mDirtyFlags = -1L;

    /**
     * Merge-style layout with several roots; views are collected across all roots and roots[0]
     * serves as the binding root.
     */
    public ImageButtonBinding(View[] roots) {
        this(roots, ViewDataBinding.mapBindings(null, roots, 3, null, null));
    }

    private ImageButtonBinding(View[] roots, Object[] vars) {
        super(null, roots[0], (AppCompatImageButton) vars[1], 
                              (AppCompatTextView) vars[0], 
                              (AppCompatTextView) vars[2]);
        this.iconButton = button;
        this.labelView = super.label;
        this.hintView = caption;
        this.iconButton.setTag(null);
        this.labelView.setTag(null);
        this.hintView.setTag(null);
        setRootTag(roots);
        invalidateAll();
    }
    
    @Override
    public final void executeBindings() {
        boolean enabled;
        long flags;
        
        synchronized (this) {
            flags = mDirtyFlags;
            mDirtyFlags = 0L;
        } 
        
        Boolean checked = this.iconChecked;
        String str = this.label;
        
        // 0x1 is iconChecked, 0x2 label, 0x4 full rebind.
        long flag1 = flags & 0x5L;
        long flag2 = flags & 0x6L;
        
        if (flag1 != 0) {
            // safeUnbox turns a null Boolean into false, so an unset iconChecked hides the hint
            // view.
            enabled = ViewDataBinding.safeUnbox(checked);
        } else {
            enabled = false;
        } 
        
        if (flag2 != 0) {
            TextViewBindingAdapter.setText(this.labelView, str);
        }
        
        if (flag1 != 0) {
            ViewBindingAdapters.setShown(this.hintView, enabled);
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
            mDirtyFlags = 0x4L;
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
    public final void setIconChecked(Boolean value) {
        iconChecked = value;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(105);
        requestRebind();
    }   
    
    @Override
    public final void setLabel(String value) {
        label = value;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(261);
        requestRebind();
    }    

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (BR.iconChecked == variableId) {
            setIconChecked((Boolean) variable);
        } else if (BR.title261 == variableId) {
            setLabel((String) variable);
        } else {
            return false;
        }
        return true;
    }

    // Variables that the base declares for another layout's binding and this layout binds to no
    // view: each setter only keeps its value, as generated code does for an unused variable.
    @Override
    public void setText(String text) {
        this.text = text;
    }

    @Override
    public void setEnabled(Boolean enabled) {
        this.enabled = enabled;
    }
}
