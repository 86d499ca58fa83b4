/*
 * Binds the camera-record screen's layout: it finds the screen's views, hands them to the base
 * class and pushes three bound values onto two of them. A setter stores its value, sets its bit in
 * mDirtyFlags and requests a rebind. executeBindings later takes and clears the flags under the
 * lock and updates only the views whose bits are set. Bit 0x8 stands for a full rebind, which the
 * constructor requests through invalidateAll, so each bound view is set once after creation.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.SurfaceView;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import com.airbnb.lottie.LottieAnimationView;

import io.ixteto.lib.camera.RecordProgressView;
import io.ixteto.lib.scrollview.IxteToScrollView;
import io.ixteto.th.BR;
import io.ixteto.th.R;
import io.ixteto.ui.ve.view.CameraToolsView;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

public final class CameraRecordBinding extends AbstractCameraRecordBinding {
    // The base's views under the names this binding reads them by.
    public final AppCompatImageButton optionButton;
    public final AppCompatTextView captionView;
    // The bound variables that the setters and executeBindings use under these names.
    public java.lang.Boolean enabledFlag;
    public java.lang.String imageUrl;
    public java.lang.Boolean visible;

    /**
     * Maps each view id to its slot in the array that mapBindings returns. Slots 0 to 2 are absent
     * here: slot 0 is the root, and slots 1 and 2 are filled without this table.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.surfaceView, 3);
        sViewsWithIds.put(R.id.bottomView, 4);
        sViewsWithIds.put(R.id.btnGallery, 5);
        sViewsWithIds.put(R.id.btnSwitchFacing, 6);
        sViewsWithIds.put(R.id.btnClose, 7);
        sViewsWithIds.put(R.id.toolsView, 8);
        sViewsWithIds.put(R.id.lottieTimer, 9);
        sViewsWithIds.put(R.id.lottieStartRecord, 10);
        sViewsWithIds.put(R.id.lottieStopRecord, 11);
        sViewsWithIds.put(R.id.recordProgressView, 12);
        sViewsWithIds.put(R.id.btnNext, 13);
        sViewsWithIds.put(R.id.imgPrevious, 14);
        sViewsWithIds.put(R.id.btnPrevious, 15);
        sViewsWithIds.put(R.id.actionGroupView, 16);
        sViewsWithIds.put(R.id.dimDurationView, 17);
        sViewsWithIds.put(R.id.scrollViewDuration, 18);
        sViewsWithIds.put(R.id.durationGroupView, 19);
    }

    public CameraRecordBinding(View root) {
        // 20 is the slot count, one more than the highest slot (19) in sViewsWithIds.
        this(root, ViewDataBinding.mapBindings(null, root, 20, null, sViewsWithIds));
    }

    // Receives the views found under the root, indexed as in sViewsWithIds
    private CameraRecordBinding(View root, Object[] views) {
        // Arguments follow the base constructor's parameter order, not slot order; for example
        // slot 7 (btnClose) goes second.
        super(null, root
                , (Group) views[16]
                , (AppCompatImageButton) views[7]
                , (AppCompatImageButton) views[2]
                , (AppCompatImageButton) views[5]
                , (AppCompatImageButton) views[13]
                , (AppCompatImageButton) views[15]
                , (AppCompatImageButton) views[6]
                , (Group) views[19]
                , (AppCompatImageButton) views[14]
                , (LottieAnimationView) views[10]
                , (LottieAnimationView) views[11]
                , (LottieAnimationView) views[9]
                , (RecordProgressView) views[12]
                , (IxteToScrollView) views[18]
                , (SurfaceView) views[3]
                , (CameraToolsView) views[8]
                , (AppCompatTextView) views[1]
        );
        this.optionButton = switchCameraButton;
        this.captionView = timeText;
        // Resets each view's tag once mapBindings has indexed the views.
        this.optionButton.setTag(null);
        ((ConstraintLayout) views[0]).setTag(null);
        this.captionView.setTag(null);
        // Stores this binding on the root under R.id.dataBinding, so a lookup from the root view
        // returns this instance.
        root.setTag(R.id.dataBinding, this);
        // Runs last, after every view field is assigned, because the rebind it requests reads
        // those fields.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, so any earlier bits collapse into the single full-rebind
            // bit. That bit alone matches all three masks in executeBindings.
            mDirtyFlags = 8L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // True while any bit is set, that is, between a setter or invalidateAll and the next
            // executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void setImageUrl(java.lang.String imageUrl) {
        this.imageUrl = imageUrl;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        // Notifies property listeners with this id before requestRebind schedules the view update.
        notifyPropertyChanged(213);
        requestRebind();
    }

    @Override
    public final void setEnabledFlag(java.lang.Boolean enabledFlag) {
        this.enabledFlag = enabledFlag;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(73);
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        // Copies and zeroes the flags in one locked step. A setter that runs while the views are
        // being updated therefore sets fresh bits for the next pass instead of losing them.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean visible = this.visible;
        java.lang.String imageUrl = this.imageUrl;
        java.lang.Boolean enabledFlag = this.enabledFlag;
        boolean visibleValue = false;

        // bit 0x8 marks a full rebind, the lower bits one changed variable each
        if ((dirtyFlags & 0x9L) != 0) {
            // safeUnbox turns a null visible into false, so the option button gets false until the
            // visible field holds a value.
            visibleValue = androidx.databinding.ViewDataBinding.safeUnbox(visible);
        }
        if ((dirtyFlags & 0x9L) != 0) {
            adapters.ViewBindingAdapters.setVisible(this.optionButton, visibleValue);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            adapters.ViewBindingAdapters.setEnabled(this.optionButton, enabledFlag);
        }
        if ((dirtyFlags & 0xaL) != 0) {
            // Runs on bit 0x2 from setImageUrl or on a full rebind.
            TextViewBindingAdapter.setText(this.captionView, imageUrl);
        }
    }

    /**
     * Starts with every bit set; the constructor's invalidateAll replaces this with 0x8 before any
     * binding runs.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns true only for the two ids handled here, and false for any other id. The casts
        // throw ClassCastException if a value has the wrong type.
        if (BR.enabledFlag == variableId) {
            setEnabledFlag((java.lang.Boolean) variable);
        } else if (BR.imageUrl213 == variableId) {
            setImageUrl((java.lang.String) variable);
        } else {
            return false;
        }
        return true;
    }

    // Variables that the base declares for another layout's binding and this layout binds to no
    // view: each setter only keeps its value, as generated code does for an unused variable.
    @Override
    public void setRecording(Boolean recording) {
        this.recording = recording;
    }

    @Override
    public void setTitle(String title) {
        this.title = title;
    }
}
