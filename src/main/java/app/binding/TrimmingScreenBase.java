/*
 * Abstract binding base for a video trimming screen. It keeps the screen's views for the subclass
 * and the screen code: playback and edit buttons, a preview surface, segment views for gestures,
 * scrolling, thumbnails and the timeline, and panels for ratio, sound, speed and tools. It also
 * declares a title and three Boolean values for subclasses to bind, with no setters for them
 * declared here.
 */
package app.binding;

import android.view.SurfaceView;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;

import io.ixteto.lib.trimming.SegmentGestureView;
import io.ixteto.lib.trimming.SegmentScrollView;
import io.ixteto.lib.trimming.SegmentThumbnailView;
import io.ixteto.lib.trimming.SegmentTimelineView;
import io.ixteto.ui.ve.view.CoupleTopAlertView;
import io.ixteto.ui.ve.view.TrimmingRatioView;
import io.ixteto.ui.ve.view.TrimmingSoundView;
import io.ixteto.ui.ve.view.TrimmingSpeedView;
import io.ixteto.ui.ve.view.TrimmingToolsView;
import io.ixteto.util.transition.BackgroundTransitionView;

public abstract class TrimmingScreenBase extends ViewDataBinding {

    public final BackgroundTransitionView transitionView;

    public final AppCompatImageButton playButton;

    public final AppCompatImageButton undoButton;

    public final AppCompatImageButton redoButton;

    public final AppCompatImageButton zoomButton;

    public final AppCompatImageButton closeButton;
    /** The closeButton view under the name its bindings read. */
    public final AppCompatImageButton btnClose;

    public final MaterialCardView cardView;

    public final CoupleTopAlertView alertView;

    public final LinearLayoutCompat toolbar;

    /**
     * This is a ConstraintLayout Group, so setting its visibility applies to every view it
     * references.
     */
    public final Group controlGroup;

    public final AppCompatImageView startHandle;

    public final AppCompatImageView endHandle;

    public final TrimmingRatioView ratioView;

    /**
     * The four segment views come from the trimming library; this class only holds references to
     * them.
     */
    public final SegmentGestureView gestureView;

    public final SegmentScrollView scrollView;

    public final SegmentThumbnailView thumbnailView;

    public final SegmentTimelineView timelineView;

    public final TrimmingSoundView soundView;

    public final TrimmingSpeedView speedView;

    /**
     * A SurfaceView draws on its own surface, so its content comes from whatever renders into its
     * holder rather than from normal view drawing.
     */
    public final SurfaceView previewSurface;

    public final TrimmingToolsView toolsView;

    public final AppCompatTextView durationText;

    /**
     * title and flagA to flagC are plain public fields that stay null until written; nothing in
     * this class reads them.
     */
    public String title;

    public Boolean flagA;

    public Boolean flagB;

    public Boolean flagC;

    public TrimmingScreenBase(Object bindingComponent, View root,
            BackgroundTransitionView transitionView, AppCompatImageButton playButton,
            AppCompatImageButton undoButton, AppCompatImageButton redoButton,
            AppCompatImageButton zoomButton, AppCompatImageButton closeButton,
            MaterialCardView cardView, CoupleTopAlertView alertView,
            LinearLayoutCompat toolbar, Group controlGroup, AppCompatImageView startHandle,
            AppCompatImageView endHandle, TrimmingRatioView ratioView,
            SegmentGestureView gestureView, SegmentScrollView scrollView,
            SegmentThumbnailView thumbnailView, SegmentTimelineView timelineView,
            TrimmingSoundView soundView, TrimmingSpeedView speedView,
            SurfaceView previewSurface, TrimmingToolsView toolsView,
            AppCompatTextView durationText) {
        // The 0 tells ViewDataBinding that there are no observable fields to watch.
        super(bindingComponent, root, 0);
        this.transitionView = transitionView;
        this.playButton = playButton;
        this.undoButton = undoButton;
        this.redoButton = redoButton;
        this.zoomButton = zoomButton;
        this.closeButton = closeButton;
        this.btnClose = this.closeButton;
        this.cardView = cardView;
        this.alertView = alertView;
        this.toolbar = toolbar;
        this.controlGroup = controlGroup;
        this.startHandle = startHandle;
        this.endHandle = endHandle;
        this.ratioView = ratioView;
        this.gestureView = gestureView;
        this.scrollView = scrollView;
        this.thumbnailView = thumbnailView;
        this.timelineView = timelineView;
        this.soundView = soundView;
        this.speedView = speedView;
        this.previewSurface = previewSurface;
        this.toolsView = toolsView;
        this.durationText = durationText;
    }

}
