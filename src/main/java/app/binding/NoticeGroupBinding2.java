/*
 * Binding for a layout with several root views: three notice views arranged by a Flow helper. It
 * has no bound values, so a rebind only clears the dirty flags.
 */
package app.binding;

import android.view.View;

import androidx.constraintlayout.helper.widget.Flow;

import io.ixteto.util.widget.NoticeView;

public final class NoticeGroupBinding2 extends NoticeGroupBinding {
    public long dirtyFlags = -1L;

    public NoticeGroupBinding2(View[] roots) {
        // mapBindings walks all the roots and fills four slots: the three notices at 0 to 2 and
        // the Flow at 3.
        this(roots, mapBindings(null, roots, 4, null, null));
    }

    private NoticeGroupBinding2(View[] roots, Object[] bindings) {
        // The superclass receives the first root as its root view.
        super(null, roots[0],
                (NoticeView) bindings[0],
                (NoticeView) bindings[1],
                (NoticeView) bindings[2]);

        ((Flow) bindings[3]).setTag(null);
        primaryNotice.setTag(null);
        secondaryNotice.setTag(null);
        tertiaryNotice.setTag(null);
        // Tags every root with this binding, not only roots[0].
        setRootTag(roots);
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int fieldIndex, Object value, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0L;
        }


    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }
}
