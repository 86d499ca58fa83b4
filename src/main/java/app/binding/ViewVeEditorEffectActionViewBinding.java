/*
 * Binds the effect panel's three lists and two buttons to five variables: three list adapters and
 * two Boolean flags. Each setter stores its value, sets its own bit in dirtyFlags, notifies
 * listeners and asks for a rebind. executeBindings then takes and clears the bits under the
 * object's lock and updates only the views whose bits are set. invalidateAll sets a separate bit
 * that makes the next pass update all five views.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import io.ixteto.th.BR;
import io.ixteto.th.R;

/**
 * The binding of the editor's effect panel (view_ve_editor_effect_action_view): the effect, timeline and frame lists, each with its adapter, and the undo and redo buttons, enabled while there is a step to undo or redo.
 */
public final class ViewVeEditorEffectActionViewBinding extends ViewDataBinding {
    /**
     * Maps each view id to its slot in the array that mapBindings fills; slot 0 is the root
     * layout, which has no entry here.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.rcvEffect, 1);
        sViewsWithIds.put(R.id.rcvTimeline, 2);
        sViewsWithIds.put(R.id.rcvFrame, 3);
        sViewsWithIds.put(R.id.btnUndo, 4);
        sViewsWithIds.put(R.id.btnRedo, 5);
    }

    public final RecyclerView rcvEffect;
    public final RecyclerView rcvTimeline;
    public final RecyclerView rcvFrame;
    public final AppCompatImageButton btnUndo;
    public final AppCompatImageButton btnRedo;
    protected RecyclerView.Adapter effectAdapter;
    protected RecyclerView.Adapter timelineAdapter;
    protected RecyclerView.Adapter frameAdapter;
    protected Boolean canUndo;
    protected Boolean canRedo;
    /**
     * Bits 1, 2, 4, 8 and 16 mark effectAdapter, timelineAdapter, frameAdapter, canUndo and
     * canRedo as changed, and bit 32 marks a full rebind; the constructor's invalidateAll replaces
     * the starting -1 with 32.
     */
    public long dirtyFlags = -1L;

    public ViewVeEditorEffectActionViewBinding(View root) {
        // The count 6 is the root plus the five views with ids, which is the size of the array
        // whose slots the private constructor reads.
        this(root, ViewDataBinding.mapBindings(null, root, 6, null, sViewsWithIds));
    }

    private ViewVeEditorEffectActionViewBinding(View root, Object[] bindings) {
        super(null, root, 0);
        this.rcvEffect = (RecyclerView) bindings[1];
        this.rcvTimeline = (RecyclerView) bindings[2];
        this.rcvFrame = (RecyclerView) bindings[3];
        this.btnUndo = (AppCompatImageButton) bindings[4];
        this.btnRedo = (AppCompatImageButton) bindings[5];
        ((android.widget.LinearLayout) bindings[0]).setTag(null);
        // Stores the binding on its root view under the dataBinding key, where the data binding
        // library looks up a view's binding.
        root.setTag(R.id.dataBinding, this);
        // Marks everything dirty, so the first pass attaches the adapters and button states even
        // if no setter has run yet.
        invalidateAll();
    }

    public RecyclerView.Adapter getEffectAdapter() {
        return effectAdapter;
    }

    /**
     * Every setter keeps this order: store the value, set its bit, notify, then request a rebind,
     * so the pass that the request schedules already sees the bit.
     */
    public void setEffectAdapter(RecyclerView.Adapter effectAdapter) {
        this.effectAdapter = effectAdapter;
        synchronized (this) {
            dirtyFlags |= 1L;
        }
        notifyPropertyChanged(BR.effectAdapter);
        requestRebind();
    }

    public RecyclerView.Adapter getTimelineAdapter() {
        return timelineAdapter;
    }

    public void setTimelineAdapter(RecyclerView.Adapter timelineAdapter) {
        this.timelineAdapter = timelineAdapter;
        synchronized (this) {
            dirtyFlags |= 2L;
        }
        notifyPropertyChanged(BR.timelineAdapter);
        requestRebind();
    }

    public RecyclerView.Adapter getFrameAdapter() {
        return frameAdapter;
    }

    public void setFrameAdapter(RecyclerView.Adapter frameAdapter) {
        this.frameAdapter = frameAdapter;
        synchronized (this) {
            dirtyFlags |= 4L;
        }
        notifyPropertyChanged(BR.frameAdapter);
        requestRebind();
    }

    public Boolean getCanUndo() {
        return canUndo;
    }

    public void setCanUndo(Boolean canUndo) {
        this.canUndo = canUndo;
        synchronized (this) {
            dirtyFlags |= 8L;
        }
        notifyPropertyChanged(BR.canUndo);
        requestRebind();
    }

    public Boolean getCanRedo() {
        return canRedo;
    }

    public void setCanRedo(Boolean canRedo) {
        this.canRedo = canRedo;
        synchronized (this) {
            dirtyFlags |= 16L;
        }
        notifyPropertyChanged(BR.canRedo);
        requestRebind();
    }

    @Override
    public void executeBindings() {
        long flags;
        synchronized (this) {
            // Copies and clears the bits in one locked step, so a setter running during this pass
            // either has its bit included now or leaves it for the next pass.
            flags = dirtyFlags;
            dirtyFlags = 0L;
        }
        // Each mask is the variable's bit plus 32. After setCanUndo alone the flags are 8, so only
        // the 40 test (8 | 32) passes and only btnUndo changes. After invalidateAll the flags are
        // 32 and all five tests pass.
        if ((flags & 33L) != 0L) {
            rcvEffect.setAdapter(effectAdapter);
        }
        if ((flags & 34L) != 0L) {
            rcvTimeline.setAdapter(timelineAdapter);
        }
        if ((flags & 36L) != 0L) {
            rcvFrame.setAdapter(frameAdapter);
        }
        if ((flags & 40L) != 0L) {
            adapters.ViewBindingAdapters.setEnabled(btnUndo, canUndo);
        }
        if ((flags & 48L) != 0L) {
            adapters.ViewBindingAdapters.setEnabled(btnRedo, canRedo);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True while any bit is set, including the full-rebind bit that invalidateAll leaves
            // before the first pass.
            return dirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 32L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The super call registers no observed fields (count 0), so there is never a field change
        // to react to.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Routes a variable by its BR id to the matching setter; a value of the wrong type fails
        // the cast, and an unknown id returns false and changes nothing.
        if (BR.effectAdapter == variableId) {
            setEffectAdapter((RecyclerView.Adapter) variable);
        } else if (BR.timelineAdapter == variableId) {
            setTimelineAdapter((RecyclerView.Adapter) variable);
        } else if (BR.frameAdapter == variableId) {
            setFrameAdapter((RecyclerView.Adapter) variable);
        } else if (BR.canUndo == variableId) {
            setCanUndo((Boolean) variable);
        } else if (BR.canRedo == variableId) {
            setCanRedo((Boolean) variable);
        } else {
            return false;
        }
        return true;
    }
}
