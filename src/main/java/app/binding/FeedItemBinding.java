/*
 * Concrete binding for a feed row: it maps the layout's views, then pushes a cover image URL, a
 * title and a subtitle into them. Each setter stores a value, sets one dirty bit and requests a
 * rebind. executeBindings then takes and clears the bits under the lock and updates only the views
 * whose mask the bits hit. Bit 0x1 feeds the title from the base's note field, 0x2 the cover and
 * 0x4 the subtitle, while 0x8 from invalidateAll refreshes all three.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import io.ixteto.th.BR;
import io.ixteto.th.R;
import io.ixteto.ui.customview.CustomShapeableImageView;
import placeholders.PlaceholderLoader;
import textbinding.TextBinder;
import androidx.databinding.adapters.TextViewBindingAdapter;

public final class FeedItemBinding extends TitleSubtitleBinding {
    // The bound variables that the setters and executeBindings use under these names.
    public String mCoverImage;
    public String mSubtitle;

    /**
     * Maps the avatar view id to slot 4 of the mapped-views array; the other slots come from views
     * found through their binding tags.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.imgAvatar, 4);
    }

    /**
     * Starts with every bit set; the constructor's invalidateAll then replaces it with 0x8.
     */
    public long mDirtyFlags = -1L;

    public FeedItemBinding(View _root) {
        // Five slots: the root at 0, the title at 1, the subtitle at 2, the cover image at 3 and
        // the avatar at 4.
        this(_root, ViewDataBinding.mapBindings(null, _root, 5, null, sViewsWithIds));
    }

    // The layout's views are mapped once and handed in here.
    private FeedItemBinding(View _root, Object[] bindings) {
        super(null, _root,
                (CustomShapeableImageView) bindings[3],
                (AppCompatTextView) bindings[1], (AppCompatTextView) bindings[2]);
        final CustomShapeableImageView imgAvatar = ((CustomShapeableImageView) bindings[4]);
        final ConstraintLayout root = ((ConstraintLayout) bindings[0]);
        // Clears the tags mapBindings used to locate these views; the tag set on the root below
        // lets the binding be fetched from that view again.
        coverImage.setTag(null);
        root.setTag(null);
        titleView.setTag(null);
        subtitleView.setTag(null);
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
        final CharSequence title = note;
        final String coverUrl = mCoverImage;
        final String subtitle = mSubtitle;
        // Example: setSubtitle alone leaves 0x4. Both 0x4 & 0x9 and 0x4 & 0xa are 0, so only the
        // subtitle view is rebound, through TextBinder rather than the stock text adapter.
        long dirtyFlagsGroup0 = dirtyFlags & 0x9L;
        long dirtyFlagsGroup2 = dirtyFlags & 0xcL;

        if ((dirtyFlags & 0xaL) != 0L) {
            CustomShapeableImageView view = coverImage;
            PlaceholderLoader.load(view, R.drawable.bg_feed_placeholder, view, coverUrl);
        }
        if (dirtyFlagsGroup0 != 0L) {
            TextViewBindingAdapter.setText(titleView, title);
        }
        if (dirtyFlagsGroup2 != 0L) {
            TextBinder.bindText(subtitleView, subtitle);
        }
    }

    @Override
    public final void setCoverImage(String coverImage) {
        mCoverImage = coverImage;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(202);
        requestRebind();
    }

    @Override
    public final void setSubtitle(String subtitle) {
        mSubtitle = subtitle;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(208);
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (BR.coverImage == variableId) {
            setCoverImage((String) variable);
        } else if (BR.caption208 == variableId) {
            setSubtitle((String) variable);
        } else {
            return false;
        }
        return true;
    }

    // Variables that the base declares for another layout's binding and this layout binds to no
    // view: each setter only keeps its value, as generated code does for an unused variable.
    private String mTitleValue;

    @Override
    public void setTitle(String title) {
        this.mTitleValue = title;
    }
}
