/*
 * Shows the sign-up progress header: at step zero the indicator image is visible and the second
 * text view is hidden, and from any later step it is the reverse. setStep copies the step into
 * progress before handing it to the base, and invalidateAll sets bit 0x2 and schedules a rebind.
 * executeBindings reads bits 0x1 and 0x2 through mask 3 and applies the two visibilities.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import io.ixteto.th.R;
import io.ixteto.ui.customview.CustomPercentBar;

import app.imageloader.ViewBindingAdapters;

public final class ProgressPagerBinding extends ProgressPagerBindingBase {
    // The bound variables that the setters and executeBindings use under these names.
    public Integer progress;
    // The second bound view (tag binding_2, tvSkip: shown after the first step, as ivBack on it) under the name
    // this binding reads it by; the base's pager is the sign-up screen's ViewPager2.
    public final AppCompatTextView pager;

    /**
     * Gives the untagged views slots 3 to 5 of the six-slot array; the image, text and root come
     * from tagged slots 1, 2 and 0.
     */
    public static final SparseIntArray viewIdIndexes = new SparseIntArray();
    public long dirtyFlags = -1L;

    static {
        viewIdIndexes.put(R.id.tvTitle, 3);
        viewIdIndexes.put(R.id.progressBar, 4);
        viewIdIndexes.put(R.id.vpProgress, 5);
    }

    public ProgressPagerBinding(View root) {
        this(root, ViewDataBinding.mapBindings(null, root, 6, null, viewIdIndexes));
    }

    private ProgressPagerBinding(View root, Object[] bindings) {
        super(null, root
            , (AppCompatImageView) bindings[1]
            , (CustomPercentBar) bindings[4]
            , (AppCompatTextView) bindings[2]
            , (ViewPager2) bindings[5]
            );
        this.pager = percentText;
        this.indicatorImage.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.pager.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        final Integer progressVmValue = this.progress;
        long progressDirty = dirtyFlags & 3L;
        boolean progressVmNullStar = false;
        boolean progressVmBoolean;
        if (progressDirty != 0L) {
            // A null progress unboxes to 0 and so shows the first-step state.
            int progressValue = ViewDataBinding.safeUnbox(progressVmValue);
            // Within this branch the two flags are opposite: step 2 gives progressVmBoolean true
            // and progressVmNullStar false, which hides the image and shows the text.
            progressVmBoolean = progressValue != 0;
            if (progressValue == 0) {
                progressVmNullStar = true;
            }
        } else {
            // This value is a placeholder; visibility is only written under the same mask 3 check.
            progressVmBoolean = false;
        }
        if (progressDirty != 0L) {
            ViewBindingAdapters.setVisible(this.indicatorImage, progressVmNullStar);
            ViewBindingAdapters.setVisible(this.pager, progressVmBoolean);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // 0x2 is inside mask 3, so the pass after construction applies the step-zero state
            // while progress is still null.
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }

    // The sign-up's step (TabPageChangeListener) is the variable this layout binds.
    @Override
    public void setStep(int step) {
        // The step is stored here because executeBindings reads progress, not the base's step.
        progress = step;
        super.setStep(step);
    }
}
