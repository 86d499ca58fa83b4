/*
 * Binds the weekly attendance screen's layout. A static table maps view ids to array slots, the
 * constructor takes those views once and hands them to the base binding, and the included
 * toolbar_common layout becomes a child binding. Dirty bits in pendingFlags drive executeBindings,
 * which sets the toolbar's title from a string resource and then flushes the child. invalidateAll,
 * hasPendingBindings and setLifecycleOwner also reach the child, so the two stay in step.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ScrollView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.button.MaterialButton;

import io.ixteto.th.R;
import io.ixteto.util.widget.WebpAnimationView;
import io.ixteto.util.widget.WeeklyAttendanceView;

public final class AttendanceBinding extends WeeklyAttendanceBinding {
    public long pendingFlags;

    public static final IncludedLayouts sparseIds;
    public static final SparseIntArray attendanceIds;

    static {
        // Eight slots, one for each view mapBindings fills: 0 and 1 are the tagged root views, 3
        // is the include, and 2 and 4 to 7 are the id-only views listed below.
        sparseIds = new IncludedLayouts(8);
        String[] layouts = {"toolbar_common"};
        // The include inside root slot 0 places the toolbar_common binding in slot 3, which the
        // constructor casts to ToolbarTitleBinding.
        sparseIds.setIncludes(0, layouts, new int[]{3}, new int[]{R.layout.toolbar_common});
        attendanceIds = new SparseIntArray();
        attendanceIds.put(R.id.shimmerAttendance, 2);
        attendanceIds.put(R.id.layoutContent, 4);
        attendanceIds.put(R.id.animationView, 5);
        attendanceIds.put(R.id.buttonAttendance, 6);
        attendanceIds.put(R.id.weeklyAttendanceView, 7);
    }

    public AttendanceBinding(View view) {
        // mapBindings walks the view tree once and returns the eight-slot array that the private
        // constructor unpacks by index.
        this(view, ViewDataBinding.mapBindings(null, view, 8, sparseIds, attendanceIds));
    }

    private AttendanceBinding(View view, Object[] views) {
        super(null, view,
                (MaterialButton) views[6], (ScrollView) views[4], views[2] != null ?
                        new ShimmerSourceHolder((ShimmerFrameLayout) views[2], 0) :
                        null, (ToolbarTitleBinding) views[3],
                (WeeklyAttendanceView) views[7]);
        // resolved but not handed to the base binding
        WebpAnimationView animationView = (WebpAnimationView) views[5];
        this.pendingFlags = -1L;
        ((LinearLayoutCompat) views[0]).setTag(null);
        ((FrameLayout) views[1]).setTag(null);
        // Registering the include as a contained binding lets its changes reach this binding
        // through onFieldChange.
        ViewDataBinding included = this.contentOwner;
        if (included != null) {
            setContainedBinding(included);
        }
        // Tagging the root lets DataBindingUtil find this instance again from the view.
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long flags;
        synchronized (this) {
            // Reading and clearing under the lock keeps any flag raised while bindings run for the
            // next pass, so it is not lost.
            flags = this.pendingFlags;
            this.pendingFlags = 0;
        }
        // bit 2: toolbar title not yet bound
        if ((flags & 2) != 0) {
            this.contentOwner.setTitle(getRoot().getResources().getString(R.string.attendance_check_title));
        }
        // This runs even when no bit of its own is set, so pending changes inside the toolbar are
        // still applied.
        executeBindingsOn(this.contentOwner);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.pendingFlags != 0) {
                return true;
            }
        }
        // Its own flags are clear at this point, so the answer depends on the toolbar alone.
        return this.contentOwner.hasPendingBindings();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Only bit 2 is set, so the next executeBindings sets the title: 2 & 2 = 2 passes its
            // check.
            this.pendingFlags = 2;
        }
        this.contentOwner.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object obj, int fieldId) {
        if (localFieldId == 0) {
            ToolbarTitleBinding toolbarTitleBinding = (ToolbarTitleBinding) obj;
            if (fieldId == 0) {
                synchronized (this) {
                    // A change reported by the included toolbar (local field 0, field id 0) sets
                    // bit 1, and returning true asks for a rebind.
                    this.pendingFlags |= 1;
                }
                return true;
            }
            return false;
        }
        return false;
    }

    @Override
    public final void setLifecycleOwner(LifecycleOwner owner) {
        super.setLifecycleOwner(owner);
        // Passed on so that the toolbar's observers follow the same lifecycle.
        this.contentOwner.setLifecycleOwner(owner);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Every variable id is reported as handled, and nothing is stored.
        return true;
    }
}
