/*
 * Binds a card of an image, a title and a subtitle. setSubtitle and setTitle store their value,
 * set their dirty bit (0x1 and 0x4), notify and request a rebind, and executeBindings applies only
 * the views whose bits are set. invalidateAll sets 0x8, which every mask includes, so a full
 * rebind loads the image from imageUrl and sets both texts.
 */
package app.binding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textview.MaterialTextView;

import io.ixteto.th.BR;
import io.ixteto.th.R;
import io.ixteto.ui.customview.CustomShapeableImageView;

import imaging.ImageLoader;
import adapters.ViewBindingAdapters;
import androidx.databinding.adapters.TextViewBindingAdapter;

public final class MaterialTextCardBinding extends MaterialTextCardBaseBinding{
    // The base's views under the names this binding reads them by.
    public final io.ixteto.ui.customview.CustomShapeableImageView imageView;
    
    public long mDirtyFlags = -1L;
    
    public MaterialTextCardBinding(View root) {
        this(root, ViewDataBinding.mapBindings(null, root, 4, null, null));
    }

    private MaterialTextCardBinding(View root, Object[] vars) {
        // The casts follow the slots mapBindings fills: 0 is the container, 1 the image, and 3 and
        // 2 are the two text views.
        super( null, root, (ConstraintLayout)vars[0], 
                           (CustomShapeableImageView)vars[1], 
                           (MaterialTextView)vars[3], 
                           (MaterialTextView)vars[2]); 
        this.imageView = image;
        this.container.setTag(null);
        this.imageView.setTag(null);
        this.subtitleView.setTag(null);
        this.titleView.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }
    
    @Override
    public final void executeBindings() {
        long flags;
        synchronized (this) {
            flags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        
        String sub = this.subtitle;
        String url = this.imageUrl;
        String title = this.title;
        
        // imageUrl has no setter in this class, so bit 0x2 of this mask is never set here, and the
        // image loads only while invalidateAll's 0x8 is pending. Example: setTitle alone gives
        // flags 0x4, which only 0xC matches, so just the title is rewritten.
        long flag1 = flags & 0xAL;
        long flag2 = flags & 9L;
        long flag3 = flags & 0xCL;
        
        if (flag1 != 0 ) {
            ImageLoader.loadImage(this.imageView, R.drawable.ic_profile_default, this.imageView, url);
        }
        
        if (flag2 != 0 ) {
            ViewBindingAdapters.prepareText(this.subtitleView, sub);
            TextViewBindingAdapter.setText(this.subtitleView, sub);
        }
        
        if (flag3 != 0 ) {
            TextViewBindingAdapter.setText(this.titleView, title);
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
            // No setter uses 8 (0x8), so it stands for a full rebind.
            mDirtyFlags = 8;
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
    public final void setSubtitle(String value) {
        subtitle = value;
        synchronized (this) {
            mDirtyFlags |= 0x1;
        }
        // The number is the field id that notifyPropertyChanged reports to listeners.
        notifyPropertyChanged(185);
        requestRebind();
    } 
    
    @Override
    public final void  setTitle(String value) {
        title = value;
        synchronized (this) {
            mDirtyFlags |= 0x4;
        }
        notifyPropertyChanged(187);
        requestRebind();
    } 

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Each branch casts without checking, so a variable of the wrong type throws
        // ClassCastException.
        if (BR.subtitle185 == variableId) {
            setSubtitle((String) variable);
        } else if (BR.title187 == variableId) {
            setTitle((String) variable);
        } else {
            return false;
        }
        return true;
    }
}
