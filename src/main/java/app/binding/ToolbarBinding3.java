/*
 * Binds a toolbar layout whose title text view shows the title variable. Dirty bit 1 marks a title
 * change and bit 2 a full invalidation; setTitle or setVariable sets bit 1 and requests a rebind,
 * and executeBindings writes the text whenever either bit is set.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;

import io.ixteto.th.BR;
import io.ixteto.th.R;

public final class ToolbarBinding3 extends ToolbarTitleBinding {
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long dirtyFlags = -1;
    /**
     * The title text view, found by its binding tag in slot 1 since it has no entry in the id map.
     */
    public final TextView mboundView1;

    static {
        sViewsWithIds.put(R.id.btnBack, 2);
    }

    public ToolbarBinding3(View root) {
        // Three slots: toolbar root 0, title text 1, back button 2.
        this(root, ViewDataBinding.mapBindings(null, root, 3, null, sViewsWithIds));
    }

    private ToolbarBinding3(View view, Object[] objArr) {
        super(null, view, (AppCompatImageButton) objArr[2], (Toolbar) objArr[0]);
        TextView textView = (TextView) objArr[1];
        this.mboundView1 = textView;
        textView.setTag(null);
        this.toolbar.setTag(null);
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long j2;
        synchronized (this) {
            // Snapshot and clear under the lock, so a setTitle during this pass leaves bit 1 for
            // the next one.
            j2 = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        String title = this.title;
        // Mask 3: after invalidateAll (2) or setTitle (1) the text is rewritten; with neither set
        // it is left alone.
        if ((3 & j2) != 0) {
            TextViewBindingAdapter.setText(this.mboundView1, title);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int i2, Object obj, int i3) {
        return false;
    }

    @Override // app.binding.ToolbarTitleBinding
    public final void setTitle(String title) {
        this.title = title;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        // Notifies property 261 observers before scheduling the rebind that applies bit 1.
        notifyPropertyChanged(261);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only BR.title261 is handled; other ids return false, and a non-String value throws
        // ClassCastException.
        if (BR.title261 == variableId) {
            setTitle((String) variable);
        } else {
            return false;
        }
        return true;
    }
}
