/*
 * Maps a layout with a toolbar include, a progress view, a gift area and a check button into one
 * eleven-slot array and hands the views to the base. The included toolbar binding is registered as
 * a child, and invalidateAll, hasPendingBindings, executeBindings and setLifecycleOwner each
 * forward to it. The only value this binding pushes itself is a null title on the toolbar during a
 * full rebind.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

import io.ixteto.th.R;
import io.ixteto.util.customview.rolling.RollingView;
import io.ixteto.util.widget.AttendanceProgressView;
import io.ixteto.util.widget.VideoAnimationView;

public final class AttendanceBinding2 extends RewardDialogBaseBinding {
    public static final IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags;

    static {
        // Eleven slots: the root at 0, the shimmer at 1, the included toolbar at 2 and the
        // id-mapped views at 3 to 10.
        IncludedLayouts includes = new IncludedLayouts(11);
        sIncludes = includes;
        // The root at index 0 contains one include, toolbar_common, whose binding lands in slot 2.
        includes.setIncludes(0, new String[]{"toolbar_common"}, new int[]{2}, new int[]{R.layout.toolbar_common});
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.shimmerAttendanceProgress, 1);
        sparseIntArray.put(R.id.layoutContent, 3);
        sparseIntArray.put(R.id.iconSuccess, 4);
        sparseIntArray.put(R.id.layoutGift, 5);
        sparseIntArray.put(R.id.textGiftPoint, 6);
        sparseIntArray.put(R.id.textTitle, 7);
        sparseIntArray.put(R.id.textDescription, 8);
        sparseIntArray.put(R.id.progressView, 9);
        sparseIntArray.put(R.id.buttonCheck, 10);
    }

    public AttendanceBinding2(View view) {
        this(view, ViewDataBinding.mapBindings(null, view, 11, sIncludes, sViewsWithIds));
    }

    private AttendanceBinding2(View view, Object[] objArr) {
        // The shimmer view is optional: when the inflated layout has no view for slot 1, the base
        // gets null instead of a holder.
        super(null, view, (MaterialButton) objArr[10], (VideoAnimationView) objArr[4], (ConstraintLayout) objArr[3], (LinearLayoutCompat) objArr[5], (AttendanceProgressView) objArr[9], objArr[1] != null ? new ShimmerSourceHolder((ShimmerFrameLayout) objArr[1], 1) : null, (MaterialTextView) objArr[8], (RollingView) objArr[6], (MaterialTextView) objArr[7], (ToolbarTitleBinding) objArr[2]);
        this.mDirtyFlags = -1;
        ((ConstraintLayout) objArr[0]).setTag(null);
        ViewDataBinding binding = this.includedInfo;
        if (binding != null) {
            setContainedBinding(binding);
        }
        // Stores this binding on the root view so it can be looked up from that view later.
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        // Bit 2 is set by invalidateAll, so the title is reset to null on a full rebind and left
        // alone otherwise.
        if ((dirtyFlags & 2) != 0) {
            this.includedInfo.setTitle(null);
        }
        // Runs the included binding's pending work in the same pass, after its title is set.
        executeBindingsOn(this.includedInfo);
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included toolbar also counts as pending here.
        if (this.includedInfo.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2;
        }
        this.includedInfo.invalidateAll();
        requestRebind();
    }

    public boolean onFieldChange(int localFieldId, Object obj, int fieldId) {
        if (localFieldId != 0) {
            return false;
        }
        // Slot 0 is the included toolbar binding; any other local field id is not handled.
        return onChangeIncludedInfo((ToolbarTitleBinding) obj, fieldId);
    }

    private boolean onChangeIncludedInfo(ToolbarTitleBinding toolbarTitleBinding, int fieldId) {
        // Field id 0 means the whole included binding changed; only then is bit 1 marked.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        return true;
    }

    public void setLifecycleOwner(LifecycleOwner owner) {
        super.setLifecycleOwner(owner);
        this.includedInfo.setLifecycleOwner(owner);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }
}
