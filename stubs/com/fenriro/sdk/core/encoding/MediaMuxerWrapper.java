// Stand-in for the video SDK's encoder and muxer (com.fenriro.sdk.core.encoding.MediaMuxerWrapper),
// which the tree does not hold and which needs the device's video and audio codecs. It gives an input
// surface, takes each frame and the mixed audio (through the project's own audio thread) and tells the
// encoder sync that each frame is done, but it encodes and writes nothing: when recording stops it
// reports to the listener that no encoder could write the file.
package com.fenriro.sdk.core.encoding;

import android.graphics.SurfaceTexture;
import android.media.MediaFormat;
import android.util.Size;
import android.view.Surface;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.fenriro.sdk.core.MediaEncodingCompletedListener;
import com.fenriro.sdk.core.encoding.sync.EncoderSync;

import java.io.File;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.concurrent.CountDownLatch;

public class MediaMuxerWrapper implements AudioEncoderThread.Encoder, AudioEncoderThread.EncoderListener {

    @Nullable
    private final MediaEncodingCompletedListener mListener;
    @Nullable
    private final AudioEncoderThreadFactory mAudioThreadFactory;
    private final String mOutputPath;
    private final AudioEncodeData mAudioData;
    @Nullable
    private final EncoderSync mSync;
    private final CountDownLatch mAudioFinished = new CountDownLatch(1);
    private final CountDownLatch mFinished = new CountDownLatch(1);
    @Nullable
    private Surface mInputSurface;
    @Nullable
    private AudioEncoderThread mAudioThread;
    private boolean mVideoFailed;

    public MediaMuxerWrapper(@Nullable MediaEncodingCompletedListener listener,
                             @Nullable AudioEncoderThreadFactory audioThreadFactory,
                             @NonNull String outputPath,
                             @NonNull AudioEncodeData audioData,
                             @Nullable EncoderSync sync,
                             long timeOffsetNs,
                             float speed,
                             @NonNull MediaFormat videoFormat,
                             @NonNull Size size,
                             boolean useHevcIfPossible) {
        mListener = listener;
        mAudioThreadFactory = audioThreadFactory;
        mOutputPath = outputPath;
        mAudioData = audioData;
        mSync = sync;
    }

    public void prepare() throws IOException {
        mInputSurface = new Surface(new SurfaceTexture(0));
        if (mAudioThreadFactory != null && !mAudioData.isEmpty()) {
            mAudioThread = mAudioThreadFactory.startAndGet(this, this);
        } else {
            mAudioFinished.countDown();
        }
    }

    @NonNull
    public Surface getInputSurface() {
        if (mInputSurface == null) {
            throw new IllegalStateException("prepare() was not called");
        }
        return mInputSurface;
    }

    @Nullable
    public AudioDataSender getAudioSender() {
        return mAudioThread == null ? null : mAudioThread.getSender();
    }

    public void startRecording() {
    }

    /** The frame drawn on the input surface is taken at once. */
    public void frameAvailableSoon() {
        if (mSync != null) {
            mSync.setVideoEncoded();
        }
    }

    public void onVideoEncodingFailed() {
        mVideoFailed = true;
    }

    @Override
    public void processBuffer(@NonNull ByteBuffer buffer, long timestampUs) {
    }

    @Override
    public void onAudioEncodingFinished() {
        mAudioFinished.countDown();
    }

    public void waitForAudioFinished() {
        if (mAudioThread != null) {
            mAudioThread.requestStop();
        }
        awaitQuietly(mAudioFinished);
    }

    public void stopRecording() {
        if (mFinished.getCount() == 0) {
            return;
        }
        if (mAudioThread != null) {
            mAudioThread.requestStop();
        }
        if (mInputSurface != null) {
            mInputSurface.release();
        }
        mFinished.countDown();
        if (mListener != null) {
            String reason = mVideoFailed ? "video encoding failed" : "no device encoder to write " + mOutputPath;
            mListener.onMediaEncodingCompleted(new File(mOutputPath), 0L, new IOException(reason));
        }
    }

    public void waitForFinish() {
        awaitQuietly(mFinished);
    }

    private static void awaitQuietly(CountDownLatch latch) {
        try {
            latch.await();
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }
}
