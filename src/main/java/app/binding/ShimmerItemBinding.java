/*
 * Concrete binding for a shimmer placeholder row: a ShimmerFrameLayout root holding a thumbnail
 * image and a nickname view. It sets nothing on its views. The constructor maps them and hands the
 * two children to the base, and executeBindings only clears the dirty flags.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import com.facebook.shimmer.ShimmerFrameLayout;

import io.ixteto.th.R;

public final class ShimmerItemBinding extends BaseImageBinding {

    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Slots 1 and 2 hold the child views and slot 0 holds the root, which gives the three
        // slots mapped below.
        sViewsWithIds.put(R.id.imgThumbnail, 1);
        sViewsWithIds.put(R.id.tvNickname, 2);
    }

    public long mDirtyFlags = -1L;

    public ShimmerItemBinding(View _root) {
        this(_root, ViewDataBinding.mapBindings(null, _root, 3, null, sViewsWithIds));
    }

    // The layout's views are mapped once and handed in here.
    private ShimmerItemBinding(View _root, Object[] bindings) {
        // The nickname slot is passed as a plain View, so any view type under that id passes the
        // cast.
        super(null, _root,
                (AppCompatImageView) bindings[1],
                (View) bindings[2]);
        final ShimmerFrameLayout root = ((ShimmerFrameLayout) bindings[0]);
        root.setTag(null);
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
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }
}
