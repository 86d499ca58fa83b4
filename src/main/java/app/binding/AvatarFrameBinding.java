/*
 * Binds a layout whose FrameLayout root holds one CustomShapeableImageView, which the id table
 * places at slot 1 of the mapped view array. The constructor maps the views, tags the root with
 * this binding and schedules a first rebind. A single dirty bit then records that a pass is
 * pending until executeBindings clears it; that pass sets no view values.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;

import io.ixteto.th.R;
import io.ixteto.ui.customview.CustomShapeableImageView;

public final class AvatarFrameBinding extends AvatarFrameBindingBase {

    public static final SparseIntArray viewIdIndex;
    public long dirtyFlags;

    static {
        viewIdIndex = new SparseIntArray();
        // Slot 1 of the two-slot array from mapBindings; slot 0 is the root FrameLayout.
        viewIdIndex.put(R.id.imgAvatar, 1);
    }

    public AvatarFrameBinding(View root) {
        this(root, ViewDataBinding.mapBindings(null, root, 2, null, viewIdIndex));
    }

    // Views are mapped once and handed over here
    private AvatarFrameBinding(View root, Object[] bindings) {
        super(root,
            ((CustomShapeableImageView) bindings[1]),
            null);
        // -1 marks every bit dirty during construction, until invalidateAll narrows it to the
        // single bit 0x1.
        dirtyFlags = -1L;
        ((FrameLayout) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            dirtyFlags = 0;
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }
}
