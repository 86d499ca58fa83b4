/*
 * Binds an expandable FAQ row: an arrow icon, a title text, a divider and a content text, all
 * driven by an ExpandableFaqItem held in the base class as itemModel. On rebind it reads the
 * item's title resource and expanded state. It then sets the arrow's rotation and the divider's
 * visibility from that state and sets the title text. Within this class, the constructor and
 * invalidateAll are the only code that sets pending bits.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import adapters.ViewBindingAdapters;
import app.faq2.ExpandableFaqItem;
import io.ixteto.th.R;

public final class RotatingArrowBinding extends ItemInfoBinding {

    /**
     * Only the content view needs an id mapping, to slot 4. mapBindings locates the other slots
     * without this map.
     */
    public static final SparseIntArray viewIdMap;
    public final View divider;

    public long dirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIdMap = sparseIntArray;
        sparseIntArray.put(R.id.tvContent, 4);
    }

    public RotatingArrowBinding(View view) {
        // Five slots: root, title, icon, divider and content.
        this(view, ViewDataBinding.mapBindings(null, view, 5, null, viewIdMap));
    }

    private RotatingArrowBinding(View view, Object[] bindings) {
        // Slot 2 is the arrow icon, slot 4 the content text and slot 1 the title text. The divider
        // in slot 3 is stored in this class.
        super(null, view, (ImageView) bindings[2], (TextView) bindings[4], (TextView) bindings[1]);
        this.dirtyFlags = -1L;
        this.iconView.setTag(null);
        ConstraintLayout constraintLayout = (ConstraintLayout) bindings[0];
        constraintLayout.setTag(null);
        this.divider = (View) bindings[3];
        this.divider.setTag(null);
        this.subtitleView.setTag(null);
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long flags;
        ExpandableFaqItem faqItem;
        int faqTitle;
        boolean isExpanded;
        boolean notExpanded;
        float iconRotation;

        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        faqItem = this.itemModel;
        // Mask 3 covers bits 1 and 2. invalidateAll sets bit 2, so a full refresh always passes
        // this test.
        long faqFlags = 3L & flags;
        if (faqFlags != 0) {
            // A null model falls back to title resource 0 and a collapsed state.
            if (faqItem != null) {
                faqTitle = faqItem.getTitle();
                isExpanded = faqItem.isExpand();
            } else {
                faqTitle = 0;
                isExpanded = false;
            }
            if (faqFlags != 0) {
                if (isExpanded) flags |= 8L; else flags |= 4L;
            }
            // Example: an expanded item gives notExpanded false, so setVisible gets false for the
            // divider, and the arrow turns 180 degrees. A collapsed item gives true and 0 degrees.
            notExpanded = !isExpanded;
            // The arrow points the other way while the item is expanded.
            iconRotation = isExpanded ? 180f : 0f;
        } else {
            faqTitle = 0;
            notExpanded = false;
            iconRotation = 0;
        }

        if ((flags & 3L) != 0) {
            // setRotation exists from API 11 on, so the rotation is applied only on such builds.
            if (ViewDataBinding.getBuildSdkInt() >= 11) {
                this.iconView.setRotation(iconRotation);
            }
            ViewBindingAdapters.setVisible(this.divider, notExpanded);
            // faqTitle is a string resource id, so setText(int) looks up the text in resources.
            this.subtitleView.setText(faqTitle);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 2 marks a full refresh. It falls inside mask 3, so executeBindings recomputes
            // every view.
            this.dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object data, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }
}
