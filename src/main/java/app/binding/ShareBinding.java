/*
 * Binds a share row of option labels whose visibility follows two booleans. selected shows the
 * last and second labels and hides the third, and firstOptionVisible shows or hides the first.
 * Each setter stores its value, sets its dirty bit and requests a rebind. executeBindings then
 * touches only the labels whose bit, or the invalidation bit 4, is set.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.ViewDataBinding;

import adapters.ViewBindingAdapters;

import io.ixteto.th.BR;
import io.ixteto.th.R;

public final class ShareBinding extends ShareBaseBinding {
    // The base's views under the names this binding reads them by.
    public final AppCompatTextView lastOptionView;
    public final AppCompatTextView firstOptionView;
    public final AppCompatTextView secondOptionView;
    public final AppCompatTextView thirdOptionView;
    // The bound variables that the setters and executeBindings use under these names.
    public boolean firstOptionVisible;
    public boolean selected;

    public static final SparseIntArray viewIdIndex = new SparseIntArray();

    static {
        // Only the indicator and tvShare have ids. Slots 1 to 4 are the option labels found by
        // binding tags, and slot 0 is the root.
        viewIdIndex.put(R.id.viewIndicator, 5);
        viewIdIndex.put(R.id.tvShare, 6);
    }

    public long dirtyFlags = -1L;

    public ShareBinding(View root) {
        this(root, ViewDataBinding.mapBindings(null, root, 7, null, viewIdIndex));
    }

    private ShareBinding(View root, Object[] os) {
        super(null, root, (AppCompatTextView) os[4], (AppCompatTextView) os[1], (AppCompatTextView) os[2], (AppCompatTextView) os[3], (AppCompatTextView) os[6]);
        // Aliases of the base's label fields; the constructor clears their tags through these
        // names.
        this.lastOptionView = quantityLabel;
        this.firstOptionView = costLabel;
        this.secondOptionView = evaluatedLabel;
        this.thirdOptionView = transactionTitle;
        View indicatorView = (View) os[5];
        LinearLayoutCompat linearLayout = (LinearLayoutCompat) os[0];
        linearLayout.setTag(null);
        TextView currentTextView = lastOptionView;
        currentTextView.setTag(null);
        AppCompatTextView appCompatTextView2 = firstOptionView;
        appCompatTextView2.setTag(null);
        AppCompatTextView appCompatTextView3 = secondOptionView;
        appCompatTextView3.setTag(null);
        AppCompatTextView appCompatTextView4 = thirdOptionView;
        appCompatTextView4.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long prevDirty;
        boolean isSelected;
        boolean isTextValid;
        boolean currentSelected;
        boolean negatedSelected;

        synchronized (this) {
            // Flags: 1 firstOptionVisible, 2 selected, 4 full invalidation.
            prevDirty = dirtyFlags;
            dirtyFlags = 0;
        }

        isSelected = firstOptionVisible;
        currentSelected = selected;

        // Example: setFirstOptionVisible(false) leaves dirty at 1, so only firstOptionView is
        // updated and the other labels keep their state.
        isTextValid = (prevDirty & 5) != 0;
        long combinedTextMask = 6L & prevDirty;

        // Example: setSelected(true) gives dirty 2 and negatedSelected false, so the last and
        // second labels receive true and the third receives false.
        negatedSelected = combinedTextMask != 0 ? !currentSelected : false;

        if (combinedTextMask != 0) {
            ViewBindingAdapters.setVisible(lastOptionView, currentSelected);
            ViewBindingAdapters.setVisible(secondOptionView, currentSelected);
            ViewBindingAdapters.setVisible(thirdOptionView, negatedSelected);
        }

        if (isTextValid) {
            ViewBindingAdapters.setVisible(firstOptionView, isSelected);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0L;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // 4 falls in both masks. On the first pass, with both booleans still false, setVisible
            // receives false for the first, last and second labels and true for the third.
            dirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int index, Object boundObj, int fieldId) {
        return false;
    }

    @Override
    public final void setSelected(boolean value) {
        selected = value;
        synchronized (this) {
            dirtyFlags |= 2;
        }
        notifyPropertyChanged(132);
        requestRebind();
    }

    /**
     * Sends no property notification, unlike setSelected, and setVariable has no id for it, so it
     * is reached only by a direct call.
     */
    public final void setFirstOptionVisible(boolean value) {
        firstOptionVisible = value;
        synchronized (this) {
            dirtyFlags |= 1;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (BR.selected132 == variableId) {
            // The cast Boolean is unboxed for setSelected's boolean parameter, so a null value
            // throws NullPointerException.
            setSelected((Boolean) variable);
        } else {
            return false;
        }
        return true;
    }

    // Variables that the base declares for another layout's binding and this layout binds to no
    // view: each setter only keeps its value, as generated code does for an unused variable.
    private boolean mHighlightedValue;

    @Override
    public void setHighlighted(boolean highlighted) {
        this.mHighlightedValue = highlighted;
    }
}
