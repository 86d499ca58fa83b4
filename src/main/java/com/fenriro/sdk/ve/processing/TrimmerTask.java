/*
 * Trims and joins video ranges into video files, one output for each Params entry, by decoding
 * each range and drawing it onto the encoder's input surface. trim shares one EglCore across all
 * outputs. For each output it prepares a MediaMuxerWrapper, wraps the muxer's input surface in a
 * WindowSurface and starts recording. It then runs a VideoTrimWork for each range in order, adding
 * each reported time offset so the next range follows on the output timeline. After the muxer
 * stops and finishes, it reads the file's duration and records a VideoRecordRange for it. On
 * cancellation or failure it stops the muxer if one is recording, releases its GL objects and
 * throws VETaskException.
 */
package com.fenriro.sdk.ve.processing;

import android.content.Context;
import android.net.Uri;
import android.opengl.GLES20;
import android.os.ParcelUuid;
import android.util.Size;

import androidx.annotation.NonNull;

import com.fenriro.sdk.core.Rotation;
import com.fenriro.sdk.core.domain.VideoSourceType;
import com.fenriro.sdk.core.encoding.AudioEncodeData;
import com.fenriro.sdk.core.encoding.EncoderAudioSenderThreadFactory;
import com.fenriro.sdk.core.encoding.MediaMuxerWrapper;
import com.fenriro.sdk.core.encoding.sync.EncoderVideoAudioSync;
import com.fenriro.sdk.core.ext.CoreTimeUtils;
import com.fenriro.sdk.core.gl.BnBGLUtils;
import com.fenriro.sdk.core.gl.EglCore;
import com.fenriro.sdk.core.gl.WindowSurface;
import com.fenriro.sdk.core.media.DurationExtractor;
import com.fenriro.sdk.core.media.RecordingParams;
import com.fenriro.sdk.ve.VETaskException;
import com.fenriro.sdk.ve.data.VideoDrawParams;
import com.fenriro.sdk.ve.domain.VideoRecordRange;
import com.fenriro.sdk.ve.gl.GLSimpleDrawer;
import com.fenriro.sdk.ve.media.VideoDecoderFactory;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.UUID;

import org.jetbrains.annotations.NotNull;

/**
 * Task allows to trim videos by given time range, apply settings
 * and create output file defined by ranges from {@link Params}
 * It uses EGL rendering pipeline.
 * The result is one or many .mp4 video files with one audio track.
 * <p>
 * If any video cannot be processed, task stops execution and throws {@link VETaskException}.
 */
public final class TrimmerTask {

    private final Context context;
    @NonNull
    private final VideoDecoderFactory mVideoDecoderFactory;
    @NonNull
    private final DurationExtractor mVideoDurationExtractor;
    /**
     * Checked before each output and before each range, and never reset, so once cancel is called
     * every later execute call throws at its first check.
     */
    private boolean canceled = false;

    public TrimmerTask(@NonNull Context context,
                       @NonNull VideoDecoderFactory videoDecoderFactory,
                       @NonNull DurationExtractor durationExtractor) {
        this.context = context;
        mVideoDecoderFactory = videoDecoderFactory;
        mVideoDurationExtractor = durationExtractor;
    }

    /**
     * Changes state of the current context, so it must run after encodingSurface.makeCurrent. The
     * viewport matches the output resolution.
     */
    private static void initGLDefaults(@NonNull final Size resolution) {
        GLES20.glDisable(GLES20.GL_CULL_FACE);
        GLES20.glDisable(GLES20.GL_DEPTH_TEST);
        GLES20.glDisable(GLES20.GL_BLEND);
        GLES20.glViewport(0, 0, resolution.getWidth(), resolution.getHeight());
        GLES20.glClearColor(0f, 0f, 0f, 0f); // transparent black
    }

    /**
     * @param params contains all required parameters for trimming process
     *               see {@link Params}.
     * @return list of trimmed video wrapped into {@link VideoRecordRange}
     * @throws VETaskException when cannot create VE object.
     */
    @NonNull
    private List<VideoRecordRange> trim(@NonNull List<Params> params) throws VETaskException {
        // Holds one result per Params entry, in input order.
        List<VideoRecordRange> resultAll = new ArrayList<>(params.size());

        // One EGL context serves every output. Only the window surface is created and released per
        // output.
        final EglCore eglCore = new EglCore(null, 2);

        for (Params param : params) {
            // Cancelling between outputs leaves earlier files on disk, but the results gathered so
            // far are discarded with the exception.
            if (canceled) {
                eglCore.release();
                throw new VETaskException("Canceled", null);
            }

            final Size resolution = param.size;
            final String resultPath = param.targetFile.getAbsolutePath();
            final boolean removeAudio = param.removeAudio;
            final List<VideoRecordRange> ranges = param.videoRanges;
            // A new sync object for each output, shared by that output's muxer and all of its trim
            // works.
            final EncoderVideoAudioSync sync = new EncoderVideoAudioSync();

            BnBGLUtils.checkGlError("Prepare GL in Export Thread");

            // set up the muxer
            final AudioEncodeData audioEncoderData = (removeAudio)
                    ? AudioEncodeData.getEmpty()
                    : AudioEncodeData.getSingleBufferSource(Uri.EMPTY);

            MediaMuxerWrapper mediaMuxerWrapper;
            try {
                // Built from the sources of the audio data chosen above, so with removeAudio the
                // factory gets the empty data's sources.
                EncoderAudioSenderThreadFactory factory = new EncoderAudioSenderThreadFactory(audioEncoderData.getSources());
                mediaMuxerWrapper = new MediaMuxerWrapper(
                        null,
                        factory,
                        resultPath,
                        audioEncoderData,
                        sync,
                        0,
                        1f,
                        RecordingParams.prepareVideoFormatForRecording(param.useHevcIfPossible, resolution, 1f),
                        resolution,
                        param.useHevcIfPossible);

                // Inside the try, so a failure while creating or preparing the muxer releases the
                // EGL core and becomes a VETaskException.
                mediaMuxerWrapper.prepare();
            } catch (Exception e) {
                eglCore.release();
                throw new VETaskException("Cannot create video!", e);
            }

            // Frames drawn into this surface reach the encoder through the muxer's input surface.
            final WindowSurface encodingSurface = new WindowSurface(
                    eglCore,
                    mediaMuxerWrapper.getInputSurface(),
                    true);

            // Recording starts before the surface is made current and before any range is drawn.
            mediaMuxerWrapper.startRecording();

            encodingSurface.makeCurrent();

            initGLDefaults(resolution);

            final GLSimpleDrawer drawer = new GLSimpleDrawer();

            // Running start offset for each range. If the first work reports 3_000_000_000 ns, the
            // second range starts at 3_000_000_000 and the total grows by its own offset.
            long lastVideoDurationNs = 0;
            for (VideoRecordRange range : ranges) {
                // A cancel in the middle of an output still stops the muxer and waits for it
                // before releasing the surface, drawer and core.
                if (canceled) {
                    mediaMuxerWrapper.stopRecording();
                    mediaMuxerWrapper.waitForFinish();
                    encodingSurface.release();
                    drawer.release();
                    eglCore.release();
                    throw new VETaskException("Canceled", null);
                }

                final Uri uri = range.getSourceUri();
                // Range bounds are in milliseconds, while VideoTrimWork takes nanoseconds, e.g.
                // 1500 ms becomes 1_500_000_000 ns.
                final long playFromNs = CoreTimeUtils.milli2nano(range.getPlayFromMs());
                final long playToNs = CoreTimeUtils.milli2nano(range.getPlayToMs());

                final VideoTrimWork trimWork = new VideoTrimWork(
                        context,
                        mVideoDecoderFactory,
                        lastVideoDurationNs,
                        playFromNs,
                        playToNs,
                        audioEncoderData,
                        uri,
                        mediaMuxerWrapper,
                        encodingSurface,
                        sync,
                        drawer,
                        resolution,
                        range.getRotation(),
                        range.getDrawParams()
                );

                // Runs on this thread. The offset read next is the work's only success signal in
                // this method.
                trimWork.process();

                final Long timeOffset = trimWork.getTimeOffset();
                // A null offset means the range was not processed. The output stops where it is
                // and the task fails.
                if (timeOffset == null) {
                    mediaMuxerWrapper.stopRecording();
                    mediaMuxerWrapper.waitForFinish();
                    encodingSurface.release();
                    drawer.release();
                    eglCore.release();
                    throw new VETaskException("Could not process video = " + uri, null);
                }
                lastVideoDurationNs += timeOffset;
            }

            // Waiting for the muxer to finish comes before the duration is read from the written
            // file.
            mediaMuxerWrapper.stopRecording();
            mediaMuxerWrapper.waitForFinish();
            encodingSurface.release(); // release before calling eglCore.release()
            drawer.release();

            VideoRecordRange item;
            try {
                // The returned range covers the measured file duration, from 0 to its end, with
                // default draw params.
                final Uri resultVideoUri = Uri.fromFile(new File(resultPath));
                final long videoDurationMs = mVideoDurationExtractor.extractDurationMilliSec(context, resultVideoUri, null);
                item = new VideoRecordRange(new ParcelUuid(UUID.randomUUID()), videoDurationMs, 1.f, resultVideoUri, "video/mp4", 0, videoDurationMs,
                    Rotation.ROTATION_0, VideoDrawParams.getDefault(), VideoSourceType.GALLERY, null, false, Uri.EMPTY, 1f, true);
            } catch (IOException | IllegalArgumentException e) {
                // Surface and drawer are already released, so only the core is left to free.
                eglCore.release();
                throw new VETaskException("Cannot create video!", e);
            }
            resultAll.add(item);
        }

        // Reached only after every output was written. All early exits release the core
        // themselves.
        eglCore.release();

        return resultAll;
    }

    /**
     * Runs the whole job on the calling thread, which makes the encoder surfaces current, and
     * returns only when all outputs are done.
     */
    @NonNull
    public List<VideoRecordRange> execute(@NonNull List<Params> params) throws VETaskException {
        return trim(params);
    }

    /**
     * Takes effect at the next check in trim, without interrupting a VideoTrimWork that is already
     * running.
     */
    public void cancel() {
        this.canceled = true;
    }

    /**
     * All parameters required by {@link TrimmerTask}
     */
    public static final class Params {
        /**
         * Ranges joined in list order into a single output file.
         */
        @NotNull
        private final List<VideoRecordRange> videoRanges;
        @NotNull
        private final File targetFile;
        private final boolean removeAudio;
        @NotNull
        private final Size size;
        private final boolean useHevcIfPossible;

        /**
         * @param videoRanges      List of {@link VideoRecordRange} which would be processed and combined
         *                         into one video file in output with given resolution {@link #size} and
         *                         without/with audio combine (with one audio track) {@link #removeAudio}
         * @param targetFile       Result file name
         * @param removeAudio      true, if final video does not contain audio. Otherwise set single
         *                         video per time audio to export which contains audio from all videos.
         * @param size             Resolution
         * @param useHevcIfPossible The HEVC video codec is used if the device supports it
         */
        public Params(@NotNull List<VideoRecordRange> videoRanges, @NotNull File targetFile,
                      boolean removeAudio, @NotNull Size size, boolean useHevcIfPossible) {
            this.videoRanges = videoRanges;
            this.targetFile = targetFile;
            this.removeAudio = removeAudio;
            this.size = size;
            this.useHevcIfPossible = useHevcIfPossible;
        }

        /**
         * Compares removeAudio, videoRanges, targetFile and size, the same fields hashCode uses.
         */
        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (o == null || getClass() != o.getClass()) return false;
            Params params = (Params) o;
            return removeAudio == params.removeAudio &&
                    videoRanges.equals(params.videoRanges) &&
                    targetFile.equals(params.targetFile) &&
                    size.equals(params.size);
        }

        @Override
        public int hashCode() {
            return Objects.hash(videoRanges, targetFile, removeAudio, size);
        }

    }
}
