/*
 * Binds a level badge layout made of two texts and an image. setSummary stores the summary, marks
 * bit 1 and requests a rebind, and executeBindings then writes only the texts whose bits are
 * dirty. Bit 1 covers the summary text, bit 2 the label taken from titleText, and bit 4, which
 * invalidateAll sets, covers both.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import adapters.TextBindingAdapters;

import androidx.databinding.adapters.TextViewBindingAdapter;

import io.ixteto.th.BR;
import io.ixteto.th.R;

public final class LevelBadgeBinding extends TextPairBinding2 {
    public long pendingFlags;

    public static final SparseIntArray sparseIds;

    static {
        sparseIds = new SparseIntArray();
        // Only imgLevel needs an id-only slot (3); slots 1 and 2 are the tagged text views and
        // slot 0 is the root.
        sparseIds.put(R.id.imgLevel, 3);
    }

    public LevelBadgeBinding(View view) {
        this(view, ViewDataBinding.mapBindings(null, view, 4, null, sparseIds));
    }

    private LevelBadgeBinding(View view, Object[] views) {
        super(null, view, (AppCompatTextView) views[1], (AppCompatTextView) views[2]);
        AppCompatImageView levelImage = (AppCompatImageView) views[3];
        this.pendingFlags = -1L;
        ((ConstraintLayout) views[0]).setTag(null);
        this.primaryTextView.setTag(null);
        this.secondaryTextView.setTag(null);
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long flags;
        synchronized (this) {
            flags = this.pendingFlags;
            this.pendingFlags = 0;
        }
        CharSequence summary = this.summaryText;
        String label = this.titleText;
        // Mask 6 selects bit 2 or bit 4 for the label. After invalidateAll the flags are 4, so 4 &
        // 5 and 4 & 6 are both nonzero and both texts are written. After only setSummary the flags
        // are 1, so just the summary text is written.
        long labelFlags = flags & 6;
        if ((flags & 5) != 0) {
            TextViewBindingAdapter.setText(this.primaryTextView, summary);
        }
        if (labelFlags != 0) {
            // The label goes through the app's own text adapter, not the stock
            // TextViewBindingAdapter.
            TextBindingAdapters.bindText(this.secondaryTextView, label);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.pendingFlags == 0) {
                return false;
            }
            return true;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.pendingFlags = 4;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object obj, int fieldId) {
        return false;
    }

    @Override
    public final void setSummary(CharSequence charSequence) {
        this.summaryText = charSequence;
        synchronized (this) {
            this.pendingFlags |= 1;
        }
        // Notifies listeners of property id 24 before the rebind is queued.
        notifyPropertyChanged(24);
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only BR.description24 is accepted; any other id returns false, so the caller knows it
        // was not handled.
        if (BR.description24 == variableId) {
            setSummary((CharSequence) variable);
        } else {
            return false;
        }
        return true;
    }
}
