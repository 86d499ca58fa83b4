/*
 * Binds a music card's cover image, title and subtitle. The title and subtitle setters each set
 * one dirty bit and schedule a rebind. executeBindings snapshots and clears the bits, loads the
 * cover with a placeholder, and updates each text view whose mask overlaps the bits.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.databinding.adapters.TextViewBindingAdapter;

import app.image.ImageBindings;
import androidx.appcompat.content.res.AppCompatResources;
import app.util.ViewBindingAdapters;
import io.ixteto.th.BR;
import io.ixteto.th.R;
import io.ixteto.ui.customview.CustomShapeableImageView;

public final class MusicItemBinding extends CardHeaderBinding {
    // The bound variables that the setters and executeBindings use under these names.
    public String imageUrl;

    /**
     * The bits are 0x1 subtitle, 0x2 title, 0x4 imageUrl and 0x8 full refresh; the constructor's
     * invalidateAll leaves only 0x8.
     */
    public long mDirtyFlags = -1L;

    public MusicItemBinding(@NonNull View root) {
        // Four slots, all found by binding tag: the container in 0, the cover in 1, and the two
        // text views in 2 and 3.
        this(root, mapBindings(null, root, 4, null, null));
    }

    private MusicItemBinding(@NonNull View root, Object[] tmp) {
        super(null, root,
                (CustomShapeableImageView) tmp[1],
                (TextView) tmp[3],
                (TextView) tmp[2]);
        imageView.setTag(null);
        ConstraintLayout header = (ConstraintLayout) tmp[0];
        header.setTag(null);
        firstView.setTag(null);
        secondView.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long dirty;
        synchronized (this) {
            dirty = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String subtitle = this.subtitle;
        String title = this.title;
        // imageUrl has no setter here, and a direct write to the field sets no bit. The image
        // reloads only on a pass with 0x4 or 0x8 (mask 0xC).
        String imageUrl = this.imageUrl;
        if ((dirty & 0xCL) != 0) {
            CustomShapeableImageView cover = imageView;
            // The placeholder is resolved from the cover's context on every load, and imageUrl is
            // passed as is, null included.
            ImageBindings.loadImage(cover, imageUrl,
                    AppCompatResources.getDrawable(cover.getContext(), R.drawable.ic_music_placeholder));
        }
        if ((dirty & 0xAL) != 0) {
            // Mask 0xA is title 0x2 plus full refresh 0x8. Both calls receive the same title, in
            // this order.
            ViewBindingAdapters.bindOptionalText(firstView, title);
            TextViewBindingAdapter.setText(firstView, title);
        }
        if ((dirty & 0x9L) != 0) {
            // Mask 0x9 is subtitle 0x1 plus full refresh 0x8.
            ViewBindingAdapters.bindOptionalText(secondView, subtitle);
            TextViewBindingAdapter.setText(secondView, subtitle);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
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
    public final boolean onFieldChange(int localFieldId, @Nullable Object bindingComponent, int fieldId) {
        return false;
    }

    @Override
    public final void setTitle(@Nullable String title) {
        // Title uses bit 0x2 and notify id 5; setSubtitle uses bit 0x1 and id 259.
        this.title = title;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(5);
        requestRebind();
    }

    @Override
    public final void setSubtitle(@Nullable String subtitle) {
        this.subtitle = subtitle;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(259);
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // BR.subtitle5 routes to setTitle and BR.title259 routes to setSubtitle, matching the
        // notify ids used inside those setters.
        if (BR.subtitle5 == variableId) {
            setTitle((String) variable);
        } else if (BR.title259 == variableId) {
            setSubtitle((String) variable);
        } else {
            return false;
        }
        return true;
    }
}
