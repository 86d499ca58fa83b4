package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import io.ixteto.th.R;

/**
 * Static emoji layout with no bound variables, so b() only clears the dirty state.
 */
public final class EmojiBinding extends BaseEmojiBinding {
    public static final SparseIntArray viewIdMap;

    public long dirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIdMap = sparseIntArray;
        // tvEmoji goes to slot 1; slot 0 is the root ConstraintLayout.
        sparseIntArray.put(R.id.tvEmoji, 1);
    }

    public EmojiBinding(View view) {
        // The count of 2 covers slots 0 and 1, the only ones read below.
        Object[] bindings = ViewDataBinding.mapBindings(null, view, 2, null, viewIdMap);
        super(null, view, (ConstraintLayout) bindings[0], (AppCompatTextView) bindings[1]);
        // Every bit dirty until b() first runs.
        this.dirtyFlags = -1L;
        ConstraintLayout constraintLayout = (ConstraintLayout) bindings[0];
        constraintLayout.setTag(null);
        view.setTag(R.id.dataBinding, this);
        j();
    }

    @Override
    public void b() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public boolean h() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public void j() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        p();
    }

    @Override
    public boolean n(int localFieldId, int fieldId, Object data) {
        return false;
    }
}
