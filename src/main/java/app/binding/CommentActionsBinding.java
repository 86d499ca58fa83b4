/*
 * Shows or hides a comment's action row from one Boolean, showing it when the flag is false.
 * setFlagValue stores the value, sets bit 0x1, notifies observers and schedules a rebind, while
 * invalidateAll sets bit 0x2. executeBindings reads both bits through mask 3 and passes the
 * inverted flag to the visibility adapter.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;

import io.ixteto.th.BR;
import io.ixteto.th.R;

import app.imageloader.ViewBindingAdapters;

public final class CommentActionsBinding extends BooleanFieldBinding {

    /**
     * Gives the untagged views slots 1 to 6 of the seven-slot array from mapBindings; slot 0 holds
     * the root FrameLayout read in the constructor.
     */
    public static final SparseIntArray viewIdIndexes = new SparseIntArray();
    public long dirtyFlags = -1L;
    public final FrameLayout rootLayout;

    static {
        viewIdIndexes.put(R.id.rootLayout, 1);
        viewIdIndexes.put(R.id.tvLike, 2);
        viewIdIndexes.put(R.id.tvLike1, 3);
        viewIdIndexes.put(R.id.tvReply, 4);
        viewIdIndexes.put(R.id.ivShare, 5);
        viewIdIndexes.put(R.id.ivMore, 6);
    }

    public CommentActionsBinding(View root) {
        this(root, ViewDataBinding.mapBindings(null, root, 7, null, viewIdIndexes));
    }

    private CommentActionsBinding(View root, Object[] bindings) {
        super(0, root, null);
        this.rootLayout = (FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        Boolean flagValue = this.flagValue;
        long flagValueDirty = dirtyFlags & 3L;
        // safeUnbox turns null into false, so a null flag gives true and the row is shown;
        // flagValue true gives false and hides it.
        boolean flagValueInverted = flagValueDirty != 0L ? !ViewDataBinding.safeUnbox(flagValue) : false;
        if (flagValueDirty != 0L) {
            ViewBindingAdapters.setVisible(rootLayout, flagValueInverted);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void setFlagValue(Boolean flagValue) {
        this.flagValue = flagValue;
        synchronized (this) {
            // OR-ing rather than assigning keeps a pending 0x2 from invalidateAll.
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(78);
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Any other id returns false so the caller knows this binding does not hold that variable.
        if (BR.flagValue78 == variableId) {
            setFlagValue((Boolean) variable);
        } else {
            return false;
        }
        return true;
    }
}
