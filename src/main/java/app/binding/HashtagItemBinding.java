/*
 * Binds a hashtag row with a thumbnail image, an icon set on the secondary text, and the primary
 * text. Three setters each store a value, set their bit in dirtyFlags (2 for the icon, 4 for the
 * image address, 8 for the title), notify their property id and request a rebind. invalidateAll
 * sets bit 16 for a full pass. executeBindings takes and clears the bits and updates only the
 * views whose masks they hit.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import io.ixteto.th.BR;
import io.ixteto.th.R;
import io.ixteto.ui.customview.CustomShapeableImageView;
import adapters.ViewBindingAdapters;
import media.MediaBindingAdapters;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.adapters.TextViewBindingAdapter;

public final class HashtagItemBinding extends ImageTextBinding4 {
    public long dirtyFlags = -1;
    public static final SparseIntArray imageIndexMap;

    static {
        imageIndexMap = new SparseIntArray();
        // imgDelete is found by id at slot 4 and passed on as the superclass's image view; slots 0
        // to 3 hold the root and the bound views.
        imageIndexMap.put(R.id.imgDelete, 4);
    }

    public HashtagItemBinding(View root) {
        this(root, ViewDataBinding.mapBindings(null, root, 5, null, imageIndexMap));
    }

    // Receives the layout's views, indexed as mapped from the root
    private HashtagItemBinding(View root, Object[] bindings) {
        // Slot 3 becomes secondaryText, slot 2 primaryText and slot 1 the thumbnail; the last
        // argument is null.
        super(root, (TextView) bindings[3], (TextView) bindings[2], (AppCompatImageView) bindings[4],
                (CustomShapeableImageView) bindings[1], null);

        this.thumbnail.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.secondaryText.setTag(null);
        this.primaryText.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags == 0) {
                return false;
            }
            return true;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 16;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int i) {
        return false;
    }

    @Override
    public final void setIconRes(int i) {
        this.iconRes = i;
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        notifyPropertyChanged(29);
        requestRebind();
    }

    @Override
    public final void setLabel(String str) {
        // The string goes into the subtitle field, which executeBindings uses as the thumbnail's
        // image address.
        this.subtitle = str;
        synchronized (this) {
            this.dirtyFlags |= 4;
        }
        notifyPropertyChanged(77);
        requestRebind();
    }

    @Override
    public final void setTitle(String title) {
        this.label = title;
        synchronized (this) {
            this.dirtyFlags |= 8;
        }
        notifyPropertyChanged(BR.title);
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long flags;
        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        int iconResValue = this.iconRes;
        String imageUrl = this.subtitle;
        String labelValue = this.label;
        // Mask 18 means the icon or a full pass and mask 24 the title or a full pass, while mask
        // 21 below means the image address, a full pass or bit 1. For example, setLabel alone
        // leaves flags at 4, so only the thumbnail reloads.
        long iconResChanged = flags & 18;
        long labelChanged = flags & 24;
        if ((flags & 21) != 0) {
            CustomShapeableImageView imageView = this.thumbnail;
            // The ic_hashtag_16 drawable is passed as the placeholder alongside the address.
            MediaBindingAdapters.loadImage(imageView, imageUrl,
                    AppCompatResources.getDrawable(imageView.getContext(), R.drawable.ic_hashtag_16), null);
        }
        if (iconResChanged != 0) {
            MediaBindingAdapters.setIconRes(this.secondaryText, iconResValue);
        }
        if (labelChanged != 0) {
            // The title (the label field, bit 8) is the primary text.
            ViewBindingAdapters.setText(this.primaryText, labelValue);
            TextViewBindingAdapter.setText(this.primaryText, labelValue);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Each id casts the value to its setter's type: a value of another type throws
        // ClassCastException, and a null Integer for iconRes throws on unboxing.
        if (BR.iconRes == variableId) {
            setIconRes((Integer) variable);
        } else if (BR.label77 == variableId) {
            setLabel((String) variable);
        } else if (BR.title == variableId) {
            setTitle((String) variable);
        } else {
            return false;
        }
        return true;
    }
}
