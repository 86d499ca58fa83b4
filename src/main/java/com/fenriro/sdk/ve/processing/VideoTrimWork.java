/*
 * Trims a source video to a time window and feeds the result to an encoder. process() decodes the
 * window's audio into one buffer, seeks a video decoder to the start and plays it, while the frame
 * listener handles each decoded frame. For each frame inside the window, the listener uploads the
 * YUV data to three textures and waits on the shared EncoderVideoAudioSync. It then sends the
 * audio bytes up to that frame's time in chunks, draws the frame to the window surface, and stamps
 * it relative to the first kept frame plus a global offset. The first frame past the window
 * flushes audio up to the end time and stops the decoder, and getTimeOffset() afterwards reports
 * the kept span or null.
 */
package com.fenriro.sdk.ve.processing;

import android.content.Context;
import android.net.Uri;
import android.util.Size;

import androidx.annotation.NonNull;

import kotlin.ranges.LongRange;

import com.fenriro.sdk.core.Rotation;
import com.fenriro.sdk.core.domain.Rational;
import com.fenriro.sdk.core.encoding.AudioDataSender;
import com.fenriro.sdk.core.encoding.AudioEncodeData;
import com.fenriro.sdk.core.encoding.AudioEncodeSourceParams;
import com.fenriro.sdk.core.encoding.MediaMuxerWrapper;
import com.fenriro.sdk.core.encoding.sync.EncoderVideoAudioSync;
import com.fenriro.sdk.core.gl.BnBGLUtils;
import com.fenriro.sdk.core.gl.GlViewport;
import com.fenriro.sdk.core.gl.WindowSurface;
import com.fenriro.sdk.core.media.RecordingParams;
import com.fenriro.sdk.core.media.SimpleAudioSamplesHolder;
import com.fenriro.sdk.ve.data.VideoDrawParams;
import com.fenriro.sdk.ve.ext.TimeUtils;
import com.fenriro.sdk.ve.gl.GLSimpleDrawer;
import com.fenriro.sdk.ve.media.AudioDecodeWork;
import com.fenriro.sdk.ve.media.DecodeParams;
import com.fenriro.sdk.ve.media.DecoderOutputBuffer;
import com.fenriro.sdk.ve.media.MediaDecoder;
import com.fenriro.sdk.ve.media.MediaGLUtils;
import com.fenriro.sdk.ve.media.VideoDecoder;
import com.fenriro.sdk.ve.media.VideoDecoderFactory;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.util.concurrent.TimeUnit;

import org.jetbrains.annotations.NotNull;

import static android.opengl.GLES20.GL_COLOR_BUFFER_BIT;
import static android.opengl.GLES20.GL_FRAMEBUFFER;
import static android.opengl.GLES20.glBindFramebuffer;
import static android.opengl.GLES20.glClear;
import static android.opengl.GLES20.glDeleteTextures;
import static com.fenriro.sdk.core.ext.CoreTimeUtils.micro2nano;
import static com.fenriro.sdk.core.ext.CoreTimeUtils.nano2micro;
import static com.fenriro.sdk.core.ext.CoreTimeUtils.second2nano;
import static com.fenriro.sdk.core.media.RecordingParams.audioBufferPosition2TimeNanoSec;

/**
 * It trims video by cutting specified time abs: |----------|____|-------| rel:        |____|
 */
public class VideoTrimWork {
    /**
     * Largest number of audio bytes passed to the audio sender in one call; longer ranges are
     * split into chunks of this size.
     */
    private static final int MAX_BUFFER_SIZE = 20 * 1024; // 20K
    static final String TAG = "VideoTrimWork";

    @NonNull
    private final VideoDrawParams mDrawParams;

    private final long mGlobalOffset; // in ns
    /**
     * Start of the kept window in source time, in ns; earlier frames are dropped and audio
     * decoding starts here.
     */
    private final long mStartCropNs;
    /**
     * Compared against source frame times as the end of the kept window and passed as the end of
     * the audio decode range.
     */
    private final long mEndCropNs;
    private final GlViewport mViewport;
    private final GLSimpleDrawer mDrawer;

    @NonNull
    private final VideoDecoderFactory mVideoDecoderFactory;

    /**
     * Decoded audio for the kept window, starting at mStartCropNs; replaced by a buffer sized for
     * the window when decoding yields nothing.
     */
    private ByteBuffer mAudioBuffer;

    private final AudioDataSender mAudioSender;

    private VideoDecoder mPlayerVideo;
    /**
     * Source time of the first frame at or after mStartCropNs; null until such a frame arrives,
     * and reset to null when process() ends without finishing.
     */
    private Long mFirstFrameTimeNs;
    private long mLastFrameTimeNs;
    /**
     * Frames per second from the decoder's metadata; used only to add one frame's duration in
     * getTimeOffset().
     */
    private long mFrameRate = 30;
    /**
     * Set from the frame listener when the encoder rejects a frame; volatile so process() sees the
     * write after play() returns.
     */
    private volatile boolean mIsFailed = false;

    private final EncoderVideoAudioSync mEncoderSync;

    private final AudioEncodeSourceParams mAudioEncodeSourceParams;
    private final Uri mSourceUri;
    private final Context mContext;
    /**
     * Three texture names filled by makeYUVTextures and handed to the drawer; recreated on each
     * format load and deleted when process() ends.
     */
    private final int[] mTextures = new int[3];

    private final VideoDecoder.FormatListener mVideoDecoderFormatListener;

    private final DecoderOutputBuffer.FrameListener mVideoDecoderFrameListener;

    public VideoTrimWork(
            @NonNull Context context,
            @NonNull VideoDecoderFactory videoPlayerFactory,
            long globalOffset,
            long startCropTime, // in nanosec
            long durationCropTime, // in nanosec
            @NonNull AudioEncodeData audioEncodeData,
            @NonNull Uri sourceUri,
            @NonNull MediaMuxerWrapper encoderWrapper,
            @NonNull WindowSurface windowSurface,
            @NonNull EncoderVideoAudioSync encoderSync,
            @NonNull GLSimpleDrawer drawer,
            @NonNull Size outputSize,
            @NonNull Rotation rotation,
            @NonNull VideoDrawParams drawParams) {
        mVideoDecoderFactory = videoPlayerFactory;
        mGlobalOffset = globalOffset;
        mStartCropNs = startCropTime;
        mEndCropNs = durationCropTime;

        mContext = context;
        mSourceUri = sourceUri;
        mDrawer = drawer;
        mEncoderSync = encoderSync;
        // Only the first audio source is used; this and mAudioSender stay null without audio,
        // which makes the two-argument sendAudioData send nothing.
        mAudioEncodeSourceParams = audioEncodeData.isEmpty() ? null : audioEncodeData.getSources().get(0);
        mViewport = new GlViewport(0, 0, outputSize.getWidth(), outputSize.getHeight());
        mDrawParams = drawParams;
        mAudioSender = audioEncodeData.isEmpty() ? null : encoderWrapper.getAudioSender();

        mVideoDecoderFormatListener = new VideoDecoder.FormatListener() {
            @Override
            public void onMetaReceived(@NonNull LongRange meta, int frameRate) {
                mFrameRate = frameRate;
            }

            @Override
            public void onVideoFormatLoaded(@NonNull DecodeParams params) {
                params.applyExternalRotate(rotation.getAngle());
                // Deleting first frees textures from an earlier format load; glDeleteTextures
                // ignores zero names, so the first call on the fresh array has no effect.
                glDeleteTextures(mTextures.length, mTextures, 0);
                BnBGLUtils.makeYUVTextures(mTextures);
                MediaGLUtils.createTextureStorage(params, mTextures);
            }

            @NonNull
            @Override
            public FormatDrawParams requestDrawParams() {
                return new FormatDrawParams(mDrawParams, new Size(mViewport.getWidth(), mViewport.getHeight()));
            }

            @Override
            public void onSeekPerformed(long lastAppliedPositionNano) {
                // Do nothing
            }
        };

        // @formatter:off
        mVideoDecoderFrameListener = new DecoderOutputBuffer.FrameListener() {
            // Byte offset in mAudioBuffer up to which audio has been sent; it only grows, so each
            // call sends just the bytes added since the previous frame.
            private int mLocalAudioPosition;

            private void processAudio(long nanoTime, boolean skipJumpFrames) {
                // skipJumpFrames picks the block size passed to the position conversion:
                // channelCount*2048 bytes for regular frames, or one sample frame of
                // channelCount*formatBytes for the final flush at the end time.
                final int portionCount =  skipJumpFrames ? RecordingParams.getChannelCount() * 2048 : RecordingParams.getChannelCount() * RecordingParams.getAudioFormatBytes();
                try {
                    int audioBufferEnd = TimeUtils.audioTimeNanoSec2BufferPositionBlocked(nanoTime - mFirstFrameTimeNs, portionCount);

                    // fill buffer data
                    final int length = audioBufferEnd - mLocalAudioPosition;
                    // A zero or negative length means no new audio belongs to this frame, so only
                    // the sync is told audio is done; a start position past the buffer's limit
                    // makes Buffer.position throw, which lands in the catch below.
                    if (length > 0) {
                        sendAudioData(mAudioBuffer, mLocalAudioPosition, length);
                        mLocalAudioPosition = audioBufferEnd;
                    } else {
                        // no data - set empty
                        mEncoderSync.setAudioEncoded();
                    }
                } catch (Exception e) {
                    e.getMessage();
                    // If the position cannot be computed, one silent sample frame is sent at the
                    // output time, so the audio track still gets data for this frame.
                    sendAudioData(ByteBuffer.allocate(RecordingParams.getAudioFormatBytes() * RecordingParams.getChannelCount()), nanoTime - mFirstFrameTimeNs + mGlobalOffset);
                }
            }

            @Override
            public void onVideoBufferDecoded(@NotNull DecodeParams params, int index, @NotNull ByteBuffer buffer,
                                             long presentationTimeUs, int flags) {

                final long nanoTime = micro2nano(presentationTimeUs);
                // Frames before the start can still arrive after the seek; the first frame at or
                // after mStartCropNs fixes the zero point for output timestamps and audio
                // positions.
                if (nanoTime >= mStartCropNs && mFirstFrameTimeNs == null) {
                    mFirstFrameTimeNs = nanoTime;
                }

                if (mFirstFrameTimeNs == null) {
                    mPlayerVideo.releaseBuffer(index); // not started yet
                    return;
                }

                // The first frame past the end is not drawn: audio is flushed up to the end time,
                // the decoder is asked to stop and the buffer is returned.
                if (nanoTime > mEndCropNs) {
                    //audio stub
                    processAudio(mEndCropNs, false);

                    mPlayerVideo.requestStop();
                    mPlayerVideo.releaseBuffer(index);
                    return;
                }

                //Write frame to codecs
                //---1---render video frame to surface
                MediaGLUtils.updateTexturesData(params, mTextures, buffer);
                // The frame's data now sits in the textures, so the decoder buffer is returned
                // before waiting on the encoder.
                mPlayerVideo.releaseBuffer(index);

                // --2- render and pass to encoder
                mEncoderSync.waitForEncodingReady();
                // Each frame waits until the sync reports the encoder ready and marks encoding
                // started before any of its audio or video is sent.
                mEncoderSync.setEncodingStarted();

                // draw audio if useful
                if (audioEncodeData.isEmpty()) {
                    mEncoderSync.setAudioEncoded();
                } else {
                    processAudio(nanoTime, true);
                }

                // draw video
                mLastFrameTimeNs = nanoTime;
                // Draws into the default framebuffer, which is the window surface, over the full
                // output size.
                glBindFramebuffer(GL_FRAMEBUFFER, 0);
                mViewport.setGLViewport();
                glClear(GL_COLOR_BUFFER_BIT);
                mDrawer.draw(params, mTextures);
                // Example: first kept frame at 2.0 s, this frame at 2.5 s and a 10 s global offset
                // give a timestamp of 10.5 s, in ns.
                windowSurface.setPresentationTime(nanoTime - mFirstFrameTimeNs + mGlobalOffset);// offset of first frame
                windowSurface.swapBuffers();

                try {
                    encoderWrapper.frameAvailableSoon();
                } catch (IllegalStateException e) {
                    // An encoder in a bad state ends decoding; process() then clears
                    // mFirstFrameTimeNs so getTimeOffset() returns null.
                    mIsFailed = true;
                    mPlayerVideo.requestStop();
                }
            }
        };
        // @formatter:on
    }

    /**
     * This moves the source buffer's position. The slice shares its content and is capped at the
     * bytes remaining, for example position 100 and length 50 give 50 bytes from byte 100.
     */
    @NonNull
    public static ByteBuffer getNewBufferFromPosition(@NonNull ByteBuffer mAudioBuffer, int local, int length) {
        ((Buffer) mAudioBuffer).position(local);
        ByteBuffer slice = mAudioBuffer.slice();
        ((Buffer) slice).limit(Math.min(length, slice.limit()));
        return slice;
    }

    /**
     * Returns the kept length in ns: first to last drawn frame plus one frame's duration, e.g.
     * frames at 1.0 s and 2.0 s at 30 fps give 1,000,000,000 + 33,333,333 = 1,033,333,333 ns.
     */
    public Long getTimeOffset() {
        if (mFirstFrameTimeNs == null) {
            return null;
        }

        long delta = mLastFrameTimeNs - mFirstFrameTimeNs;
        long nanoSecInFrame = TimeUnit.SECONDS.toNanos(1) / mFrameRate;

        return delta + nanoSecInFrame;
    }

    /**
     * Blocks in play() while the listeners run for each decoded frame; the play result and
     * mIsFailed decide afterwards whether the run counts.
     */
    public void process() {

        try {
            if (mAudioEncodeSourceParams != null) {
                // Audio is decoded only for the kept window, with start and end as Rationals of ns
                // over ns per second, i.e. seconds; any failure is ignored and falls through to
                // the fallback below.
                mAudioBuffer = AudioDecodeWork.decode
                        (
                                mContext,
                                mSourceUri,
                                AudioDecodeWork.Mode.NORMALIZED,
                                new Rational(mStartCropNs, second2nano(1.0)),
                                new Rational(mEndCropNs, second2nano(1.0))
                        ).getByteBuffer();
            }
        } catch (Exception ignored) {
        }

        if (mAudioBuffer == null) {
            // Fallback sized for the window's duration, so processAudio always has a buffer to
            // slice even without decoded audio.
            mAudioBuffer = TimeUtils.allocateUsualAudioBuffer(mEndCropNs - mStartCropNs);
        }

        mPlayerVideo = mVideoDecoderFactory.getVideoDecoder(mContext, mSourceUri, new DecoderOutputBuffer(mVideoDecoderFrameListener), mVideoDecoderFormatListener);
        // The decoder seeks in microseconds, hence the conversion from ns.
        mPlayerVideo.seekTo(nano2micro(mStartCropNs));
        MediaDecoder.PlayResult result = mPlayerVideo.play();
        mPlayerVideo.clear();

        // A run that did not finish or hit an encoder error makes getTimeOffset() return null.
        if (result != MediaDecoder.PlayResult.FINISHED || mIsFailed) {
            mFirstFrameTimeNs = null;
        }

        glDeleteTextures(mTextures.length, mTextures, 0);
        BnBGLUtils.checkGlErrorNoException("Clear YUV Textures");
    }

    /**
     * Splits [local, local+length) into chunks of at most MAX_BUFFER_SIZE, each stamped with the
     * global offset plus the time of its start position; e.g. local 0 and length 50000 send 20480
     * bytes at 0, 20480 at 20480, then 9120 at 40960.
     */
    private void sendAudioData(ByteBuffer localBuffer, int local, int length) {
        if (localBuffer == null) {
            // no audio provided
            mEncoderSync.setAudioEncoded();
            return;
        }
        if (length > MAX_BUFFER_SIZE) {
            while (length > MAX_BUFFER_SIZE) {
                final long time = mGlobalOffset + audioBufferPosition2TimeNanoSec(local);
                final ByteBuffer bufferSlice = getNewBufferFromPosition(localBuffer, local, MAX_BUFFER_SIZE);
                length -= MAX_BUFFER_SIZE;
                local += MAX_BUFFER_SIZE;
                sendAudioData(bufferSlice, time);
            }
        }
        final long time = mGlobalOffset + audioBufferPosition2TimeNanoSec(local);
        final ByteBuffer bufferSlice = getNewBufferFromPosition(localBuffer, local, length);
        sendAudioData(bufferSlice, time);
    }

    private void sendAudioData(@NonNull ByteBuffer buffer, long time) {
        // The time is sent as a Rational of ns over ns per second.
        if (mAudioSender != null && mAudioEncodeSourceParams != null) {
            mAudioSender.sendAudioData(
                    mAudioEncodeSourceParams.getId(),
                    new SimpleAudioSamplesHolder(
                            new Rational(time, second2nano(1.0)),
                            buffer
                    )
            );
        }
    }
}
