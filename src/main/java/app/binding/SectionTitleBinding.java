/*
 * Binds a section-title layout that has no bound expressions. A binding pass only clears the dirty
 * flags, and the class records whether a pass is pending.
 */
package app.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import io.ixteto.th.R;

public final class SectionTitleBinding extends EmptyBaseBinding {

    public long dirtyFlags = -1L;

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
                dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object updatedValue, int index) {
        return false;
    }

    public SectionTitleBinding(View root) {
        this(root, ViewDataBinding.mapBindings(null, root, 1, null, null));
    }

    private SectionTitleBinding(View root, Object[] bindings) {
        // The single mapped view at slot 0 is the title text view.
        super(0, root, null);
        AppCompatTextView sectionTitle_ = (AppCompatTextView) bindings[0];
        sectionTitle_.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // Sets bit 1 and asks for a rebind, so the binding stays pending until its first pass.
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }
}
