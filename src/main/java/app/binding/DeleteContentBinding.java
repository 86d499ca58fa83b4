/*
 * Binds a delete screen whose layout holds a content list and a delete button. The constructor
 * maps the views. Each rebind sets the adapter field on the list and passes null for the button to
 * a project adapter, and bits in mDirtyFlags decide which of these two steps run.
 */
package app.binding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import adapters.ViewBindingAdapters;
import io.ixteto.th.R;

public final class DeleteContentBinding extends DeleteContentBase{

    public static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.text_title, 3);
        sViewsWithIds.put(R.id.text_sub_title, 4);
        sViewsWithIds.put(R.id.layout_delete_content, 5);
    }

    public DeleteContentBinding(View root) {
        // mapBindings fills six slots: slots 3 to 5 come from the ids in sViewsWithIds, and the
        // rest come from the layout's binding tags, which the private constructor then clears with
        // setTag(null).
        this(root, mapBindings(null, root, 6, null, sViewsWithIds));
    }
    private DeleteContentBinding(View root, Object[] bindings) {
        super(null, root, ((com.google.android.material.button.MaterialButton) bindings[2])
                , ((androidx.recyclerview.widget.RecyclerView) bindings[1])
                );
        this.deleteButton.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.contentList.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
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
                // 0x4 is the full-rebind bit and lies in both masks of executeBindings (0x4 & 0x6
                // and 0x4 & 0x5 are nonzero), so the next pass runs both steps.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }


    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.recyclerview.widget.RecyclerView.Adapter adapter = this.adapter;
        if ((dirtyFlags & 0x6L) != 0) {
            ViewBindingAdapters.setViewAttribute(this.deleteButton, null);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            this.contentList.setAdapter(adapter);
        }
    }
    /**
     * This all-ones start value is replaced when the constructor ends with invalidateAll, because
     * field initializers run after super() and before the rest of the constructor body.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }
}
