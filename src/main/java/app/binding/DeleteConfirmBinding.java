/*
 * Binds a delete confirmation layout with no variables. Four views are mapped, the button in slot
 * 3 goes to the base, and a binding pass only clears the dirty flag.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;

import io.ixteto.th.R;

public final class DeleteConfirmBinding extends DeleteConfirmBindingBase {

    public static final SparseIntArray viewIdMap;

    public long mDirtyFlags = -1L;

    public DeleteConfirmBinding(@NonNull View root) {
        // Slot 0 is the tagged container; slots 1 to 3 are filled by view id through viewIdMap.
        this(root, mapBindings(null, root, 4, null, viewIdMap));
    }

    private DeleteConfirmBinding(@NonNull View root, Object[] tmp) {
        super(null, root, (MaterialButton) tmp[3]);
        ConstraintLayout content = (ConstraintLayout) tmp[2];
        TextView title = (TextView) tmp[1];
        ConstraintLayout box = (ConstraintLayout) tmp[0];
        // The container's binding tag is cleared after mapping, and the root then holds this
        // binding under R.id.dataBinding.
        box.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // There are no variables, so a pass clears the flag and binds nothing.
            mDirtyFlags = 0;
        }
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
    public final void invalidateAll() {
        synchronized (this) {
            // 0x1 is the single bit; it keeps hasPendingBindings true until the next pass clears
            // it.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, @Nullable Object bindingComponent, int fieldId) {
        return false;
    }

    static {
        // The slot numbers must match the indexes the constructor reads from the mapped array.
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.text_title, 1);
        viewIdMap.put(R.id.layout_delete_content, 2);
        viewIdMap.put(R.id.btn_next, 3);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Every id is accepted and ignored.
        return true;
    }
}
