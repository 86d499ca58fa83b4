/*
 * Binds the colour picker panel's views to a set of variables through dirty bits. Each setter
 * stores its value, sets one bit of dirtyFlags under the object's lock, notifies observers and
 * requests a rebind. executeBindings then swaps the bits out and pushes only the changed values
 * into the buttons, text fields, lists and seek bar. invalidateAll sets a bit that every mask in
 * executeBindings also tests, so one call rebinds all views. setVariable routes four variable ids
 * to their setters, and the other base setters only keep their values.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.RecyclerView.Adapter;

import adapters.ViewBindingAdapters;
import app.textstyle.TextFontAdapter;
import io.ixteto.th.BR;
import io.ixteto.th.R;
import io.ixteto.util.widget.VerticalSeekBar;

public final class ColorPickerBinding extends ColorPickerBaseBinding {
    // The base's views under the names this binding reads them by.
    public final AppCompatImageButton prevButton;
    public final AppCompatImageButton nextButton;
    public final AppCompatEditText hexInput;
    public final RecyclerView colorList;
    public final RecyclerView fontList;
    public final VerticalSeekBar seekBar;
    public final AppCompatTextView hintText;
    // The bound variables that the setters and executeBindings use under these names.
    public Adapter colorAdapter;
    public Adapter colorValue;
    public Boolean enabledState;
    public int gravity;
    public Boolean leftEnabled;
    public int maxProgress;
    public int progress;
    public Boolean rightEnabled;
    public Boolean showTitle;

    /**
     * Maps the ids of views found by id to their array slots 8 to 13; the lower slots are found
     * through the views' binding tags.
     */
    public static final SparseIntArray idToIndex = new SparseIntArray();

    static {
        idToIndex.put(R.id.flTemp, 8);
        idToIndex.put(R.id.colorPicker, 9);
        idToIndex.put(R.id.btnClose, 10);
        idToIndex.put(R.id.btnDone, 11);
        idToIndex.put(R.id.tvTitle, 12);
        idToIndex.put(R.id.separateView, 13);
    }

    /**
     * Bits: 1 colorAdapter, 2 maxProgress, 4 colorValue, 8 leftEnabled, 16 progress, 32 showTitle,
     * 64 gravity, 128 rightEnabled, 256 enabledState, 512 full rebind; setters and executeBindings
     * change it only under this object's lock.
     */
    public long dirtyFlags;

    public ColorPickerBinding(View root) {
        // 14 slots, one for each view index from 0 up to 13, the highest index in idToIndex.
        this(root, ViewDataBinding.mapBindings(null, root, 14, null, idToIndex));
    }

    private ColorPickerBinding(View root, Object[] viewRefs) {
        // Slots 10 and 11 (btnClose, btnDone) become the base's first two buttons, and slots 5 and
        // 4 become the buttons read here as prevButton and nextButton. Slots 8, 9, 12 and 13 are
        // looked up but not passed on.
        super(
                null, root,
                (AppCompatImageButton) viewRefs[10],
                (AppCompatImageButton) viewRefs[11],
                (AppCompatImageButton) viewRefs[5],
                (AppCompatImageButton) viewRefs[4],
                (AppCompatEditText) viewRefs[2], (RecyclerView) viewRefs[3],
                (RecyclerView) viewRefs[6],
                (VerticalSeekBar) viewRefs[7], (AppCompatTextView) viewRefs[1]);
        // Reads back the fields that super() has just filled, so these assignments have to come
        // after it.
        this.prevButton = thirdButton;
        this.nextButton = fourthButton;
        this.hexInput = searchField;
        this.colorList = listView;
        this.fontList = gridView;
        this.seekBar = volumeBar;
        this.hintText = countView;
        // The -1 is overwritten at once by invalidateAll below, which leaves only the full-rebind
        // bit.
        dirtyFlags = -1;
        this.prevButton.setTag(null);
        this.nextButton.setTag(null);
        this.hexInput.setTag(null);
        View r1 = (ConstraintLayout) viewRefs[0];
        r1.setTag(null);
        this.colorList.setTag(null);
        this.fontList.setTag(null);
        this.seekBar.setTag(null);
        this.hintText.setTag(null);
        // Stores the binding on the root under R.id.dataBinding so it can be fetched from that
        // view later.
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
        return;
    }

    @Override
    public final void setShowTitle(Boolean showTitle) {
        this.showTitle = showTitle;
        synchronized (this) {
            this.dirtyFlags |= 32;
        }
        notifyPropertyChanged(139);
        requestRebind();
        return;
    }

    @Override
    public final void setMaxProgress() {
        // Takes no argument: the maximum is always set to 300, under bit 2.
        this.maxProgress = 300;
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        notifyPropertyChanged(178);
        requestRebind();
        return;
    }

    @Override
    public final void setGravity(int pos) {
        // The value becomes the text gravity of both hexInput and hintText on the next rebind.
        this.gravity = pos;
        synchronized (this) {
            this.dirtyFlags |= 64;
        }
        notifyPropertyChanged(250);
        requestRebind();
        return;
    }

    /**
     * Takes the bits and zeroes them under the lock, then works from that snapshot. A setter
     * called during the pass sets a fresh bit for the next rebind instead of being lost.
     */
    @Override
    public final void executeBindings() {
        long flags;
        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        Adapter adapter = this.colorAdapter;
        int maxValue = this.maxProgress;
        Adapter fontAdapter = this.colorValue;
        Boolean leftValue = this.leftEnabled;
        int progressValue = this.progress;
        Boolean titleValue = this.showTitle;
        int gravityValue = this.gravity;
        Boolean rightValue = this.rightEnabled;
        Boolean stateValue = this.enabledState;
        // Each mask pairs one variable's bit with 0x200, the full-rebind bit. After invalidateAll,
        // flags is 0x200, so every mask is non-zero and all views are bound. After only
        // setGravity, flags is 0x40, so only the gravity step runs.
        long adapterDirty = 0x201L & flags;
        long maxDirty = 0x202L & flags;
        long fontAdapterDirty = flags & 0x204L;
        long leftDirty = flags & 0x208L;
        // A flag is unboxed only when its bit is dirty, and safeUnbox turns a null Boolean into
        // false.
        boolean leftOn = leftDirty != 0L ? ViewDataBinding.safeUnbox(leftValue) : false;
        long progressDirty = flags & 0x210L;
        long titleDirty = flags & 0x220L;
        boolean titleOn = titleDirty != 0L ? ViewDataBinding.safeUnbox(titleValue) : false;
        long gravityDirty = flags & 0x240L;
        long rightDirty = flags & 0x280L;
        boolean rightOn = rightDirty != 0L ? ViewDataBinding.safeUnbox(rightValue) : false;
        long stateDirty = flags & 0x300L;
        boolean stateOn = stateDirty != 0L ? ViewDataBinding.safeUnbox(stateValue) : false;
        if (leftDirty != 0L) {
            ViewBindingAdapters.setSelected(this.prevButton, leftOn);
        }
        if (titleDirty != 0L) {
            // The title flag marks the alignment button's right state (selected is its left one), not a title view.
            ViewBindingAdapters.setActivated(this.prevButton, titleOn);
        }
        if (rightDirty != 0L) {
            ViewBindingAdapters.setSelected(this.nextButton, rightOn);
        }
        if (stateDirty != 0L) {
            ViewBindingAdapters.setActivated(this.nextButton, stateOn);
        }
        if (gravityDirty != 0L) {
            this.hexInput.setGravity(gravityValue);
            this.hintText.setGravity(gravityValue);
        }
        if (adapterDirty != 0L) {
            this.colorList.setAdapter(adapter);
        }
        if (fontAdapterDirty != 0L) {
            this.fontList.setAdapter(fontAdapter);
        }
        if (maxDirty != 0L) {
            // setMax runs before the progress step, so when both change in one pass the new
            // maximum is already in place.
            this.seekBar.setMax(maxValue);
        }
        if (progressDirty != 0L) {
            VerticalSeekBar seekBar = this.seekBar;
            // Skips setProgress when the bar already shows this value.
            if (progressValue != seekBar.getProgress()) {
                seekBar.setProgress(progressValue);
            }
        }
        return;
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // Pending exactly while any dirty bit is set.
            if (this.dirtyFlags == 0) {
                return false;
            }
            return true;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Replaces all bits with 512 rather than adding to them, since that one bit makes
            // every mask match.
            this.dirtyFlags = 512;
        }
        requestRebind();
        return;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object unrefDbg, int otherObj) {
        // No observable fields are tracked, so a field change never triggers a rebind.
        return false;
    }

    @Override
    public final void setProgress() {
        // Takes no argument: progress is always set to 70, under bit 16.
        this.progress = 70;
        synchronized (this) {
            this.dirtyFlags |= 16;
        }
        notifyPropertyChanged(47);
        requestRebind();
        return;
    }

    @Override
    public final void setColorValue(TextFontAdapter adapter) {
        // The TextFontAdapter goes into the Adapter-typed field that executeBindings later sets on
        // fontList.
        this.colorValue = adapter;
        synchronized (this) {
            this.dirtyFlags |= 4;
        }
        notifyPropertyChanged(69);
        requestRebind();
    }

    @Override
    public final void setEnabledState(Boolean disabled) {
        this.enabledState = disabled;
        synchronized (this) {
            // Bit 256 marks the background button's colour state (activated) despite the parameter name.
            this.dirtyFlags |= 256;
        }
        notifyPropertyChanged(99);
        requestRebind();
        return;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns true only for these four ids and false for any other. A value of the wrong type
        // fails its cast with ClassCastException.
        if (BR.colorValue == variableId) {
            setColorValue((TextFontAdapter) variable);
        } else if (BR.enabledState == variableId) {
            setEnabledState((Boolean) variable);
        } else if (BR.showTitle == variableId) {
            setShowTitle((Boolean) variable);
        } else if (BR.gravity == variableId) {
            // A null Integer throws NullPointerException here when it is unboxed for the int
            // parameter.
            setGravity((Integer) variable);
        } else {
            return false;
        }
        return true;
    }

    // Variables that the base declares for another layout's binding and this layout binds to no
    // view: each setter only keeps its value, as generated code does for an unused variable.
    private TextFontAdapter mAdapterValue;

    @Override
    public void setAdapter(TextFontAdapter adapter) {
        this.mAdapterValue = adapter;
    }

    @Override
    public void setSpanCount(int spanCount) {
        this.spanCount = spanCount;
    }

    @Override
    public void setExpanded(Boolean expanded) {
        this.expanded = expanded;
    }

    @Override
    public void reset() {
        // reset and refresh each only force a full rebind of every view.
        invalidateAll();
    }

    @Override
    public void refresh() {
        invalidateAll();
    }

    @Override
    public void setLoading(Boolean loading) {
        this.loading = loading;
    }
}
