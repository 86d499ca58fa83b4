/*
 * Binds an upload status row with a circular progress indicator, percent and content texts, a
 * preview and an error icon. setProgress sets bit 0x1, setLoading sets bit 0x2 and invalidateAll
 * sets 0x4, while setVariable sends generated ids to the two setters. executeBindings takes and
 * clears the bits under the lock. It then reapplies the progress views under mask 0x5 and the
 * state views under mask 0x6, so each setter touches only its own views.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.progressindicator.CircularProgressIndicator;

import io.ixteto.th.BR;
import io.ixteto.th.R;
import androidx.databinding.adapters.TextViewBindingAdapter;

public final class UploadFeedBinding extends ProgressIndicatorBinding {

    public static final SparseIntArray viewIdMap;

    static {
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.ivPreview, 5);
    }

    public final AppCompatTextView tvContent;
    public final AppCompatTextView tvPercent;
    public long pendingFlags;

    public UploadFeedBinding(View rootView) {
        this(rootView, ViewDataBinding.mapBindings(null, rootView, 6, null, viewIdMap));
    }

    private UploadFeedBinding(View rootView, Object[] viewGroup) {
        // Slot 1 is the indicator, slot 5 the id-mapped preview image and slot 3 the error icon;
        // the percent and content texts in slots 2 and 4 are kept as fields of this class.
        super(null, rootView, ((CircularProgressIndicator) viewGroup[1]), ((AppCompatImageView) viewGroup[5]), ((AppCompatImageView) viewGroup[3]));
        pendingFlags = -1;
        indicator.setTag(null);
        errorIcon.setTag(null);
        ((ConstraintLayout) viewGroup[0]).setTag(null);
        tvPercent = (AppCompatTextView) viewGroup[2];
        tvPercent.setTag(null);
        tvContent = (AppCompatTextView) viewGroup[4];
        tvContent.setTag(null);
        rootView.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            pendingFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (pendingFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        default:
            return false;
        }
    }

    @Override
    public final void setLoading(Boolean Loading) {
        this.mLoading = Loading;
        synchronized (this) {
            pendingFlags |= 0x2L;
        }
        notifyPropertyChanged(238);
        requestRebind();
    }

    @Override
    public final void setProgress(Integer Progress) {
        this.mProgress = Progress;
        synchronized (this) {
            pendingFlags |= 0x1L;
        }
        notifyPropertyChanged(205);
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = pendingFlags;
            pendingFlags = 0;
        }
        Integer Progress = this.mProgress;
        java.lang.String tvPercentAndroidStringProgressPercent = null;
        int ProgressDouble = 0;
        Boolean Loading = this.mLoading;
        boolean AndroidDatabindingViewDataBindingSafeUnboxLoading = false;
        java.lang.String tvContentAndroidTextStringLoadingUploadFeedContentUploadNotSuccessTryAgainContent = null;
        if ((dirtyFlags & 0x5L) != 0) {
            // String concatenation turns the boxed value into text, so 42 becomes "42%" and a null
            // progress becomes "null%".
            tvPercentAndroidStringProgressPercent = (Progress) + ("%");
            // safeUnbox maps a null Integer to 0, so the indicator never receives null.
            ProgressDouble = ViewDataBinding.safeUnbox(Progress);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // A null Loading unboxes to false.
            AndroidDatabindingViewDataBindingSafeUnboxLoading = ViewDataBinding.safeUnbox(Loading);
            if ((dirtyFlags & 0x6L) != 0) {
                if (AndroidDatabindingViewDataBindingSafeUnboxLoading) {
                    dirtyFlags |= 0x10L;
                } else {
                    dirtyFlags |= 0x8L;
                }
            }
            // true selects the try-again text and false the normal upload text.
            tvContentAndroidTextStringLoadingUploadFeedContentUploadNotSuccessTryAgainContent = AndroidDatabindingViewDataBindingSafeUnboxLoading ? tvContent.getResources().getString(R.string.upload_not_success_try_again_content) : tvContent.getResources().getString(R.string.upload_feed_content);
            // From here on the same local holds the negation of Loading, which drives the
            // indicator and percent visibility below.
            AndroidDatabindingViewDataBindingSafeUnboxLoading = !AndroidDatabindingViewDataBindingSafeUnboxLoading;
        }
        if ((dirtyFlags & 0x6L) != 0) {
            bindingadapters.ViewBindingAdapters.setVisible(indicator, AndroidDatabindingViewDataBindingSafeUnboxLoading);
            // The error icon receives the original boxed value, while the indicator and the
            // percent text receive its negation.
            bindingadapters.ViewBindingAdapters.setVisible(errorIcon, Loading);
            bindingadapters.ViewBindingAdapters.setVisible(tvPercent, AndroidDatabindingViewDataBindingSafeUnboxLoading);
            TextViewBindingAdapter.setText(tvContent, tvContentAndroidTextStringLoadingUploadFeedContentUploadNotSuccessTryAgainContent);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            // Example: setProgress(42) sets bit 0x1, which matches mask 0x5, so this pass moves
            // the indicator to 42 and shows "42%" without touching the state views.
            indicator.setProgress(ProgressDouble);
            TextViewBindingAdapter.setText(tvPercent, tvPercentAndroidStringProgressPercent);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (BR.progress205 == variableId) {
            setProgress((Integer) variable);
        } else if (BR.loading238 == variableId) {
            setLoading((Boolean) variable);
        } else {
            return false;
        }
        return true;
    }
}
