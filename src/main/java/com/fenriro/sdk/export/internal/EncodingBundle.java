/*
 * Owns one encoding session: a MediaMuxerWrapper for output, and a WindowSurface around the
 * muxer's input surface, so GL draws become video frames. Once the constructor returns, recording
 * is running and the surface is current. Callers draw, call encodeFrame for each frame, and call
 * finish last.
 */
package com.fenriro.sdk.export.internal;

import android.media.MediaFormat;

import androidx.annotation.NonNull;

import com.fenriro.sdk.core.MediaEncodingCompletedListener;
import com.fenriro.sdk.core.encoding.AudioEncodeData;
import com.fenriro.sdk.core.encoding.AudioEncoderThreadFactory;
import com.fenriro.sdk.core.encoding.MediaMuxerWrapper;
import com.fenriro.sdk.core.gl.EglCore;
import com.fenriro.sdk.core.gl.WindowSurface;
import com.fenriro.sdk.export.data.ExportParams;
import com.fenriro.sdk.ve.processing.EncodingErrorListener;

import java.io.IOException;

class EncodingBundle {

    private final MediaMuxerWrapper mMedia;
    private final WindowSurface mInputSurface;
    private EncodingErrorListener mErrorListener;

    public EncodingBundle(@NonNull String videoPath,
                          @NonNull AudioEncoderThreadFactory audioEncoderThreadFactory,
                          @NonNull AudioEncodeData audioData,
                          @NonNull EglCore core,
                          MediaFormat audioFormat,
                          @NonNull ExportParams params,
                          @NonNull MediaEncodingCompletedListener mediaEncodingCompletedListener) throws Exception {
        // Wraps the caller's completion listener. A success is passed on only when the final
        // file's absolute path matches the path of the audio data's extra audio source URI. A
        // failure goes to the current error listener instead.
        MediaEncodingCompletedListener migrateResultDetailsListener =
                (finalFile, resultDetails, throwable) -> {
                    if (throwable == null) {
                        if (finalFile.getAbsolutePath().equals(audioData.getExtraAudioSourceUri().getPath())) {
                            mediaEncodingCompletedListener.onMediaEncodingCompleted(finalFile, resultDetails, null);
                        }
                    } else {
                        // Copying the field into a local keeps the null check and the call on the
                        // same reference, even if finish clears the field in between.
                        EncodingErrorListener errorListener = mErrorListener;
                        if (errorListener != null) {
                            errorListener.onEncodingErrorOccurred(throwable);
                        }
                    }
                };
        MediaMuxerWrapper media;
        try {
            media = new MediaMuxerWrapper(
                    migrateResultDetailsListener,
                    audioEncoderThreadFactory,
                    videoPath,
                    audioData,
                    null,
                    0L,
                    1f,
                    audioFormat,
                    params.getSize(),
                    params.getUseHevcIfPossible());
            media.prepare();
        } catch (IOException err) {
            // On a prepare failure the EGL core is released here, since the caller will not get an
            // instance to clean up; the original cause is kept.
            core.release();
            throw new IOException(err);
        }
        mMedia = media;

        mInputSurface = new WindowSurface(core, mMedia.getInputSurface(), true);

        mMedia.startRecording();
        mInputSurface.makeCurrent();
    }

    public void encodeFrame(long presentationTimeNs) {
        // The timestamp has to be set before swapBuffers, because the swap submits the frame with
        // that presentation time.
        mInputSurface.setPresentationTime(presentationTimeNs);
        mInputSurface.swapBuffers();
        try {
            mMedia.frameAvailableSoon();
        } catch (IllegalStateException e) {
            // Video encoding is marked as failed before the error listener is told.
            mMedia.onVideoEncodingFailed();
            EncodingErrorListener errorListener = mErrorListener;
            if (errorListener != null) {
                errorListener.onEncodingErrorOccurred(e);
            }
        }
    }

    public void finish() {
        // The listener is cleared first, so failures during shutdown are not reported. Audio is
        // drained before stopping, and the surface is released only after the muxer has finished.
        mErrorListener = null;
        mMedia.waitForAudioFinished();
        mMedia.stopRecording();
        mMedia.waitForFinish();
        mInputSurface.release();
    }

    public void makeSurfaceCurrent() {
        mInputSurface.makeCurrent();
    }

    public void setErrorListener(EncodingErrorListener errorListener) {
        mErrorListener = errorListener;
    }
}
