/*
 * Binds the search bottom sheet layout: the public constructor collects its views into a
 * seven-slot array, hands them to the base class and schedules a first bind. Setting the expanded
 * value marks bit 0x1 dirty and requests a rebind. executeBindings later takes and clears the
 * dirty bits under the object lock, then shows or hides the close icon from that value. Bit 0x2 is
 * set only by invalidateAll, so a full invalidation also reruns the close-icon step.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;

import io.ixteto.th.BR;
import io.ixteto.th.R;
import io.ixteto.ui.customview.EditTextWithClear;
import io.ixteto.util.customview.constraint.FullScreenBottomSheetLayout;

public final class BottomSheetSearchBinding extends BottomSheetBinding {

    /**
     * Maps view ids to slots in the array built by mapBindings; slots 0 and 1, the sheet and the
     * close icon, are found by binding tags instead.
     */
    public static final SparseIntArray viewIdMap;

    static {
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.indicator, 2);
        viewIdMap.put(R.id.clSearchBox, 3);
        viewIdMap.put(R.id.editText, 4);
        viewIdMap.put(R.id.container, 5);
        viewIdMap.put(R.id.coordinator, 6);
    }

    public long pendingFlags;

    public BottomSheetSearchBinding(View rootView) {
        this(rootView, ViewDataBinding.mapBindings(null, rootView, 7, null, viewIdMap));
    }

    private BottomSheetSearchBinding(View rootView, Object[] boundSheet) {
        super(null, rootView, ((CoordinatorLayout) boundSheet[6]), ((EditTextWithClear) boundSheet[4]), ((AppCompatImageView) boundSheet[1]), ((FullScreenBottomSheetLayout) boundSheet[0]));
        // -1 sets every bit, but invalidateAll at the end of the constructor overwrites it with
        // 0x2 before any bind runs.
        pendingFlags = -1;
        // Clearing the tags left on the sheet and close icon after mapping leaves those views free
        // to carry ordinary tags.
        closeIcon.setTag(null);
        sheet.setTag(null);
        // Storing the binding on the root lets a later lookup on the same view return this
        // instance instead of binding it again.
        rootView.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            pendingFlags = 2;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (pendingFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        default:
            return false;
        }
    }

    @Override
    public final void setExpanded(Boolean Expanded) {
        this.mExpanded = Expanded;
        synchronized (this) {
            pendingFlags |= 0x1L;
        }
        notifyPropertyChanged(223);
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = pendingFlags;
            pendingFlags = 0;
        }
        Boolean Expanded = this.mExpanded;
        // Mask 0x3 covers both the expanded bit and the invalidateAll bit, so either change
        // reapplies the close icon's visibility.
        if ((dirtyFlags & 0x3L) != 0) {
            bindingadapters.ViewBindingAdapters.setVisible(closeIcon, Expanded);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (BR.clearVisible == variableId) {
            setExpanded((Boolean) variable);
        } else {
            return false;
        }
        return true;
    }
}
