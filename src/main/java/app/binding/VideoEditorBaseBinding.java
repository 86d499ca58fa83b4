/*
 * Abstract binding base for a video editor. It holds play, previous and next buttons, a thumbnail,
 * a controls bar inside a MotionLayout, a clip RecyclerView, a SurfaceView for playback, a
 * timeline seek bar, five time and label texts, and a title. It keeps a clip adapter and the total
 * and current time strings for subclasses to bind. No observable local fields are reserved, and
 * the views are fixed once the constructor has stored them.
 */
package app.binding;

import android.view.SurfaceView;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.RecyclerView.Adapter;

import io.ixteto.lib.timeline.TimelineSeekBar;

public abstract class VideoEditorBaseBinding extends ViewDataBinding {
    public final AppCompatImageButton playButton;
    public final AppCompatImageButton prevButton;
    public final AppCompatImageButton nextButton;
    public final AppCompatImageView thumbnailView;
    public final LinearLayoutCompat controlsLayout;
    public final MotionLayout motionLayout;
    public final RecyclerView clipList;
    public final SurfaceView surfaceView;
    public final TimelineSeekBar seekBar;
    public final AppCompatTextView currentTimeText;
    public final AppCompatTextView durationText;
    public final AppCompatTextView speedText;
    public final AppCompatTextView labelText;
    public final AppCompatTextView tipText;
    public final TextView titleText;
    public Adapter clipAdapter;
    public String totalTime;

    /** The time label's text (the gallery trimming screen's playhead, SeekPositionHandler); the views rebind. */
    public void setTotalTime(String totalTime) {
        this.totalTime = totalTime;
        // invalidateAll is the full-rebind request, so setting the total time makes the subclass
        // reapply all of its bound views, not only the time label; no check skips an unchanged
        // string.
        invalidateAll();
    }
    /**
     * Has no setter here, so writing it directly does not schedule a rebind.
     */
    public String currentTime;

    public VideoEditorBaseBinding(Object component, View parent, AppCompatImageButton playButton, AppCompatImageButton prevButton, AppCompatImageButton nextButton, AppCompatImageView thumbnailView, LinearLayoutCompat controlsLayout, MotionLayout motionLayout, RecyclerView clipList, SurfaceView surfaceView, TimelineSeekBar seekBar, AppCompatTextView currentTimeText, AppCompatTextView durationText, AppCompatTextView speedText, AppCompatTextView labelText, AppCompatTextView tipText, TextView titleText) {
        super(component, parent, 0);
        this.playButton = playButton;
        this.prevButton = prevButton;
        this.nextButton = nextButton;
        this.thumbnailView = thumbnailView;
        this.controlsLayout = controlsLayout;
        this.motionLayout = motionLayout;
        this.clipList = clipList;
        this.surfaceView = surfaceView;
        this.seekBar = seekBar;
        this.currentTimeText = currentTimeText;
        this.durationText = durationText;
        this.speedText = speedText;
        this.labelText = labelText;
        this.tipText = tipText;
        this.titleText = titleText;
    }
}
