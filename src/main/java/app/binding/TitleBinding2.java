/*
 * Binds a single text view to the inherited value string. The root itself is slot 0 and becomes
 * titleView, and executeBindings writes value into it when bit 1 or 2 is set. invalidateAll sets
 * bit 2, so the first pass shows whatever value holds at that moment.
 */
package app.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;

import io.ixteto.th.R;

public final class TitleBinding2 extends ValueBinding {

    public final AppCompatTextView titleView;
    public long dirtyFlags = -1;

    public TitleBinding2(View root) {
        this(root, ViewDataBinding.mapBindings(null, root, 1, null, null));
    }

    private TitleBinding2(View root, Object[] os) {
        // The base receives a null view; this class keeps the text view itself in titleView.
        super(0, root, null);
        this.titleView = (AppCompatTextView) os[0];
        titleView.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long dirty;
        String txt;

        synchronized (this) {
            dirty = dirtyFlags;
            dirtyFlags = 0;
        }

        txt = value;
        if ((dirty & 3) != 0) {
            TextViewBindingAdapter.setText(titleView, txt);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0L;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int index, Object boundObj, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns true for any id without storing the value.
        return true;
    }
}
