/*
 * Binds a link preview layout whose only bound value is the visibility of its root
 * ConstraintLayout, read from the base class's visible field. Views with the three ids in sIdViews
 * are mapped into slots 1 to 3 of a four-slot array, and slot 0 becomes rootLayout. invalidateAll
 * marks bit 2 and refreshState marks bit 1; executeBindings applies the visibility when either bit
 * is set.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import adapters.ViewBindingAdapters;
import io.ixteto.th.R;

public final class LinkPreviewBinding extends AbstractContainerBinding {
    public static final SparseIntArray sIdViews = new SparseIntArray();

    public long mDirtyFlags = -1L;

    static {
        sIdViews.put(R.id.ivAlarm, 1);
        sIdViews.put(R.id.tvLinkTitle, 2);
        sIdViews.put(R.id.tvLinkDes, 3);
    }

    public LinkPreviewBinding(View rootView) {
        this(rootView, ViewDataBinding.mapBindings(null, rootView, 4, null, sIdViews));
    }

    private LinkPreviewBinding(View rootView, Object[] binding) {
        super(null, rootView, (ConstraintLayout) binding[0]);
        rootLayout.setTag(null);
        rootView.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        final long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        final Boolean androidxAppcompatWidgetAppCompatImageViewObservableAndroidxDatabindingViewDataBindingSafeUnboxVisible = this.visible;
        // Mask 3 is bit 1 from refreshState plus bit 2 from invalidateAll, so both a state reset
        // and a full rebind reapply the visibility.
        if ((dirtyFlags & 3L) != 0) {
            ViewBindingAdapters.bindVisibility(this.rootLayout, androidxAppcompatWidgetAppCompatImageViewObservableAndroidxDatabindingViewDataBindingSafeUnboxVisible);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object,
                           int fieldId) {
        return false;
    }

    @Override
    public final void refreshState() {
        // Clearing visible before marking bit 1 means the next pass hands bindVisibility a null;
        // property id 148 is notified so observers of that property refresh as well.
        visible = null;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(148);
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Accepts every id without storing anything, so this method never changes what the layout
        // shows.
        return true;
    }
}
