/*
 * Records rendered frames into a video file through a muxer, tracking a STOPPED, IN_PROGRESS and
 * PAUSED state. startRecording only stores the output file and sets a start flag;
 * initializeMuxerAndSurface must follow to build the muxer and an EGL window surface on its input.
 * frameAvailable, called per frame, starts the muxer on the first frame after that and stamps each
 * frame while recording. Time spent paused is summed and subtracted from later presentation times
 * so the file has no gap, and every state change is reported to the optional listener.
 */
package com.fenriro.sdk.video;

import android.media.MediaFormat;
import android.util.Size;

import androidx.annotation.NonNull;

import com.fenriro.sdk.internal.encoding.MediaMuxerWrapper;
import com.fenriro.sdk.internal.encoding.RecordingParams;
import com.fenriro.sdk.internal.gl.EglCore;
import com.fenriro.sdk.internal.gl.WindowSurface;
import com.fenriro.sdk.player.VerifyCloseable;

import java.io.File;
import java.io.IOException;

/**
 * Default video file recorder implementation
 */
public class VideoFileRecorder extends VerifyCloseable implements IVideoRecorder {

	/**
	 * Recording state listener interface.
	 * Use it to get a current video recording state
	 */
	public interface IRecordingStateChangedListener {
		/**
		 * Callback for the recording changed event
		 *
		 * @param state current recording state
		 */
		void onStateChanged(RecordingState state);
	}

	private IRecordingStateChangedListener mRecordingStateChangedListener;
	private RecordingState mRecordingState = RecordingState.STOPPED;
	/**
	 * Set by startRecording and cleared once frameAvailable has started a muxer, or when preparing
	 * fails or recording stops.
	 */
	private boolean mNeedToStartRecording = false;
	private boolean mRecordAudio = false;
	private WindowSurface mFrameRenderingSurface;
	private MediaMuxerWrapper mMuxer;
	private File mOutputFile;

	/**
	 * Skip time is the total nanoseconds spent paused, the base frame is the System.nanoTime value
	 * taken when the muxer was prepared, and the pause timestamp is when the last pause began.
	 */
	private long mRecordSkipTime, mRecordBaseFrame, mRecordPauseTimeStamp;

	public VideoFileRecorder() {

		this("VideoFileRecorder");
	}

	public VideoFileRecorder(String name) {

		super(name);
	}

	/**
	 * This method internally handles the recording state change and calls external recording state change listener if it is set
	 */
	private void onRecordingStateChanged() {
		RecordingState state = mRecordingState;
		IRecordingStateChangedListener listener = mRecordingStateChangedListener;

		if (listener != null) {
			listener.onStateChanged(state);
		}
	}

	/**
	 * This method initializes the media muxer for the video file recorder
	 *
	 * @param outputVideoSize necessary size to create a muxer.
	 */
	private void prepareVideoRecorder(Size outputVideoSize) {
		try {
			// Reset on every prepare so paused time from an earlier recording does not shift the
			// new one.
			mRecordSkipTime = 0L;
			mRecordPauseTimeStamp = 0L;
			mRecordBaseFrame = System.nanoTime();

			final MediaFormat videoFormat = RecordingParams.getVideoFormat(outputVideoSize.getWidth(), outputVideoSize.getHeight());

			// audio source: 1 records from the microphone, 0 does not
			MediaMuxerWrapper muxer = new MediaMuxerWrapper(null, null,
							mOutputFile.getPath(), mRecordAudio ? 1 : 0,
							null, mRecordBaseFrame, 1.0f,
							outputVideoSize.getWidth(), outputVideoSize.getHeight(), videoFormat, null);
			// prepare can throw IOException, so mMuxer is assigned only after it succeeds and is
			// left unset on failure.
			muxer.prepare();
			mMuxer = muxer;
		} catch (IOException e) {
			e.getMessage();
			// On failure the recorder falls back to STOPPED so callers see that no recording is
			// running.
			mNeedToStartRecording = false;
			if (mRecordingState != RecordingState.STOPPED) {
				mRecordingState = RecordingState.STOPPED;
				onRecordingStateChanged();
			}
		}
	}

	@Override
	public void close() {
		// Stops and waits for the muxer to finish writing before the base class is closed.
		stopRecordingAndWaitForFinish();
		super.close();
	}

	public void frameAvailable(final long timestamp) {
		if (mNeedToStartRecording) {
			final MediaMuxerWrapper muxer = mMuxer;

			if (muxer != null) {
				muxer.startRecording();
				mNeedToStartRecording = false;
			}
		}

		if ((mMuxer != null) && (mRecordingState == RecordingState.IN_PROGRESS)) {
			// The expression reduces to timestamp minus total paused time; after a 2 s pause, a
			// frame at timestamp T is stamped T minus 2,000,000,000 ns.
			mFrameRenderingSurface.setPresentationTime(mRecordBaseFrame + (timestamp - mRecordBaseFrame) - mRecordSkipTime);
			mFrameRenderingSurface.makeCurrent();

			final MediaMuxerWrapper muxer = mMuxer;
			if (muxer != null) {
				muxer.frameAvailableSoon();
			}
		}
	}

	@Override
	public RecordingState getRecordingState() {
		return mRecordingState;
	}

	public WindowSurface getRenderingSurface() {
		return mFrameRenderingSurface;
	}

	/**
	 * Must come after startRecording, since preparing the muxer uses the stored output file; if
	 * preparing fails, no rendering surface is created.
	 */
	public void initializeMuxerAndSurface(@NonNull EglCore eglCore, Size outputSize) {
		prepareVideoRecorder(outputSize);

		if (mMuxer == null) {
			return;
		}

		mFrameRenderingSurface = new WindowSurface(eglCore, mMuxer.getInputSurface(), true);
	}

	@Override
	public void pauseRecording() {
		RecordingState state = getRecordingState();

		if (state == RecordingState.STOPPED) {
			return;
		}

		// Only a running recording can pause; calling this while already PAUSED does nothing.
		if (state == RecordingState.IN_PROGRESS) {
			mMuxer.setPause(true);
			mRecordingState = RecordingState.PAUSED;
			onRecordingStateChanged();
			mRecordPauseTimeStamp = System.nanoTime();
		}
	}

	/**
	 * Read only when the muxer is created, so it affects the next prepared recording, not one
	 * already running.
	 */
	public void recordAudioFromMicrophone(boolean record) {
		mRecordAudio = record;
	}

	@Override
	public void resumeRecording() {
		RecordingState state = getRecordingState();

		if (state == RecordingState.STOPPED) {
			return;
		}

		if (state == RecordingState.PAUSED) {
			mMuxer.setPause(false);
			mRecordingState = RecordingState.IN_PROGRESS;
			onRecordingStateChanged();
			// Adds the length of this pause; pausing at 10 s and resuming at 13 s adds 3 s to the
			// skip time.
			mRecordSkipTime += (System.nanoTime() - mRecordPauseTimeStamp);
		}
	}

	/**
	 * Use it to set recording state listener
	 *
	 * @param listener the listener defined
	 */
	public void setRecordingStateChangedListener(IRecordingStateChangedListener listener) {
		mRecordingStateChangedListener = listener;
	}

	@Override
	public void startRecording(File outputFile) {
		// Ignored unless stopped; the muxer itself is not created here.
		if (mRecordingState == RecordingState.STOPPED) {
			mNeedToStartRecording = true;
			mOutputFile = outputFile;
			mRecordingState = RecordingState.IN_PROGRESS;
			onRecordingStateChanged();
		}
	}

	@Override
	public void stopRecording() {
		mNeedToStartRecording = false;
		RecordingState state = getRecordingState();

		if (state != RecordingState.STOPPED) {
			mMuxer.stopRecording();
			mMuxer = null;
			mRecordingState = RecordingState.STOPPED;
			onRecordingStateChanged();
			if (mFrameRenderingSurface != null) {
				mFrameRenderingSurface.release();
			}
			mFrameRenderingSurface = null;
		}
	}

	@Override
	public void stopRecordingAndWaitForFinish() {
		// Copied before stopRecording clears mMuxer, so the same muxer can still be waited on
		// afterwards.
		final MediaMuxerWrapper muxer = mMuxer;

		if (getRecordingState() != RecordingState.STOPPED) {
			stopRecording();
		}

		if (muxer != null) {
			muxer.waitForFinish();
		}
	}
}
