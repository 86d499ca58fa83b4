/*
 * Decodes the video track of a media source, opened through FFmpegMediaExtractor, with an Android
 * MediaCodec, and delivers each frame either by rendering it onto a supplied Surface or by passing
 * the raw output buffer to a frame listener. play() opens the extractor if needed, reports
 * duration and frame rate, builds DecodeParams and loads key frame timestamps. It then creates and
 * starts the codec and runs the blocking doExtract loop until end of stream or a stop request.
 * seekTo() and requestStop() only write fields that the loop polls on every pass, so they can be
 * called while play() is running. A buffer handed to the listener stays with it until it comes
 * back through releaseBuffer().
 */
package com.fenriro.sdk.ve.media;

import android.content.Context;
import android.media.MediaCodec;
import android.media.MediaCodecInfo;
import android.media.MediaFormat;
import android.net.Uri;
import android.view.Surface;

import androidx.annotation.NonNull;

import kotlin.ranges.LongRange;

import com.fenriro.sdk.core.media.MediaUtils;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.BrokenBarrierException;
import java.util.concurrent.Semaphore;

public class AndroidMovieDecoder implements VideoDecoder, AudioDecoder {
    private static final String TAG = "AndroidMovieDecoder";

    private final Context mContext;
    private final Uri mSourceUri;
    /**
     * Assigned in play() once the extractor is open, and updated in place when the codec reports
     * an output format change; doExtract and handleOutputData read it.
     */
    @NonNull
    private DecodeParams mVideoDecodeParams;
    private final VideoDecoder.FormatListener mVideoDecoderFormatListener;
    private final DecoderOutputBuffer.FrameListener mVideoDecoderFrameListener;

    private final Surface mOutputSurface;
    private final DecoderOutputSurface.TimestampRetriever mSurfaceTimestampRetriever;
    private final DecoderOutputSurface.SurfaceOutputLock mOutputSurfaceLock;

    /**
     * Both the extractor and the codec are created lazily by play() and set back to null by
     * clear(), so a later play() builds fresh ones.
     */
    private FFmpegMediaExtractor mExtractor;
    private MediaCodec mDecoder;
    /**
     * Sorted key frame presentation times in microseconds, searched with binarySearch when a seek
     * is handled.
     */
    private List<Long> mVideoKeyFrameTimestamps;
    /**
     * The last value of this range is the upper bound that seek targets are clamped to.
     */
    private LongRange mVideoDurationRange;
    /**
     * Polled at the top of every decode pass; play() resets it to false.
     */
    private volatile boolean mIsStopRequested;
    /**
     * Presentation time of the last frame delivered, or -1 before the first one; compared with
     * seek targets to decide whether the extractor must move.
     */
    private volatile long mLatestDecodedPositionUs = -1;
    /**
     * Pending seek target in microseconds, where -1 means there is no seek to handle.
     */
    private volatile long mSeekPositionUs = -1;
    /**
     * Guards writes to mSeekPositionUs, so a seek posted while another is being handled is not
     * wiped out by the reset to -1.
     */
    @NonNull
    private final Semaphore mSeekPositionSemaphore = new Semaphore(1);

    /**
     * Reused for every dequeueOutputBuffer call; handleOutputData reads the values the latest
     * dequeue wrote into it.
     */
    private final MediaCodec.BufferInfo mBufferInfo = new MediaCodec.BufferInfo();

    private AndroidMovieDecoder(
            @NonNull Context context,
            @NonNull Uri sourceUri,
            DecoderOutputConfig output,
            VideoDecoder.FormatListener videoFormatListener,
            com.fenriro.sdk.ve.media.AudioDecoder.FormatListener audioFormatListener,
            com.fenriro.sdk.ve.media.AudioDecoder.FrameListener audioFrameListener,
            com.fenriro.sdk.ve.media.AudioDecoder.Format audioFormat,
            boolean isForceSoftware
    ) {
        mVideoKeyFrameTimestamps = new ArrayList<>();
        mContext = context;
        mSourceUri = sourceUri;
        mVideoDecoderFormatListener = videoFormatListener;
        DecoderOutputSurface decoderOutputSurface = null;
        DecoderOutputBuffer.FrameListener frameListener = null;
        // A surface output renders frames through the codec, while a buffer output only provides
        // the listener that receives raw buffers; any other output type leaves both unset.
        if (output instanceof DecoderOutputSurface) {
            decoderOutputSurface = (DecoderOutputSurface) output;
            frameListener = null;
        } else if (output instanceof DecoderOutputBuffer) {
            frameListener = ((DecoderOutputBuffer) output).getCallback();
        }
        if (decoderOutputSurface != null) {
            mOutputSurface = decoderOutputSurface.getSurface();
            mOutputSurfaceLock = decoderOutputSurface.getLock();
            mSurfaceTimestampRetriever = decoderOutputSurface.getTimestampRetriever();
        } else {
            mOutputSurface = null;
            mSurfaceTimestampRetriever = null;
            mOutputSurfaceLock = null;
        }
        mVideoDecoderFrameListener = frameListener;
    }

    /**
     * Feeds compressed samples into the codec and drains decoded frames in one polling loop, using
     * zero timeouts so that stop and seek requests are checked on every pass.
     */
    private void doExtract(final FFmpegMediaExtractor extractor, final MediaCodec decoder)
            throws InterruptedException, BrokenBarrierException {
        boolean outputDone = false;
        boolean inputDone = false;
        while (!outputDone) {
            if (mIsStopRequested) {
                return;
            }
            // Checked without the lock first so the common pass with no pending seek does not
            // touch the semaphore.
            if (mSeekPositionUs != -1L) {
                mSeekPositionSemaphore.acquireUninterruptibly();
                try {
                    // A target past the end is clamped to the last timestamp of the range, for
                    // example 9000000 becomes 5000000 when the range ends at 5000000.
                    long targetSeekPositionUs = Math
                            .min(
                                    mSeekPositionUs,
                                    mVideoDurationRange.getLast()
                            );
                    /*
                    The extractor is moved only when seeking backwards, when no key frames are known,
                    or when the target lies in another key frame interval than the last decoded frame.
                     */
                    if (mLatestDecodedPositionUs >= targetSeekPositionUs
                            || mVideoKeyFrameTimestamps.isEmpty()
                            || Collections.binarySearch(mVideoKeyFrameTimestamps, targetSeekPositionUs) != Collections.binarySearch(mVideoKeyFrameTimestamps, mLatestDecodedPositionUs)
                    ) {
                        // With key frames at 0, 2000000 and 4000000 and the last frame at 2500000,
                        // a target of 3500000 gives the same insertion result (-3), so decoding
                        // just continues forward; a target of 4500000 gives -4, which forces a
                        // real seek.
                        extractor.seekTo(targetSeekPositionUs);
                        // Flushing drops samples already queued from the old position, and
                        // clearing inputDone lets input resume even if end of stream had already
                        // been sent.
                        mDecoder.flush();
                        inputDone = false;
                    }
                    // The listener receives the requested position, not the clamped one.
                    mVideoDecoderFormatListener.onSeekPerformed(mSeekPositionUs);
                    mSeekPositionUs = -1;
                } finally {
                    mSeekPositionSemaphore.release();
                }
            }
            if (!inputDone) {
                // A negative index means no input buffer is free right now, and input is simply
                // retried on the next pass.
                int inputBufIndex = decoder.dequeueInputBuffer(0);
                if (inputBufIndex >= 0) {
                    ByteBuffer inputBuf = decoder.getInputBuffer(inputBufIndex);
                    if (inputBuf != null) {
                        int chunkSize = extractor.readSampleData(inputBuf);
                        if (chunkSize < 0) {
                            // End of stream -- send empty frame with EOS flag set.
                            decoder.queueInputBuffer(
                                    inputBufIndex,
                                    0,
                                    0, 0L, MediaCodec.BUFFER_FLAG_END_OF_STREAM
                            );
                            inputDone = true;

                        } else {
                            // The sample time must be read before advance(), which moves the
                            // extractor to the next sample.
                            long presentationTimeUs = extractor.getSampleTime();
                            decoder.queueInputBuffer(inputBufIndex, 0, chunkSize, presentationTimeUs, 0/*flags*/);

                            extractor.advance();
                        }
                    }
                }
            }
            // Negative statuses other than a format change, such as no output ready yet, are
            // passed over and the loop spins again.
            int decoderStatus = decoder.dequeueOutputBuffer(mBufferInfo, 0);
            if (decoderStatus == MediaCodec.INFO_OUTPUT_FORMAT_CHANGED) {
                // Video output format has changed
                mVideoDecodeParams.loadMediaFormat(decoder.getOutputFormat());
                mVideoDecoderFormatListener.onVideoFormatLoaded(mVideoDecodeParams);

            } else if (decoderStatus >= 0) {
                // The end-of-stream buffer is still passed to handleOutputData so that it goes
                // back to the codec before the loop ends.
                if ((mBufferInfo.flags & MediaCodec.BUFFER_FLAG_END_OF_STREAM) != 0) {
                    outputDone = true;
                }
                handleOutputData(decoder, decoderStatus);
            }
        }
    }

    /**
     * Builds a video-only decoder; every audio listener and the audio format are passed as null.
     */
    @NonNull
    public static AndroidMovieDecoder getVideoDecoder(
            @NonNull Context context,
            @NonNull Uri sourceUri,
            @NonNull DecoderOutputConfig output,
            @NonNull VideoDecoder.FormatListener formatListener
    ) {
        return new AndroidMovieDecoder(
                context,
                sourceUri,
                output,
                formatListener,
                null,
                null,
                null,
                true
        );
    }

    /**
     * Hands one decoded output buffer, described by mBufferInfo, to the surface or to the frame
     * listener, and every path releases the buffer back to the codec or passes it to the listener.
     */
    private void handleOutputData(@NonNull MediaCodec decoder, int index) throws InterruptedException, BrokenBarrierException {
        // A zero-size buffer, such as the end-of-stream marker, carries no picture and is only
        // given back to the codec.
        boolean doRender = (mBufferInfo.size != 0);
        if (mOutputSurface != null) {
            if (doRender) {
                // Holding the surface lock while rendering keeps the timestamp set on the
                // retriever matched to the frame that arrives, and awaitFrameReceive blocks the
                // decode loop until the surface side has received it.
                mOutputSurfaceLock.lock();

                // As soon as we call releaseOutputBuffer, the buffer will be forwarded to SurfaceTexture to convert to a texture. The
                // API doesn't guarantee that the texture will be available before the call returns, so we need to wait for the
                // onFrameAvailable callback to fire.
                mLatestDecodedPositionUs = mBufferInfo.presentationTimeUs;
                // Tell the surface side which frame timestamp is being rendered
                mSurfaceTimestampRetriever.setLatestFrameTimestampUs(mLatestDecodedPositionUs);

                // pass true to render Texture via Surface
                decoder.releaseOutputBuffer(index, true);

                // Wait until the frame has been received on the output surface
                mOutputSurfaceLock.awaitFrameReceive();
            } else {
                // Releasing without rendering discards the empty buffer without drawing anything.
                decoder.releaseOutputBuffer(index, false);
            }
            return;
        }

        try {
            ByteBuffer outputBuffer = decoder.getOutputBuffer(index);
            if (doRender && outputBuffer != null) {
                // The listener gets the buffer only when it holds a full frame of
                // getNormalDataSize() bytes, for example at least 3110400 bytes for a 1920x1080
                // frame before any output format update.
                if (
                        mVideoDecoderFrameListener != null
                                && outputBuffer.remaining() >= mVideoDecodeParams.getNormalDataSize()
                ) {
                    // From here the listener owns the buffer index and must return it through
                    // releaseBuffer().
                    mVideoDecoderFrameListener.onVideoBufferDecoded(
                            mVideoDecodeParams,
                            index,
                            outputBuffer,
                            mBufferInfo.presentationTimeUs,
                            mBufferInfo.flags
                    );
                } else {
                    decoder.releaseOutputBuffer(index, false);
                }
                mLatestDecodedPositionUs = mBufferInfo.presentationTimeUs;
            } else {
                // Nothing to hand to the listener, give the buffer back to the codec
                decoder.releaseOutputBuffer(index, doRender);
            }
        } catch (Exception e) {
            e.getMessage();
        }
    }

    @Override
    public void requestStop() {
        mIsStopRequested = true;
    }

    /**
     * The semaphore makes this write wait while the decode loop is handling an earlier seek.
     */
    @Override
    public void seekTo(long timestampUs) {
        mSeekPositionSemaphore.acquireUninterruptibly();
        mSeekPositionUs = timestampUs;
        mSeekPositionSemaphore.release();
    }

    /**
     * Frees the extractor and the codec so that the next play() rebuilds both from the source.
     */
    @Override
    public void clear() {
        try {
            if (mExtractor != null) {
                mExtractor.release();
                mExtractor = null;
            }
            if (mDecoder != null) {
                mDecoder.release();
                mDecoder = null;
            }
        } catch (Exception ignored) {
        }
    }

    /**
     * Returns FAILED when the source, extractor or codec cannot be set up or the decode loop
     * throws, and FINISHED otherwise, which includes stopping through requestStop().
     */
    @NonNull
    @Override
    public MediaDecoder.PlayResult play() {
        mIsStopRequested = false;
        // Load video file info
        if (mExtractor == null) {
            try {
                if (mSourceUri == Uri.EMPTY) throw new FileNotFoundException("Unable to read " + mSourceUri);
                // Everything in this block runs only on the first play() after construction or
                // clear(), so metadata and key frames are loaded once per extractor.
                mExtractor = FFmpegMediaExtractor.getInstance(
                        mContext, mSourceUri, true
                );
                if (mExtractor == null) throw new IOException("Failed to instantiate extractor");
                MediaFormat mediaFormat = mExtractor.getTrackFormat();
                mVideoDurationRange = MediaFrameTimestampsProvider.getRangeFor(mSourceUri, mExtractor);
                // 30 is kept when the format has no frame rate key or the extracted value is -1,
                // and a fractional rate such as 29.97 is truncated to 29.
                int frameRate = 30;
                if (mediaFormat.containsKey(MediaFormat.KEY_FRAME_RATE)) {
                    float frameRateF = MediaUtils.extractMediaFrameRate(mediaFormat);
                    if (frameRateF != -1) {
                        frameRate = (int) frameRateF;
                    }
                }

                mVideoDecoderFormatListener.onMetaReceived(
                        mVideoDurationRange,
                        frameRate
                );
                // The listener supplies the draw parameters and target size that DecodeParams uses
                // to build its matrices.
                VideoDecoder.FormatListener.FormatDrawParams params = mVideoDecoderFormatListener.requestDrawParams();
                mVideoDecodeParams = new DecodeParams(mediaFormat, params.getDrawParams(), params.getDrawSize());
                mVideoKeyFrameTimestamps = MediaFrameTimestampsProvider.getKeyFramesFor(mSourceUri, mExtractor);
            } catch (IOException exception) {
                mExtractor = null;
                return MediaDecoder.PlayResult.FAILED;
            }
        }

        // Create decoder
        if (mDecoder == null) {
            try {
                MediaFormat format = mExtractor.getTrackFormat();
                mDecoder = MediaCodec.createDecoderByType(format.getString(MediaFormat.KEY_MIME));
                // Without a surface the codec is asked for YUV420 semi-planar output, the layout
                // whose size is checked against getNormalDataSize().
                if (mOutputSurface == null) {
                    format.setInteger(MediaFormat.KEY_COLOR_FORMAT, MediaCodecInfo.CodecCapabilities.COLOR_FormatYUV420SemiPlanar);
                }
                // A null surface makes the codec write frames into output buffers instead of
                // rendering them.
                mDecoder.configure(
                        format,
                        mOutputSurface,
                        null /* crypto */,
                        0 /* flags */
                );
                mDecoder.start();
            } catch (IOException | MediaCodec.CodecException exception) {
                if (mDecoder != null) {
                    mDecoder.release();
                }
                mDecoder = null;
                return MediaDecoder.PlayResult.FAILED;
            }
        }

        try {
            doExtract(mExtractor, mDecoder);
        } catch (Exception e) {
            return MediaDecoder.PlayResult.FAILED;
        }
        return MediaDecoder.PlayResult.FINISHED;
    }

    /**
     * Gives a buffer held by the frame listener back to the codec; -1 is ignored, as is any call
     * made after clear() has released the codec.
     */
    @Override
    public void releaseBuffer(int bufferIndex) {
        if (bufferIndex == -1) return;
        if (mDecoder != null) {
            mDecoder.releaseOutputBuffer(bufferIndex, true);
        }
    }
}
