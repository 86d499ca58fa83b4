/*
 * Binds a header with two text views: the base's label text goes into the title view, and on a
 * full invalidate the subtitle view is passed to the flag adapter with true. The constructor maps
 * three slots (the root and the two text views), clears their tags and registers itself on the
 * root. setVariable reports success for any id without storing it.
 */
package app.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;

import adapters.ViewBindingAdapters;
import io.ixteto.th.R;

public final class PopularCreatorHeaderBindingImpl extends PopularCreatorHeaderBinding {
    // The base's views under the names this binding reads them by.
    public final AppCompatTextView subtitleView;

    public long dirtyFlags = -1L;

    public PopularCreatorHeaderBindingImpl(View root) {

        this(root, ViewDataBinding.mapBindings(null, root, 3, null, null));
    }

    private PopularCreatorHeaderBindingImpl(View root, Object[] views) {
        super(null, root, (AppCompatTextView) views[2], (AppCompatTextView) views[1]);
        // subtitleView is the same object as the base's primaryText, taken from views[1].
        this.subtitleView = primaryText;

        ((ConstraintLayout) views[0]).setTag(null);
        this.titleView.setTag(null);
        this.subtitleView.setTag(null);

        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {

        final long dirtyFlods;
        synchronized (this) {
            dirtyFlods = dirtyFlags;
            dirtyFlags = 0L;
        }

        final String label = labelText;

        // invalidateAll leaves the flags at 0x2, which matches both 0x3 and 0x2, so the title and
        // subtitle are both bound. Flags holding only 0x1 would pass this check and skip the next
        // one, touching only the title.
        if ((dirtyFlods & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.titleView, label);
        }

        if ((dirtyFlods & 0x2L) != 0) {
            ViewBindingAdapters.bindFlag(this.subtitleView, true);
        }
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
            dirtyFlags = 0x2L;
        }
        // Schedule a rebind
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object observable, int dirtyFlag) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }
}
