/*
 * Binds a video trimming screen in which 22 of its 25 view slots, most located by id, are handed
 * to the base, and four variables drive the close, done and add-video buttons and a text view. The
 * typed setters store a value, set one bit and request a rebind. executeBindings snapshots and
 * clears the flags and updates only the buttons and text whose masks match. setVariable accepts
 * every id without storing anything, so values arrive only through the typed setters.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.SurfaceView;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import com.google.android.material.card.MaterialCardView;

import io.ixteto.lib.trimming.SegmentGestureView;
import io.ixteto.lib.trimming.SegmentScrollView;
import io.ixteto.lib.trimming.SegmentThumbnailView;
import io.ixteto.lib.trimming.SegmentTimelineView;
import io.ixteto.th.R;
import io.ixteto.ui.ve.view.CoupleTopAlertView;
import io.ixteto.ui.ve.view.TrimmingRatioView;
import io.ixteto.ui.ve.view.TrimmingSoundView;
import io.ixteto.ui.ve.view.TrimmingSpaceView;
import io.ixteto.ui.ve.view.TrimmingSpeedView;
import io.ixteto.ui.ve.view.TrimmingToolsView;
import io.ixteto.util.transition.BackgroundTransitionView;
import adapters.ViewBindingAdapters;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

public final class TrimmingScreenBinding extends TrimmingScreenBase {
    // The base's views under the names this binding reads them by.
    public final AppCompatImageButton btnDone;
    public final AppCompatImageButton btnAddVideo;
    // The bound variables that the setters and executeBindings use under these names.
    public java.lang.String coverUrl;
    public java.lang.Boolean isAddVideoHidden;
    public java.lang.Boolean isCloseEnabled;
    public java.lang.Boolean isDoneEnabled;
    public static final SparseIntArray viewIdIndexMap;

    static {
        viewIdIndexMap = new SparseIntArray();
        // Slots 5 to 24 are located by view id, and the rest of the 25 slots by binding tags.
        viewIdIndexMap.put(R.id.background, 5);
        viewIdIndexMap.put(R.id.btnClose, 6);
        viewIdIndexMap.put(R.id.btnDone, 7);
        viewIdIndexMap.put(R.id.cardSurfaceView, 8);
        viewIdIndexMap.put(R.id.surfaceView, 9);
        viewIdIndexMap.put(R.id.ivCover, 10);
        viewIdIndexMap.put(R.id.segmentGestureView, 11);
        viewIdIndexMap.put(R.id.segmentTimelineView, 12);
        viewIdIndexMap.put(R.id.segmentScrollView, 13);
        viewIdIndexMap.put(R.id.groundSegment, 14);
        viewIdIndexMap.put(R.id.soundView, 15);
        viewIdIndexMap.put(R.id.segmentThumbnailView, 16);
        viewIdIndexMap.put(R.id.segmentSpace, 17);
        viewIdIndexMap.put(R.id.timelineView, 18);
        viewIdIndexMap.put(R.id.btnAddVideo, 19);
        viewIdIndexMap.put(R.id.toolsView, 20);
        viewIdIndexMap.put(R.id.ratioView, 21);
        viewIdIndexMap.put(R.id.speedView, 22);
        viewIdIndexMap.put(R.id.coupleAlertView, 23);
        viewIdIndexMap.put(R.id.groupClearView, 24);
    }

    public long mDirtyFlags = -1L;

    public TrimmingScreenBinding(View root) {
        // mapBindings fills a 25-slot array, and the private constructor hands 22 of its views to
        // the base in the base's parameter order.
        this(root, ViewDataBinding.mapBindings(null, root, 25, null, viewIdIndexMap));
    }

    private TrimmingScreenBinding(View root, Object[] bindings) {
        super(null, root,
                ((BackgroundTransitionView)bindings[5]),
                ((AppCompatImageButton)bindings[19]),
                ((AppCompatImageButton)bindings[6]),
                ((AppCompatImageButton)bindings[7]),
                ((AppCompatImageButton)bindings[3]),
                ((AppCompatImageButton)bindings[4]),
                ((MaterialCardView)bindings[8]),
                ((CoupleTopAlertView)bindings[23]),
                ((LinearLayoutCompat)bindings[14]),
                ((Group)bindings[24]),
                ((AppCompatImageView)bindings[10]),
                ((AppCompatImageView)bindings[2]),
                ((TrimmingRatioView)bindings[21]),
                ((SegmentGestureView)bindings[11]),
                ((SegmentScrollView)bindings[13]),
                ((SegmentThumbnailView)bindings[16]),
                ((SegmentTimelineView)bindings[12]),
                ((TrimmingSoundView)bindings[15]),
                ((TrimmingSpeedView)bindings[22]),
                ((SurfaceView)bindings[9]),
                ((TrimmingToolsView)bindings[20]),
                ((AppCompatTextView)bindings[1])
        );
        this.btnDone = zoomButton;
        this.btnAddVideo = closeButton;
        // segmentSpace and timelineView are read into locals only and kept in no field.
        TrimmingSpaceView segmentSpace = (TrimmingSpaceView) bindings[17];
        View timelineView = (View) bindings[18];
        // Clears the mapping tags of the root and of the views that executeBindings later updates.
        this.btnClose.setTag(null);
        this.btnDone.setTag(null);
        this.btnAddVideo.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.durationText.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // This starts true because mDirtyFlags begins at -1L and stays non-zero until
            // executeBindings clears it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Only 0x10 is set, and every mask in executeBindings includes it, so a full rebind
            // runs all four view updates.
            mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean isDoneEnabled = this.isDoneEnabled;
        java.lang.Boolean isAddVideoHidden = this.isAddVideoHidden;
        java.lang.Boolean isCloseEnabled = this.isCloseEnabled;
        java.lang.String coverUrl = this.coverUrl;
        // These are the defaults for when a branch's bit is clear; each is only read under that
        // same mask.
        float ivCloseNoCards = 0.0f;
        boolean ivCloseNoCards1 = false;
        boolean isDoneEnabled1;
        float ivDoneNoCards;

        // Bits 0x1..0x8 mark a changed variable, 0x10 marks a full rebind.
        if ((dirtyFlags & 0x11L) != 0) {
            // safeUnbox turns null into false, so a done flag that was never set leaves btnDone at
            // setVisible(false) with alpha 0.5, while setIsDoneEnabled(true) gives
            // setVisible(true) and alpha 1.0.
            isDoneEnabled1 = ViewDataBinding.safeUnbox(isDoneEnabled);
            if((dirtyFlags & 0x11L) != 0) {
                // The extra bits 0x100 and 0x80 record which side was taken, in the local copy
                // only.
                if(isDoneEnabled1) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }
            ivDoneNoCards = isDoneEnabled1 ? 1.0f :  0.5f;
        } else {
            ivDoneNoCards = 0.0f;
            isDoneEnabled1 = false;
        }
        // The add-video button shows when isAddVideoHidden is not true: null or false yields true,
        // true yields false, and the result goes to setVisibleOrGone.
        boolean viewParentVANDcoverUrlLnullLrootViewAndroidNotEmptyAndroidIsEmptyCoverUrlLviewParentPxmlLayoutTrimmingScreen = (dirtyFlags & 0x12L) != 0
                ? ViewDataBinding.safeUnbox(java.lang.Boolean.valueOf(!ViewDataBinding.safeUnbox(isAddVideoHidden)))
                : false;
        if ((dirtyFlags & 0x14L) != 0) {
            // Same scheme as the done button: isCloseEnabled null or false gives false and alpha
            // 0.5, and true gives true and alpha 1.0.
            ivCloseNoCards1 = ViewDataBinding.safeUnbox(isCloseEnabled);
            if((dirtyFlags & 0x14L) != 0) {
                if(ivCloseNoCards1) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }
            ivCloseNoCards = ivCloseNoCards1 ? 1.0f : 0.5f;
        }
        if ((dirtyFlags & 0x14L) != 0) {
            // Visibility and alpha are both driven by ivCloseNoCards1 and ivCloseNoCards, computed
            // above under the same 0x14 mask.
            ViewBindingAdapters.setVisible(this.btnClose, ivCloseNoCards1);
            // View.setAlpha exists only from API level 11, hence the SDK check before calling it.
            if (ViewDataBinding.getBuildSdkInt() >= 11) {
                        this.btnClose.setAlpha(ivCloseNoCards);
            }
        }
        if ((dirtyFlags & 0x11L) != 0) {
            ViewBindingAdapters.setVisible(this.btnDone, isDoneEnabled1);
            if (ViewDataBinding.getBuildSdkInt() >= 11) {
                        this.btnDone.setAlpha(ivDoneNoCards);
            }
        }
        if ((dirtyFlags & 0x12L) != 0) {
            ViewBindingAdapters.setVisibleOrGone(this.btnAddVideo, viewParentVANDcoverUrlLnullLrootViewAndroidNotEmptyAndroidIsEmptyCoverUrlLviewParentPxmlLayoutTrimmingScreen);
        }
        if ((dirtyFlags & 0x18L) != 0) {
            // coverUrl is written as the text of durationText; setCoverUrl sets bit 0x8 to reach
            // this.
            TextViewBindingAdapter.setText(this.durationText, coverUrl);
        }
    }

    /** The generated setters: the value, its dirty bit and property id, then a rebind. */
    public void setIsDoneEnabled(java.lang.Boolean isDoneEnabled) {
        this.isDoneEnabled = isDoneEnabled;
        // The bit is ORed in under the lock so it cannot be lost to executeBindings resetting the
        // flags at the same time.
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // Only setIsDoneEnabled and setIsCloseEnabled notify property ids (17 and 16); the other
        // two setters only mark their bit and request a rebind.
        notifyPropertyChanged(17);
        super.requestRebind();
    }

    public void setIsCloseEnabled(java.lang.Boolean isCloseEnabled) {
        this.isCloseEnabled = isCloseEnabled;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    public void setIsAddVideoHidden(java.lang.Boolean isAddVideoHidden) {
        this.isAddVideoHidden = isAddVideoHidden;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        super.requestRebind();
    }

    public void setCoverUrl(java.lang.String coverUrl) {
        this.coverUrl = coverUrl;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }
}
