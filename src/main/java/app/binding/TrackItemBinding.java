/*
 * Concrete binding for a track list row with a cover image, a title and a subtitle. setTitle and
 * setSubtitle store the value, set bit 1 or bit 2 and request a rebind. Bit 4 covers coverUrl, and
 * bit 8 is full invalidation. executeBindings snapshots and clears the bits, loads the cover with
 * a placeholder, and writes each text through two adapters in turn.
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
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

public final class TrackItemBinding extends TrackItemBindingBase {

    public static final SparseIntArray viewIdIndex;

    public long dirtyFlags = -1L;

    static {
        viewIdIndex = new SparseIntArray();
        // imgDelete in slot 4 is the only view found by id. Slots 1 to 3 are bound views whose
        // tags the constructor clears.
        viewIdIndex.put(R.id.imgDelete, 4);
    }

    public TrackItemBinding(View root) {
        this(root, ViewDataBinding.mapBindings(null, root, 5, null, viewIdIndex));
    }

    private TrackItemBinding(View root, Object[] bindings) {
        // Slots 3 and 2 are the two text views, slot 4 the delete icon and slot 1 the cover. The
        // last argument is null.
        super(root, (TextView) bindings[3], (TextView) bindings[2], (AppCompatImageView) bindings[4], (CustomShapeableImageView) bindings[1], null);
        coverImage.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        subtitleView.setTag(null);
        titleView.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Bit 8 alone suffices, since masks 9, 10 and 12 all include it.
            dirtyFlags = 8;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags == 0)
                return false;
        }
        return true;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object obj, int branch) {
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        String sub, cover_url, title;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        title = this.title;
        sub = this.subtitle;
        cover_url = this.coverUrl;
        String title_2 = null;
        String subtitle = null;
        // 9 = 8|1 for the title and 10 = 8|2 for the subtitle. A text whose bit is clear stays
        // null locally and is not written below either.
        if ((dirtyFlags & 9L) != 0) {
            title_2 = title;
        }
        if ((dirtyFlags & 10L) != 0) {
            subtitle = sub;
        }

        if ((dirtyFlags & 12L) != 0) {
            // 12 = 8|4. No setter in this class sets bit 4, so the cover URL is loaded on full
            // invalidation or when bit 4 is dirty. The placeholder drawable is resolved from the
            // image view's context on each load.
            imaging.TextBinder.bindImage(coverImage, cover_url, androidx.appcompat.content.res.AppCompatResources.getDrawable(coverImage.getContext(), R.drawable.ic_music_placeholder));
        }
        if ((dirtyFlags & 10L) != 0) {
            adapters.ViewBindingAdapters.setText(subtitleView, subtitle);
            // Both adapters run on the same view for every subtitle change, with the library's
            // TextViewBindingAdapter last. The title block below follows the same order.
            TextViewBindingAdapter.setText(subtitleView, subtitle);
        }
        if ((dirtyFlags & 9L) != 0) {
            adapters.ViewBindingAdapters.setText(titleView, title_2);
            TextViewBindingAdapter.setText(titleView, title_2);
        }
    }

    @Override
    public final void setSubtitle(String sub) {
        this.subtitle = sub;
        synchronized (this) {
            // Bit 2 is in mask 10 only, so a subtitle change rewrites just the subtitle view.
            dirtyFlags |= 2;
        }
        notifyPropertyChanged(5);
        requestRebind();
    }

    @Override
    public final void setTitle(String title) {
        this.title = title;
        synchronized (this) {
            // Bit 1 is in mask 9 only, so a title change leaves the cover and the subtitle
            // untouched.
            dirtyFlags |= 1;
        }
        notifyPropertyChanged(259);
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only subtitle and title are accepted. coverUrl has no branch here, and any other id
        // returns false.
        if (BR.subtitle5 == variableId) {
            setSubtitle((String) variable);
        } else if (BR.title259 == variableId) {
            setTitle((String) variable);
        } else {
            return false;
        }
        return true;
    }
}
