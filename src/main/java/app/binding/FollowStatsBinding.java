/*
 * Shows three placeholder statistics, each a label string followed by " -": followers, following
 * and posts. Nothing here is bound to data, so only invalidateAll, which the constructor calls,
 * marks work. The next executeBindings writes the three texts and clears the flag.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import io.ixteto.th.R;
import androidx.databinding.adapters.TextViewBindingAdapter;

public final class FollowStatsBinding extends ShimmerButtonBinding {
    public long dirtyFlags = -1;
    public static final SparseIntArray avatarIndexMap;

    static {
        avatarIndexMap = new SparseIntArray();
        // Only imgAvatar is found by id, at slot 4; slots 0 to 3 hold the root and the three text
        // views.
        avatarIndexMap.put(R.id.imgAvatar, 4);
    }

    public FollowStatsBinding(View root) {
        this(root, ViewDataBinding.mapBindings(null, root, 5, null, avatarIndexMap));
    }

    // Receives the layout's views, indexed as mapped from the root
    private FollowStatsBinding(View root, Object[] bindings) {
        // Slot 2 becomes shimmerView, slot 3 contentView and slot 1 buttonView, so they show the
        // followers, following and posts texts respectively.
        super(null, root, (AppCompatTextView) bindings[2], (AppCompatTextView) bindings[3],
                (AppCompatTextView) bindings[1]);

        ((ConstraintLayout) bindings[0]).setTag(null);
        ((AppCompatTextView) this.shimmerView).setTag(null);
        ((AppCompatTextView) this.contentView).setTag(null);
        ((AppCompatTextView) this.buttonView).setTag(null);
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
            // Bit 1 is the only flag, and hasPendingBindings stays true until the next
            // executeBindings clears it.
            this.dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int i) {
        return false;
    }

    @Override
    public final void executeBindings() {
        long flags;
        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        if ((flags & 1) != 0) {
            // Each label is looked up from its view's own resources, so it follows that view's
            // context and locale.
            TextViewBindingAdapter.setText((AppCompatTextView) this.shimmerView,
                    ((AppCompatTextView) this.shimmerView).getResources().getString(R.string.followers) + " -");
            TextViewBindingAdapter.setText((AppCompatTextView) this.contentView,
                    ((AppCompatTextView) this.contentView).getResources().getString(R.string.following_title) + " -");
            TextViewBindingAdapter.setText((AppCompatTextView) this.buttonView,
                    ((AppCompatTextView) this.buttonView).getResources().getString(R.string.post) + " -");
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Accepts any variable id and ignores it, since no value in this layout is bound.
        return true;
    }
}
