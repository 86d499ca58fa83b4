package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.bumptech.glide.f_2;

import app.image.ImageBindings;
import app.res.ResourceUtils;
import app.util.ViewBindingAdapters;
import io.ixteto.th.R;
import io.ixteto.ui.customview.CustomShapeableImageView;

/**
 * Dirty bits: 0x1 subtitle, 0x2 title, 0x4 imageUrl, 0x8 full rebind set by j().
 */
public final class MusicItemBinding extends CardHeaderBinding {

    public long mDirtyFlags = -1L;

    public MusicItemBinding(@NonNull View root) {
        this(root, l(root, 4, null, null));
    }

    private MusicItemBinding(@NonNull View root, Object[] tmp) {
        // Slot 0 is the header root, 1 the image, 2 the second text and 3 the first text.
        super(null, root,
                (CustomShapeableImageView) tmp[1],
                (TextView) tmp[3],
                (TextView) tmp[2]);
        imageView.setTag(null);
        ConstraintLayout header = (ConstraintLayout) tmp[0];
        header.setTag(null);
        firstView.setTag(null);
        secondView.setTag(null);
        root.setTag(R.ViewId.dataBinding, this);
        j();
    }

    @Override
    public final void b() {
        long dirty;
        synchronized (this) {
            dirty = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String subtitle = this.subtitle;
        String title = this.title;
        String imageUrl = this.imageUrl;
        // 0xC covers an image change or a full rebind. No setter here sets 0x4, so the image is
        // loaded on a full rebind.
        if ((dirty & 0xCL) != 0) {
            CustomShapeableImageView cover = imageView;
            // The placeholder drawable is resolved from the cover view's own context.
            ImageBindings.loadImage(cover, imageUrl,
                    ResourceUtils.getDrawable(cover.getContext(), R.drawable.ic_music_placeholder));
        }
        if ((dirty & 0xAL) != 0) {
            // Both adapters receive the same title; the optional-text call runs before the text is
            // set.
            ViewBindingAdapters.bindOptionalText(firstView, title);
            f_2.f0(firstView, title);
        }
        if ((dirty & 0x9L) != 0) {
            ViewBindingAdapters.bindOptionalText(secondView, subtitle);
            f_2.f0(secondView, subtitle);
        }
    }

    @Override
    public final boolean h() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void j() {
        synchronized (this) {
            mDirtyFlags = 0x8L;
        }
        p();
    }

    @Override
    public final boolean n(int localFieldId, int fieldId, @Nullable Object bindingComponent) {
        return false;
    }

    @Override
    public final void setTitle(@Nullable String title) {
        this.title = title;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        // 5 and 259 are the ids passed to a() for title and subtitle.
        a(5);
        p();
    }

    @Override
    public final void setSubtitle(@Nullable String subtitle) {
        this.subtitle = subtitle;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        a(259);
        p();
    }
}
