package com.fenriro.sdk.output;

import android.graphics.Rect;
import android.util.Size;

import com.fenriro.sdk.internal.gl.WindowSurface;
import com.fenriro.sdk.render_target.IRenderTargetPresentable;
import com.fenriro.sdk.render_target.OpenGLRenderTarget;
import com.fenriro.sdk.video.RecordingState;
import com.fenriro.sdk.video.VideoFileRecorder;

/**
 * Renders views into a recorded video.
 *
 */
public class VideoOutput extends VideoFileRecorder implements IOutput {
    private ContentMode mContentMode;
    private Size mRecordingSize;

    /**
     * Creates a new video output.
     */
    public VideoOutput() {
        super("VideoOutput");
        setContentMode(ContentMode.ASPECT_FILL);
    }

    @Override
    public void present(IRenderTargetPresentable target) {
        // The encoder surface is created lazily on the first frame after recording starts, with
        // the recording size fixed to that frame's rendering size.
        WindowSurface recordingSurface = getRenderingSurface();
        if (recordingSurface == null && getRecordingState() == RecordingState.IN_PROGRESS) {
            mRecordingSize = target.getRenderingSize();
            initializeMuxerAndSurface(((OpenGLRenderTarget) target).getContext(), mRecordingSize);
            recordingSurface = getRenderingSurface();
        }

        if (recordingSurface != null && getRecordingState() == RecordingState.IN_PROGRESS) {
            Size viewSize = target.getRenderingSize();
            // Later frames of a different size are fitted into the fixed recording size according
            // to the content mode.
            Rect rect = FrameLayoutHelper.calculateFrameLayout(mRecordingSize, viewSize, mContentMode);
            target.present(getRenderingSurface(), rect);
            frameAvailable(target.getFrameTimeNanos());
        }
    }

    /**
     * Sets contentMode mode.
     * The content will be filled by frame data.
     *
     * @param mode {@link ContentMode} How the output scales the content to
     *                                     fit the frame
     */
    public void setContentMode(ContentMode mode) {
        mContentMode = mode;
    }
}
