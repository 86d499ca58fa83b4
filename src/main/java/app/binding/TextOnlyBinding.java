package app.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import io.ixteto.th.R;

/**
 * Holds no views or variables of its own. b() clears the flags, and n() rejects every change.
 */
public final class TextOnlyBinding extends EmptyBaseBinding {
    public long mDirtyFlags;

    public TextOnlyBinding(View view) {
        // There is one slot only: the root text view. It gets its tag cleared but is not kept in a
        // field.
        this(view, ViewDataBinding.mapBindings(null, view, 1, null, null));
    }

    public void b() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }

    public boolean h() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    public void j() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        p();
    }

    public boolean n(int localFieldId, int fieldId, Object obj) {
        return false;
    }

    private TextOnlyBinding(View view, Object[] objArr) {
        super(0, view, null);
        this.mDirtyFlags = -1;
        ((AppCompatTextView) objArr[0]).setTag(null);
        view.setTag(R.ViewId.dataBinding, this);
        j();
    }
}
