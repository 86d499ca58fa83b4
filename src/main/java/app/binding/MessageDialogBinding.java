/*
 * Binds a dialog that holds a container and a message text, with no variables to bind. Its
 * constructor receives ready views, does no mapping and requests no rebind, and dirtyFlags starts
 * at 0.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import io.ixteto.th.R;

public final class MessageDialogBinding extends FrameTextBinding {
    public static final SparseIntArray sViewsWithIds;
    /**
     * The constructor leaves this at 0, so hasPendingBindings returns false until invalidateAll
     * sets it to 1.
     */
    public long dirtyFlags;

    public MessageDialogBinding(Object bindingComponent, View root, FrameLayout container, TextView textMessage) {
        super(bindingComponent, root, container, textMessage);
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            this.dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object obj, int fieldId) {
        // No observable fields are tracked, so no change is ever reported.
        return false ;
    }

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ivCheck, 1);
        sViewsWithIds.put(R.id.tvMessage, 2);
        sViewsWithIds.put(R.id.tvCancel, 3);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }
}
