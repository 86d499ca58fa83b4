/*
 * Binds a profile row's title, description, subtitle and image URL to a shaped avatar, a second
 * image view and two text views. Each setter stores its value, sets one bit in mDirtyFlags and
 * requests a rebind. executeBindings clears the flags and runs each branch whose mask holds that
 * bit or the full-rebind bit 0x10. setVariable reaches three of the setters by BR id, while
 * setBadge can only be called directly.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import io.ixteto.th.BR;
import io.ixteto.th.R;
import io.ixteto.ui.customview.CustomShapeableImageView;
import imaging.ImageLoader;
import media.ImageBinder;
import adapters.ViewBindingAdapters;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

public final class ProfileItemBinding6 extends ProfileItemBase {
    public static final SparseIntArray viewIdIndexMap;

    static {
        viewIdIndexMap = new SparseIntArray();
        // imgDelete is found by its id into slot 5, while the other slots come from binding tags,
        // so it is absent from the setTag(null) calls below.
        viewIdIndexMap.put(R.id.imgDelete, 5);
    }

    public long mDirtyFlags = -1L;

    public ProfileItemBinding6(View root) {
        this(root, ViewDataBinding.mapBindings(null, root, 6, null, viewIdIndexMap));
    }

    private ProfileItemBinding6(View root, Object[] bindings) {
        super(null, root,
                ((CustomShapeableImageView)bindings[1]),
                ((AppCompatImageView)bindings[5]),
                ((AppCompatImageView)bindings[2]),
                ((TextView)bindings[4]),
                ((TextView)bindings[3])
        );
        // Clears the tags used to map each view.
        this.avatarView.setTag(null);
        this.secondaryView.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.descriptionView.setTag(null);
        this.titleView.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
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
            // 0x10 alone stands for a full rebind and appears in every mask, so all four branches
            // run.
            mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String title = this.title;
        java.lang.String subtitle = this.subtitle;
        java.lang.String imageUrl = this.imageUrl;
        java.lang.String description = this.description;

        if ((dirtyFlags & 0x14L) != 0) {
            // ImageLoader.load receives R.drawable.ic_profile_default with the URL; only setBadge
            // or a full rebind reaches it.
            ImageLoader.load(this.avatarView, R.drawable.ic_profile_default, this.avatarView, imageUrl);
        }
        if ((dirtyFlags & 0x12L) != 0) {
            // subtitle is passed as an image source to ImageBinder.bindImage for secondaryView.
            ImageBinder.bindImage(this.secondaryView, subtitle);
        }
        if ((dirtyFlags & 0x18L) != 0) {
            // The description goes through the project's adapter and then through the standard
            // TextViewBindingAdapter on the same view.
            ViewBindingAdapters.setText(this.descriptionView, description);
            TextViewBindingAdapter.setText(this.descriptionView, description);
        }
        if ((dirtyFlags & 0x11L) != 0) {
            ViewBindingAdapters.setText(this.titleView, title);
            TextViewBindingAdapter.setText(this.titleView, title);
        }
    }

    @Override
    public final void setTitle(java.lang.String Title) {
        this.title = Title;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(186);
        requestRebind();
    }

    /** The avatar's address (bit 0x4). */
    @Override
    public final void setBadge(java.lang.String badge) {
        this.imageUrl = badge;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        requestRebind();
    }

    @Override
    public final void setSubtitle(java.lang.String Subtitle) {
        this.subtitle = Subtitle;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(35);
        requestRebind();
    }

    @Override
    public final void setDescription(java.lang.String Description) {
        this.description = Description;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(185);
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // BR.title35 goes to setSubtitle, BR.subtitle185 to setDescription and BR.subtitle186 to
        // setTitle. For example, setVariable(BR.subtitle186, "x") sets bit 0x1, and titleView gets
        // "x" on the next pass.
        if (BR.title35 == variableId) {
            setSubtitle((java.lang.String) variable);
        } else if (BR.subtitle185 == variableId) {
            setDescription((java.lang.String) variable);
        } else if (BR.subtitle186 == variableId) {
            setTitle((java.lang.String) variable);
        } else {
            return false;
        }
        return true;
    }
}
