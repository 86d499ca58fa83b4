/*
 * Binding for a home guide layout with no bound variables. dirtyFlags only records whether a
 * refresh is pending, and executeBindings clears it without touching any view. SPARSE_VIEW_IDS
 * gives six view ids the slots 1 to 6 for id-based lookup.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.motion.widget.MotionLayout;

import io.ixteto.th.R;
import io.ixteto.ui.customview.HomeGuideView;

public final class HomeGuideBinding extends BaseGuideBinding {

    public static final SparseIntArray SPARSE_VIEW_IDS = new SparseIntArray();

    static {
        SPARSE_VIEW_IDS.put(R.id.homeGuideView, 1);
        SPARSE_VIEW_IDS.put(R.id.ivMainContent, 2);
        SPARSE_VIEW_IDS.put(R.id.ivSubContent, 3);
        SPARSE_VIEW_IDS.put(R.id.ivClose, 4);
        SPARSE_VIEW_IDS.put(R.id.tvClickToClose, 5);
        SPARSE_VIEW_IDS.put(R.id.lottieWave, 6);
    }

    /**
     * Defaults to 0, and the constructor does not call invalidateAll, so hasPendingBindings is
     * false until invalidateAll sets it to 1.
     */
    public long dirtyFlags;

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // With no variables there is nothing to apply, so a pass only resets the pending
            // state.
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    public HomeGuideBinding(Object bindingComponent, View root, HomeGuideView homeGuideView, MotionLayout lottieWave) {
        // Passes the guide view and the MotionLayout straight to the base without mapping views or
        // registering a tag.
        super(bindingComponent, root, homeGuideView, lottieWave);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns true for any id and stores nothing.
        return true;
    }
}
