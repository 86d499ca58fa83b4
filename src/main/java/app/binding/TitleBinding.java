/*
 * Binds a layout whose root is itself a single text view, writing the inherited titleText into it.
 * invalidateAll sets bit 2, and executeBindings writes the text when bit 1 or bit 2 is set.
 */
package app.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;

import io.ixteto.th.R;

public final class TitleBinding extends SingleTextBinding4 {
    public long pendingFlags;
    public final AppCompatTextView titleText2;

    public TitleBinding(View view) {
        // One slot and no id tables, because the root text view is slot 0 and has no children to
        // map.
        this(view, ViewDataBinding.mapBindings(null, view, 1, null, null));
    }

    private TitleBinding(View view, Object[] views) {
        // No child views are passed up; the text view is kept here as titleText2.
        super(0, view, null);
        this.pendingFlags = -1L;
        AppCompatTextView appCompatTextView = (AppCompatTextView) views[0];
        this.titleText2 = appCompatTextView;
        appCompatTextView.setTag(null);
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long flags;
        synchronized (this) {
            flags = this.pendingFlags;
            this.pendingFlags = 0;
        }
        String titleText = this.titleText;
        // Mask 3 covers bits 1 and 2. After invalidateAll the flags are 2, and 2 & 3 = 2, so the
        // text is written.
        if ((flags & 3) != 0) {
            TextViewBindingAdapter.setText(this.titleText2, titleText);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.pendingFlags == 0) {
                return false;
            }
            return true;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.pendingFlags = 2;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object obj, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Any variable id is reported as handled without being stored.
        return true;
    }
}
