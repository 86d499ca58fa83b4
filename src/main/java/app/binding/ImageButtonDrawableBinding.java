/*
 * Binds a layout of two image buttons and a caption: the second button takes its visibility,
 * drawable and tint from bound variables, and the text view takes the caption. Each setter stores
 * its value, ORs its own dirty bit (selected 0x1, caption 0x2, icon 0x4, tint 0x8), notifies its
 * property id and requests a rebind. executeBindings then snapshots and clears the bits under the
 * lock and applies only the views whose bits are set. invalidateAll sets the separate 0x10 bit
 * that every mask includes, so a full rebind applies all four.
 */
package app.binding;

import io.ixteto.th.BR;

import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import adapters.ViewBindingAdapters;
import androidx.databinding.adapters.TextViewBindingAdapter;

public final class ImageButtonDrawableBinding extends EmptyStateBinding{
    // The base's views under the names this binding reads them by.
    public final AppCompatImageButton firstButton;
    public final AppCompatImageButton iconButton;
    public final AppCompatTextView captionView;
    // The bound variables that the setters and executeBindings use under these names.
    public String caption;
    public int tint;
    
    /**
     * Starts with every bit set; the constructor's invalidateAll replaces this with 0x10.
     */
    public long mDirtyFlags = -1L;
    
    public ImageButtonDrawableBinding(View[] roots) {
        this(roots, ViewDataBinding.mapBindings(null, roots, 3, null, null));
    }

    private ImageButtonDrawableBinding(View[] roots, Object[] vars) {
        // vars holds the views that mapBindings found across all roots; slots 1 and 2 are the
        // buttons and slot 0 is the caption view.
        super(null, roots[0], (AppCompatImageButton) vars[1], 
                              (AppCompatImageButton) vars[2], 
                              (AppCompatTextView) vars[0]);
        this.firstButton = leftButton;
        this.iconButton = rightButton;
        this.captionView = label;
        // Clears the binding-index tags that mapBindings read to find these views.
        firstButton.setTag(null);
        iconButton.setTag(null);
        captionView.setTag(null);
        // Tags every root with this binding, so any of them leads back to it.
        setRootTag(roots);
        invalidateAll();
    }
    
    @Override
    public final void executeBindings() {
        long flags;
        synchronized (this) {
            flags = mDirtyFlags;
            mDirtyFlags = 0L;
        } 
        
        Boolean visible = this.selected;
        String capt = this.caption;
        Drawable icon = this.icon;
        int color = this.tint;
                
        // Example: after setTint alone the flags are 0x8, and only the 0x18 mask matches, so just
        // the tint is reapplied.
        long flag1 = flags & 0x11L;
        long flag2 = flags & 0x12L;
        long flag3 = flags & 0x14L;
        long flag4 = flags & 0x18L;
        
        if (flag1 != 0) {
            ViewBindingAdapters.setVisible(this.iconButton, visible);
        }
        
        if (flag3 != 0) {
            iconButton.setImageDrawable(icon);
        }
        
        // setImageTintList exists from API 21, so on older builds the tint is skipped.
        if (flag4 != 0 && ViewDataBinding.getBuildSdkInt() >= 21) {
            this.iconButton.setImageTintList(ColorStateList.valueOf(color));
        }
        
        if (flag2 != 0) {
            TextViewBindingAdapter.setText(this.captionView, capt);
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
            // No setter uses 0x10, so it marks a full rebind and keeps hasPendingBindings true
            // until executeBindings runs.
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
    public final void setCaption(String value) {
        caption = value;
        synchronized (this) {
            mDirtyFlags |= 0x2;
        }
        notifyPropertyChanged(261);
        requestRebind();
    } 
    
    @Override
    public final void  setIcon(Drawable drawable) {
        icon = drawable;
        synchronized (this) {
            mDirtyFlags |= 0x4;
        }
        notifyPropertyChanged(190);
        requestRebind();
    } 
    
    @Override
    public final void setSelected(Boolean value) {
        selected = value;
        synchronized (this) {
            mDirtyFlags |= 0x1;
        }
        notifyPropertyChanged(237);
        requestRebind();
    } 
    
    @Override
    public final void  setTint(int value) {
        tint = value;
        synchronized (this) {
            mDirtyFlags |= 0x8;
        }
        notifyPropertyChanged(258);
        requestRebind();
    } 

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (BR.icon190 == variableId) {
            setIcon((Drawable) variable);
        } else if (BR.blockingMe == variableId) {
            setSelected((Boolean) variable);
        } else if (BR.tint == variableId) {
            // The variable is unboxed to int, so a null tint throws.
            setTint((Integer) variable);
        } else if (BR.title261 == variableId) {
            setCaption((String) variable);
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
    public void setIconColor(int iconColor) {
        this.iconColor = iconColor;
    }
}
