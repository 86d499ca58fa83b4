/*
 * Binds a profile summary made of a thumbnail, an icon image and two text views. Each setter
 * stores a string in one of the base's fields, sets a dirty bit (0x8, 0x10 or 0x20) and requests a
 * rebind. executeBindings snapshots and clears the bits and updates only the matching views.
 * invalidateAll's 0x40 bit is in every mask, so it refreshes all four views.
 */
package app.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import io.ixteto.th.BR;
import io.ixteto.th.R;
import io.ixteto.ui.customview.CustomShapeableImageView;

import imaging.ImageLoader;
import binders.TextBinder;
import textbinding.TextBindingAdapters;
import androidx.databinding.adapters.TextViewBindingAdapter;

public final class ProfileSummaryBinding extends TitleImageBinding {
    
    public long mDirtyFlags = -1L;
    
    public ProfileSummaryBinding(View root) {
        this(root, ViewDataBinding.mapBindings(null, root, 5, null, null));
    }

    private ProfileSummaryBinding(View root, Object[] vars) {
        super(null, root, (CustomShapeableImageView) vars[1], 
                 (AppCompatImageView) vars[2], 
                 (AppCompatTextView) vars[3], 
                 (AppCompatTextView) vars[4]);
        thumbnailImage.setTag(null);
        iconImage.setTag(null);
        ((ConstraintLayout)vars[0]).setTag(null);
        titleView.setTag(null);
        subtitleView.setTag(null);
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
        // The values are read once after the flags are taken, so a setter called while the views
        // are being updated marks a new bit that the next rebind handles.
        String str3 = subtitleText;

        CharSequence str = labelText;
        String str2 = titleText;
        String str1 = descriptionText;

        // Masks in decimal and hex name the same bits: 96 is 0x60 and 80 is 0x50. Example:
        // setDescription alone leaves 0x20, which only 0x60 matches, so just the subtitle view is
        // rebound.
        long flag1 = flags & 0x41L;
        long flag2 = flags & 0x48L;
        long flag3 = flags & 96L;
        long flag4 = flags & 80L;

        if (flag4 != 0) {
            ImageLoader.loadImage(this.thumbnailImage, R.drawable.ic_profile_default, this.thumbnailImage, str2);
        }

        if (flag2 != 0) {
            TextBinder.bindImage(this.iconImage, str3);
        } 

        if (flag1 != 0) {
            // labelText has no setter in this class, so bit 0x1 is never set here, and the title
            // view is rewritten only on a full rebind.
            TextViewBindingAdapter.setText(this.titleView, str);
        } 

        if (flag3 != 0) {
            TextBindingAdapters.bindText(this.subtitleView, str1);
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
            // 64 is 0x40, a bit that no setter uses, so it marks a full rebind.
            mDirtyFlags = 64;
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
    public final void setTitle(String value) {
        // The value stored here reaches the icon image through mask 0x48.
        subtitleText = value;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(34);
        requestRebind();
    }  

    @Override
    public final void setSubtitle(String value) {
        // Stored in titleText, which executeBindings passes as the thumbnail's URL through mask
        // 0x50.
        titleText = value;
        synchronized (this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(204);
        requestRebind();
    }  

    @Override
    public final void setDescription(String value) {
        descriptionText = value;
        synchronized (this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(208);
        requestRebind();
    }    

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (BR.avatarUrl == variableId) {
            setTitle((String) variable);
        } else if (BR.subtitle204 == variableId) {
            setSubtitle((String) variable);
        } else if (BR.caption208 == variableId) {
            setDescription((String) variable);
        } else {
            return false;
        }
        return true;
    }
}
