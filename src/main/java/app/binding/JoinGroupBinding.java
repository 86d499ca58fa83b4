/*
 * Binds a joinable item row with a thumbnail, three text views and a join button. Each of the four
 * setters stores its value in a base-class field, sets one dirty bit, notifies the property and
 * requests a rebind. setVariable routes generated variable ids to those setters. executeBindings
 * takes and clears the dirty bits under the lock, then reapplies only the views whose bits, or the
 * 0x20 full-invalidation bit, are set.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

import io.ixteto.th.BR;
import io.ixteto.th.R;
import io.ixteto.ui.customview.CustomShapeableImageView;
import androidx.databinding.adapters.TextViewBindingAdapter;

public final class JoinGroupBinding extends ProductItemBindingBase {

    public static final SparseIntArray viewIdMap;

    static {
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.btnJoin, 5);
    }

    public long pendingFlags;

    public JoinGroupBinding(View rootView) {
        this(rootView, ViewDataBinding.mapBindings(null, rootView, 6, null, viewIdMap));
    }

    private JoinGroupBinding(View rootView, Object[] constraintLayout) {
        super(null, rootView, ((MaterialButton) constraintLayout[5]), ((CustomShapeableImageView) constraintLayout[1]), ((AppCompatTextView) constraintLayout[3]), ((AppCompatTextView) constraintLayout[4]), ((AppCompatTextView) constraintLayout[2]));
        pendingFlags = -1;
        thumbnailImage.setTag(null);
        ((ConstraintLayout) constraintLayout[0]).setTag(null);
        titleView.setTag(null);
        descriptionView.setTag(null);
        pointsView.setTag(null);
        rootView.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // 0x20 is the highest bit used and is part of every mask in executeBindings, so a full
            // invalidation refreshes all four view groups.
            pendingFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (pendingFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        default:
            return false;
        }
    }

    @Override
    public final void setSelected(Boolean Selected) {
        this.selected = Selected;
        synchronized (this) {
            pendingFlags |= 0x4L;
        }
        notifyPropertyChanged(95);
        requestRebind();
    }

    @Override
    public final void setTitle(String title) {
        this.pointsText = title;
        synchronized (this) {
            pendingFlags |= 0x8L;
        }
        notifyPropertyChanged(28);
        requestRebind();
    }

    @Override
    public final void setDescription(String Description) {
        this.description = Description;
        synchronized (this) {
            pendingFlags |= 0x10L;
        }
        notifyPropertyChanged(48);
        requestRebind();
    }

    @Override
    public final void setPointsText(String PointsText) {
        this.buttonText = PointsText;
        synchronized (this) {
            pendingFlags |= 0x2L;
        }
        notifyPropertyChanged(77);
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = pendingFlags;
            pendingFlags = 0;
        }
        // Each local holds the field on its right, whatever its own name; the branches below bind
        // these snapshots, so every view in one pass sees the same values.
        java.lang.String buttonText = this.title;
        java.lang.String pointsText = this.buttonText;
        Boolean selected = this.selected;
        java.lang.String description = this.pointsText;
        java.lang.String title = this.description;
        // Mask 0x2a is 0x20 | 0x8 | 0x2, so the thumbnail reloads after setPointsText, setTitle or
        // a full invalidation; it passes the buttonText field first and the pointsText field last,
        // with the hashtag drawable as placeholder.
        if ((dirtyFlags & 0x2aL) != 0) {
            imageloading.ViewBindingAdapters.loadWithPlaceholder(thumbnailImage, pointsText, androidx.appcompat.content.res.AppCompatResources.getDrawable(thumbnailImage.getContext(), R.drawable.ic_hashtag), description);
        }
        if ((dirtyFlags & 0x24L) != 0) {
            // Mask 0x24 ties the title view's visibility to setSelected (bit 0x4) and to full
            // invalidation.
            bindingadapters.ViewBindingAdapters.setVisible(titleView, selected);
        }
        if ((dirtyFlags & 0x30L) != 0) {
            // Mask 0x30 follows setDescription (bit 0x10); the description field goes through
            // prepareText and then setText on the same view.
            bindingadapters.ViewBindingAdapters.prepareText(descriptionView, title);
            TextViewBindingAdapter.setText(descriptionView, title);
        }
        if ((dirtyFlags & 0x21L) != 0) {
            // Mask 0x21 reruns on bit 0x1, which none of the setters here sets, or on full
            // invalidation, and writes the title field into the points view.
            TextViewBindingAdapter.setText(pointsView, buttonText);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returning false for an unknown id tells the caller that this layout has no such
        // variable.
        if (BR.cookie == variableId) {
            setTitle((String) variable);
        } else if (BR.description48 == variableId) {
            setDescription((String) variable);
        } else if (BR.label77 == variableId) {
            setPointsText((String) variable);
        } else if (BR.selected95 == variableId) {
            setSelected((Boolean) variable);
        } else {
            return false;
        }
        return true;
    }
}
