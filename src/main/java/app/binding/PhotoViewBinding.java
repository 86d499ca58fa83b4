/*
 * Binds a photo screen whose shaped image and caption are driven by dirty bits: 1 for the image
 * URL, 2 for the caption text, 4 for a full invalidation. Setters set a bit and request a rebind;
 * executeBindings snapshots and clears the flags under the lock, then updates only the views whose
 * bits were set.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;

import h3.ImageLoader;
import io.ixteto.th.BR;
import io.ixteto.th.R;
import io.ixteto.ui.customview.CustomShapeableImageView;
import io.ixteto.util.transition.BackgroundTransitionView;
import io.ixteto.util.widget.CustomPhotoView;
import io.ixteto.util.widget.InterceptLayout;

public final class PhotoViewBinding extends PhotoPreviewBinding {
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long dirtyFlags = -1;

    static {
        sViewsWithIds.put(R.id.background, 3);
        sViewsWithIds.put(R.id.photoViewGroup, 4);
        sViewsWithIds.put(R.id.photoView, 5);
        sViewsWithIds.put(R.id.constraintAction, 6);
        sViewsWithIds.put(R.id.btnBack, 7);
    }

    public PhotoViewBinding(View root) {
        // Eight slots; 0 to 2 (root, caption, shaped image) have no id entry and are found by
        // their binding tags, 3 to 7 by id.
        this(root, ViewDataBinding.mapBindings(null, root, 8, null, sViewsWithIds));
    }

    private PhotoViewBinding(View view, Object[] objArr) {
        super(null, view, (BackgroundTransitionView) objArr[3], (AppCompatImageButton) objArr[7], (ConstraintLayout) objArr[6], (CustomShapeableImageView) objArr[2], (CustomPhotoView) objArr[5], (FrameLayout) objArr[4], (TextView) objArr[1]);
        this.shapeImage.setTag(null);
        ((InterceptLayout) objArr[0]).setTag(null);
        this.caption.setTag(null);
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long j2;
        // Reading and clearing under the lock means a setter racing this pass leaves its bit for
        // the next pass instead of losing it.
        synchronized (this) {
            j2 = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        String imageUrl = this.mImageUrl;
        String title = this.mTitle;
        long titleDirty = j2 & 6L;
        // Mask 5 is image URL or full rebind: after invalidateAll (4), 4 & 5 = 4, so the image
        // loads; with only bit 2 set, 2 & 5 = 0 and it is skipped.
        if ((5L & j2) != 0L) {
            CustomShapeableImageView imageView = this.shapeImage;
            ImageLoader.loadImage(imageView, R.drawable.ic_profile_none, imageView, imageUrl);
        }
        // Mask 6 is caption or full rebind, so a caption change alone (2 & 6 = 2) rewrites only
        // the text.
        if (titleDirty != 0L) {
            TextViewBindingAdapter.setText(this.caption, title);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int i2, Object obj, int i3) {
        return false;
    }

    @Override // app.binding.PhotoPreviewBinding
    public final void setImageUrl(String imageUrl) {
        this.mTitle = imageUrl;
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        // Notifies observers of property 187, then schedules the rebind that applies bit 2.
        notifyPropertyChanged(187);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only BR.title187 is accepted and returns true; any other id returns false so the caller
        // knows it was not consumed, and a non-String value throws ClassCastException.
        if (BR.title187 == variableId) {
            setImageUrl((String) variable);
        } else {
            return false;
        }
        return true;
    }
}
