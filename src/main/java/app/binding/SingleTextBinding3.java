package app.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import io.ixteto.th.R;
import androidx.databinding.adapters.TextViewBindingAdapter;

/**
 * Binds one text; bit 0x1 is the text and 0x2 means rebind all.
 */
public final class SingleTextBinding3 extends LevelTextBinding {
    // The base's views under the names this binding reads them by.
    public final androidx.appcompat.widget.AppCompatTextView textView;
    // The bound variables that the setters and executeBindings use under these names.
    public String mText;

    public long mDirtyFlags = -1L;

    public SingleTextBinding3(View _root) {
        super(null, _root,
                (AppCompatTextView) ViewDataBinding.mapBindings(null, _root, 1, null, null)[0]);
        this.textView = levelText;
        textView.setTag(null);
        _root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // 0x2 alone still passes the 0x3 test in b(), so the first pass sets the text.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        final String text = mText;
        // 0x3 means the text changed or a full rebind was requested.
        if ((dirtyFlags & 0x3L) != 0L) {
            TextViewBindingAdapter.setText(textView, text);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }

    /** The row's text is the bound text too: the pending rebind sets it again instead of clearing it. */
    @Override
    public void setText(String text) {
        mText = text;
        super.setText(text);
    }
}
