/*
 * Concrete binding for a profile row with an icon, a caption and a view whose visibility is bound.
 * Each setter stores its value, sets one dirty bit and requests a rebind. executeBindings then
 * takes and clears the bits under the lock and updates only the matching views. Bit 0x1 drives the
 * caption, 0x2 the icon image and 0x4 the visibility, while 0x8 from invalidateAll refreshes all
 * three.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import adapters.BindingAdapters;
import imageloading.ImageBinder;
import io.ixteto.th.BR;
import io.ixteto.th.R;
import io.ixteto.ui.customview.CustomShapeableImageView;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.adapters.TextViewBindingAdapter;

public final class ProfileItemBinding3 extends ImageTextBinding2 {
    // The bound variables that the setters and executeBindings use under these names.
    public String mCaption;
    public String mImageUrl;
    public Boolean mVisible;

    public long mDirtyFlags = -1L;
    public final View mboundView2;

    public ProfileItemBinding3(View _root) {
        // Four slots and no id map: the root at 0, the icon at 1, the visibility view at 2 and the
        // caption text at 3, all found by their binding tags.
        this(_root, ViewDataBinding.mapBindings(null, _root, 4, null, null));
    }

    // The layout's views are mapped once and handed in here.
    private ProfileItemBinding3(View _root, Object[] bindings) {
        super(null, _root,
                (CustomShapeableImageView) bindings[1],
                (TextView) bindings[3]);
        final ConstraintLayout root = ((ConstraintLayout) bindings[0]);
        iconView.setTag(null);
        root.setTag(null);
        this.mboundView2 = (View) bindings[2];
        mboundView2.setTag(null);
        textView.setTag(null);
        _root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public final void setCaption(String Caption) {
        // Also writes the base's caption field, so code that reads the caption there sees the same
        // value as the binding.
        this.caption = Caption;
        this.mCaption = Caption;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(254);
        requestRebind();
    }

    @Override
    public final void setVisible(Boolean Visible) {
        this.visible = Visible;
        this.mVisible = Visible;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(98);
        requestRebind();
    }

    /** The banner image: dirty bit 0x2 (executeBindings loads it into the icon view). */
    @Override
    public final void setImageUrl(String imageUrl) {
        // Unlike the caption and visibility setters, this sends no property-change notice, and
        // setVariable has no branch for it, so the URL is set only by calling this method.
        this.mImageUrl = imageUrl;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        requestRebind();
    }

    @Override
    public final String getImageUrl() {
        return mImageUrl;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        final String caption = mCaption;
        final String imageUrl = mImageUrl;
        final Boolean visible = mVisible;
        // Example: setVisible(false) alone leaves 0x4. Both 0x4 & 0x9 and 0x4 & 0xa are 0, while
        // 0x4 & 0xc is 0x4, so only BindingAdapters.setVisible runs on mboundView2.
        long dirtyFlagsGroup1 = dirtyFlags & 0x9L;
        long dirtyFlagsGroup2 = dirtyFlags & 0xcL;

        if ((dirtyFlags & 0xaL) != 0L) {
            CustomShapeableImageView view = iconView;
            // Passes the icon view, the URL and a drawable read from the view's resources to the
            // loader together.
            ImageBinder.loadImage(view, imageUrl, AppCompatResources.getDrawable(view.getContext(), R.drawable.bg_handle_black));
        }
        if (dirtyFlagsGroup2 != 0L) {
            BindingAdapters.setVisible(mboundView2, visible);
        }
        if (dirtyFlagsGroup1 != 0L) {
            TextViewBindingAdapter.setText(textView, caption);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (BR.visible98 == variableId) {
            setVisible((Boolean) variable);
        } else if (BR.caption254 == variableId) {
            setCaption((String) variable);
        } else {
            return false;
        }
        return true;
    }
}
