/*
 * Binds a report-reason item whose layout includes a button container, and sets a Group from the
 * base's isSelected value. The constructor keeps the base's header binding under the name
 * container and links it as a contained binding. Invalidation, the pending check, the lifecycle
 * owner and executeBindings all pass on to the container after this binding's own work.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import io.ixteto.th.R;
import adapters.ViewBindingAdapters;

public final class ReportReasonBinding extends ListItemBinding {
    // The base's views under the names this binding reads them by.
    public final ButtonContainerBinding container;

    public static final androidx.databinding.ViewDataBinding.IncludedLayouts includes;
    public static final SparseIntArray viewIdMap;

    public long dirtyFlags = -1L;

    static {
        // Slot 0, the root, holds the recycler_item_report_done include in slot 2.
        includes = new androidx.databinding.ViewDataBinding.IncludedLayouts(11);
        includes.setIncludes(0, new String[] { "recycler_item_report_done" }, new int[] { 2 }, new int[] { io.ixteto.th.R.layout.recycler_item_report_done });
        // Slots 3 to 10 come from these ids; slot 1, the Group, is found by its layout tag, so
        // eleven slots are requested.
        viewIdMap = new SparseIntArray();
        viewIdMap.put(io.ixteto.th.R.id.indicator, 3);
        viewIdMap.put(io.ixteto.th.R.id.tvTitle, 4);
        viewIdMap.put(io.ixteto.th.R.id.viewDivider, 5);
        viewIdMap.put(io.ixteto.th.R.id.glStart, 6);
        viewIdMap.put(io.ixteto.th.R.id.glEnd, 7);
        viewIdMap.put(io.ixteto.th.R.id.tvReportTitle, 8);
        viewIdMap.put(io.ixteto.th.R.id.tvReportContent, 9);
        viewIdMap.put(io.ixteto.th.R.id.rvReason, 10);
    }

    public ReportReasonBinding(View root) {
        this(root, ViewDataBinding.mapBindings(null, root, 11, includes, viewIdMap));
    }

    // Takes the views mapped once from the layout.
    private ReportReasonBinding(View root, Object[] views) {
        // Slots 1, 2, 10 and 4 are the Group, the included container, the rvReason list and
        // tvTitle.
        super(null, root, (Group) views[1], (ButtonContainerBinding) views[2], (RecyclerView) views[10], (AppCompatTextView) views[4]);
        this.container = header;
        this.group.setTag(null);
        if (this.container != null) {
            // Links the included binding to this one as its container.
            setContainedBinding(this.container);
        }
        ((ConstraintLayout) views[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long jDirtyFlags;
        synchronized (this) {
            jDirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        Boolean valueOf = this.isSelected;
        // Mask 6 covers bit 0x2 and the full-invalidation bit 0x4. Flags of 0x1 from onFieldChange
        // give 0x1 & 6 = 0, so bindBoolean is not called for them.
        if ((jDirtyFlags & 6L) != 0) {
            ViewBindingAdapters.bindBoolean(this.group, valueOf);
        }
        // The container's own pass runs after the Group has been updated.
        executeBindingsOn(this.container);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        // This binding counts as pending if its own bits or the container's are set.
        if (this.container.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 0x4L;
        }
        // The container is invalidated too, so its next pass applies everything.
        this.container.invalidateAll();
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object obj, int fieldId) {
        switch (localFieldId) {
            case 0:
                // Only field id 0, a change of the whole observed object, sets bit 0x1 and returns
                // true.
                if (fieldId == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 0x1L;
                    }
                    return true;
                }
                return false;
            default:
                return false;
        }

    }

    @Override
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the owner on to the included container.
        this.container.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Accepts every variable id and ignores the value.
        return true;
    }
}
