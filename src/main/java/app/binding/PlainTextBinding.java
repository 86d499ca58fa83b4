package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.databinding.adapters.TextViewBindingAdapter;

import io.ixteto.th.R;
import androidx.databinding.ViewDataBinding;

public final class PlainTextBinding extends BaseImageBinding {
    // The base's views under the names this binding reads them by.
    public final View textView;
    // The bound variables that the setters and executeBindings use under these names.
    public String value;

    public long mDirtyFlags = -1L;

    public PlainTextBinding(View root) {
        this(root, ViewDataBinding.mapBindings(null, root, 2, null, null));
    }

    // The views are mapped once and shared between the super constructor and the body.
    private PlainTextBinding(View root, Object[] views) {
        // There is no binding component, unlike the other constructors; the third argument is
        // null.
        super(root, (TextView) views[1], null);
        this.textView = mainView;
        ((ConstraintLayout) views[0]).setTag(null);
        ((TextView) this.textView).setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        // The cast to String throws ClassCastException if value holds something other than a
        // String.
        String text = (String) (Object) this.value;
        // Value (1) or refresh (2).
        if ((dirtyFlags & 3L) != 0L) {
            TextViewBindingAdapter.setText((TextView) this.textView, text);
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Refresh bit 2; b() then rebinds the text.
            mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0L;
        }
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }
}
