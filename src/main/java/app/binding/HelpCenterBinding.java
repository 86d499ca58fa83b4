/*
 * Holds the help-center screen's back button and its text entries, all found by id, with nothing
 * in the layout bound to data. The constructor and invalidateAll set bit 1, so hasPendingBindings
 * reports work until executeBindings runs, which only clears the flag.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.ViewDataBinding;

import io.ixteto.th.R;

public final class HelpCenterBinding extends BaseHelpCenterBinding {
    public long dirtyFlags = -1;
    /**
     * The ids map to slots 1 to 9 of the ten-slot view array, with slot 0 being the root layout.
     */
    public static final SparseIntArray viewIndexMap = new SparseIntArray();

    static {
        viewIndexMap.put(R.id.toolBar, 1);
        viewIndexMap.put(R.id.btnBack, 2);
        viewIndexMap.put(R.id.dividerToolbar, 3);
        viewIndexMap.put(R.id.tvFAQ, 4);
        viewIndexMap.put(R.id.tvQNA, 5);
        viewIndexMap.put(R.id.tvPolicy, 6);
        viewIndexMap.put(R.id.tvTerms, 7);
        viewIndexMap.put(R.id.tvCommunityGuidelines, 8);
        viewIndexMap.put(R.id.tvAdvertisement, 9);
    }

    public HelpCenterBinding(View root) {
        this(root, ViewDataBinding.mapBindings(null, root, 10, null, viewIndexMap));
    }

    // Receives the layout's views, indexed as mapped from the root
    private HelpCenterBinding(View root, Object[] bindings) {
        // The slots go to the superclass in this order: back button, advertisement, community
        // guidelines, FAQ, policy, Q&A and terms.
        super(null, root, (AppCompatImageView) bindings[2], (AppCompatTextView) bindings[9],
                (AppCompatTextView) bindings[8], (AppCompatTextView) bindings[4], (AppCompatTextView) bindings[6],
                (AppCompatTextView) bindings[5], (AppCompatTextView) bindings[7]);

        ((LinearLayoutCompat) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags == 0) {
                return false;
            }
            return true;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int i) {
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // Clearing the flag is the whole pass, so the views keep whatever text the layout
            // gives them.
            this.dirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Accepts any id and stores nothing, since there is no variable to set.
        return true;
    }
}
