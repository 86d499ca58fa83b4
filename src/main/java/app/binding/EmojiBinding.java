/*
 * Binds a layout made of a root ConstraintLayout and one emoji text view, with no variables. The
 * constructor fills a two-slot array, hands both views to the base class and tags the root with
 * this binding. invalidateAll marks a refresh, and executeBindings only clears that mark.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import io.ixteto.th.R;

public final class EmojiBinding extends BaseEmojiBinding {
    /**
     * Maps the emoji view id to slot 1; slot 0 is the root layout.
     */
    public static final SparseIntArray viewIdMap;

    public long dirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIdMap = sparseIntArray;
        sparseIntArray.put(R.id.tvEmoji, 1);
    }

    public EmojiBinding(View view) {
        // Two slots: the root and the emoji text.
        this(view, ViewDataBinding.mapBindings(null, view, 2, null, viewIdMap));
    }

    private EmojiBinding(View view, Object[] bindings) {
        super(null, view, (ConstraintLayout) bindings[0], (AppCompatTextView) bindings[1]);
        this.dirtyFlags = -1L;
        ConstraintLayout constraintLayout = (ConstraintLayout) bindings[0];
        constraintLayout.setTag(null);
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // A single bit stands for a full refresh. executeBindings clears it again without
            // touching any view.
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object data, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Reports every variable id as handled and ignores the value.
        return true;
    }
}
