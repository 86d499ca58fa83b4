/*
 * Binds a creator-badge screen's layout that has no bound expressions. It maps five views by id,
 * passes the back button and the icon image to the base, and keeps only the pending-binding
 * bookkeeping. invalidateAll sets bit 0x1 and executeBindings simply clears the flags. As a
 * result, hasPendingBindings turns false after the first rebind without any view being changed.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;

import io.ixteto.th.R;
import androidx.databinding.ViewDataBinding;

public final class CreatorRadiantBinding extends AbstractCreatorRadiantBinding {

    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Slot 0 is the root; tvTitle, vCreatorRadiant and tvContent are mapped here but not
        // handed to the base.
        sViewsWithIds.put(R.id.btnBack, 1);
        sViewsWithIds.put(R.id.vCreatorRadiant, 2);
        sViewsWithIds.put(R.id.tvTitle, 3);
        sViewsWithIds.put(R.id.icDiamond, 4);
        sViewsWithIds.put(R.id.tvContent, 5);
    }

    public CreatorRadiantBinding(View root) {
        this(root, ViewDataBinding.mapBindings(null, root, 6, null, sViewsWithIds));
    }

    private CreatorRadiantBinding(View root, Object[] views) {
        super(null, root
                , (AppCompatImageButton) views[1]
                , (AppCompatImageView) views[4]
        );
        ((FrameLayout) views[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // The only bit this class sets; no setter here sets any other.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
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
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    public long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Accepts every variable id without storing it, so setting a variable reports success and
        // changes nothing.
        return true;
    }
}
