/*
 * Constants and conversions for recording and export: fixed 48 kHz stereo 16-bit PCM audio encoded
 * as AAC, conversions between PCM byte positions and time, and builders for the audio and video
 * MediaFormats. A video format is built by trying each codec type of a codec configuration until
 * the platform reports an encoder, with H264_BASELINE_FALLBACK as the last resort. The bitrate
 * follows frame size, codec type and a motion factor. The I-frame interval depends on whether the
 * format is for export or live recording.
 */
package com.fenriro.sdk.core.media;

import android.media.AudioFormat;
import android.media.MediaCodecInfo;
import android.media.MediaCodecList;
import android.media.MediaFormat;
import android.os.Build;
import android.util.Size;

import androidx.annotation.NonNull;

import com.fenriro.sdk.core.ext.CoreTimeUtils;
import com.fenriro.sdk.core.ext.VideoResolutionUtils;

import java.util.concurrent.TimeUnit;

public final class RecordingParams {

    private RecordingParams() {
    }

    private static final String AUDIO_MIME_TYPE = "audio/mp4a-latm";
    private static final int AUDIO_SAMPLE_RATE = 48000;
    private static final int AUDIO_BIT_RATE = 131072; // 128 k bit
    private static final int AUDIO_FORMAT_ENCODING = AudioFormat.ENCODING_PCM_16BIT;
    private static final int AUDIO_FORMAT_BYTES = 2;
    private static final int AUDIO_CHANNEL_CONFIG = AudioFormat.CHANNEL_IN_STEREO;
    private static final int AUDIO_CHANNEL_COUNT = 2;
    /**
     * A quarter second of PCM at 192000 bytes per second.
     */
    private static final int AUDIO_MAX_INPUT_SIZE = 48000;

    private static final float VIDEO_RECORDING_I_FRAME_INTERVAL = 1.0f / 6.0f;   // 1 I-frame every 1/6 second
    private static final float VIDEO_EXPORT_I_FRAME_INTERVAL = 2.0f; // every 2 seconds
    private static final int VIDEO_FRAME_RATE = 30;

    /**
     * Bytes in one stereo 16-bit frame (2 channels x 2 bytes). alignSampleSize rounds both byte
     * positions and time values down to a multiple of it.
     */
    private static final int AUDIO_SAMPLE_SIZE = 4;

    private static final String TAG = "RecordingParams";

    /**
     * Rounds down to a multiple of 4, so 62 becomes 60 and 96000 stays. Negative inputs round
     * toward zero, because Java % keeps the sign.
     */
    private static long alignSampleSize(long alignedValue) {
        return alignedValue - alignedValue % AUDIO_SAMPLE_SIZE;
    }

    /**
     * Convert buffer position to audio time
     * @param bufferPosition - buffer (0-base index)
     * @return audio time in microseconds
     */
    public static long audioBufferPosition2TimeMicroSec(int bufferPosition) {
        // Counts whole PCM frames, dropping any partial trailing bytes, and scales them to
        // microseconds at 48000 frames per second with integer division. Position 12 is 3 frames,
        // and 3000000/48000 = 62, aligned to 60.
        final int oneSampleBytes = AUDIO_CHANNEL_COUNT * AUDIO_FORMAT_BYTES;
        final long numberOfSample = bufferPosition / oneSampleBytes;
        return alignSampleSize(TimeUnit.SECONDS.toMicros(1) * numberOfSample / AUDIO_SAMPLE_RATE);
    }

    /**
     * Convert buffer position to audio time
     * @param bufferPosition - buffer (0-base index)
     * @return audio time in nanoseconds
     */
    public static long audioBufferPosition2TimeNanoSec(int bufferPosition) {
        // At nanosecond scale, position 4 is 1 frame, and 1000000000/48000 = 20833, aligned down
        // to 20832. The long frame count keeps the product from overflowing int.
        final int oneSampleBytes = AUDIO_CHANNEL_COUNT * AUDIO_FORMAT_BYTES;
        final long numberOfSample = bufferPosition / oneSampleBytes;
        return alignSampleSize(TimeUnit.SECONDS.toNanos(1) * numberOfSample / AUDIO_SAMPLE_RATE);
    }

    /**
     * Convert audio time to buffer position
     * @param timeNanoSecond - audio time in nanoseconds
     * @return buffer (0-base index)
     */
    public static int audioTimeNanoSec2BufferPosition(long timeNanoSecond) {
        final int oneSampleBytes = AUDIO_CHANNEL_COUNT * AUDIO_FORMAT_BYTES;
        final double timeSeconds = CoreTimeUtils.nano2sec(timeNanoSecond);
        // Math.round returns a long, but it is narrowed to int before alignment, so results hold
        // only below 2^31 bytes, about 11184 seconds at 192000 bytes per second.
        final long bufferPosition = (int) Math.round(timeSeconds * oneSampleBytes * AUDIO_SAMPLE_RATE);
        return (int) alignSampleSize(bufferPosition);
    }

    /**
     * Convert audio time to buffer position
     * @param timeSeconds - audio time in seconds
     * @return buffer (0-base index)
     */
    public static int audioTimeSec2BufferPosition(double timeSeconds) {
        final int oneSampleBytes = AUDIO_CHANNEL_COUNT * AUDIO_FORMAT_BYTES;
        // 0.5 s gives 0.5 x 4 x 48000 = 96000. 10 microseconds gives 1.92, which rounds to 2 and
        // aligns to 0.
        final long bufferPosition = (int) Math.round(timeSeconds * oneSampleBytes * AUDIO_SAMPLE_RATE);
        return (int) alignSampleSize(bufferPosition);
    }

    public static @NonNull
    MediaFormat getAudioFormat() {
        // Stereo AAC at 48 kHz with a fixed bitrate, channel mask and max input size. The LC
        // profile key is set only on API 16 and up.
        MediaFormat format = MediaFormat.createAudioFormat(AUDIO_MIME_TYPE, AUDIO_SAMPLE_RATE, AUDIO_CHANNEL_COUNT);
        format.setString(MediaFormat.KEY_MIME, AUDIO_MIME_TYPE);
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            format.setInteger(MediaFormat.KEY_AAC_PROFILE, MediaCodecInfo.CodecProfileLevel.AACObjectLC);
        }

        format.setInteger(MediaFormat.KEY_CHANNEL_MASK, AUDIO_CHANNEL_CONFIG);

        format.setInteger(MediaFormat.KEY_BIT_RATE, AUDIO_BIT_RATE);
        format.setInteger(MediaFormat.KEY_CHANNEL_COUNT, AUDIO_CHANNEL_COUNT);
        format.setInteger(MediaFormat.KEY_MAX_INPUT_SIZE, AUDIO_MAX_INPUT_SIZE);
        return format;
    }

    private static int getBitrateBps(
            int frameWidth, int frameHeight,
            @NonNull CodecType codecType,
            float motionFactor,
            boolean isExport) {
        int bitrateMbps = 0;

        final boolean isVertical = (frameHeight > frameWidth);

        // The export bitrate scales with area: 1920x1080 gives 2073600 x 16/9 / 175 x 1024, about
        // 21570706.
        if (isExport) {
            bitrateMbps = Math.round((float) frameHeight * frameWidth * 16f / 9f / 175f * 1024f);
        } else {
            int minSideMbps;
            if (isVertical) {
                minSideMbps = frameWidth;
            } else {
                minSideMbps = frameHeight;
            }

            // The recording bitrate is keyed by the shorter side, 1080 for both 1920x1080 and
            // 1080x1920. A -1 from findBitrate applies the area formula to that side squared,
            // about 12133522 for 1080.
            bitrateMbps = VideoResolutionUtils.findBitrate(minSideMbps);
            if (bitrateMbps == -1) {
                float minSide = minSideMbps;
                bitrateMbps = Math.round(minSide * minSide * 16f / 9f / 175f * 1024f);
            }

            if (codecType == CodecType.H265_MAIN) {
                // The compound assignment truncates back to int, so 12133522 becomes 8089014.
                bitrateMbps /= 1.5;
            }
        }

        // Scales the bitrate by 1 + 0.75 x (factor - 1): factor 1 keeps it, 2 gives 1.75 times and
        // 0.5 gives 0.625 times.
        return Math.round((motionFactor - 1) * bitrateMbps * 3 / 4f + bitrateMbps);
    }

    public static int getVideoFrameRate() {
        return VIDEO_FRAME_RATE;
    }

    public static int getAudioSampleRate() {
        return AUDIO_SAMPLE_RATE;
    }

    public static int getChannelConfig() {
        return AUDIO_CHANNEL_CONFIG;
    }

    public static int getAudioFormatEncoding() {
        return AUDIO_FORMAT_ENCODING;
    }

    public static int getChannelCount() {
        return AUDIO_CHANNEL_COUNT;
    }

    public static int getAudioFormatBytes() {
        return AUDIO_FORMAT_BYTES;
    }

    public static int getAudioSampleSize() {
        return AUDIO_SAMPLE_SIZE;
    }

    public static String getAudioMIME() {
        return AUDIO_MIME_TYPE;
    }

    /**
     * Returns video plus audio bit rate
     */
    public static int getCommonBitRate(int frameWidth, int frameHeight, float motionFactor) {
        // Uses the recording formula with H264_BASELINE, so no H.265 reduction applies, then adds
        // the 131072 audio rate.
        int videoBitrate = getBitrateBps(
                frameWidth,
                frameHeight,
                CodecType.H264_BASELINE,
                motionFactor,
                false
        );

        return AUDIO_BIT_RATE + videoBitrate;
    }

    /**
     * Returns 1 seconds size in bytes
     */
    public static int getOneSecondsBytes() {
        // 48000 x 2 x 2 = 192000 bytes, and the per-millisecond helper divides this to 192.
        return getAudioSampleRate() * getChannelCount() * getAudioFormatBytes();
    }

    /**
     * Returns 1 millisecond  size in bytes
     */
    public static int getOneMilliSizeBytes() {
        return getOneSecondsBytes() / 1000;
    }

    public static @NonNull
    MediaFormat prepareExportVideoFormat(@NonNull Size frameSize, boolean isTabletVideo, float motionFactor, boolean isCompress) {
        return prepareVideoFormat(frameSize, isTabletVideo, motionFactor, isCompress, true);
    }

    public static @NonNull
    MediaFormat prepareVideoFormatForRecording(boolean isTabletVideo, @NonNull Size frameSize, float motionFactor) {
        return prepareVideoFormat(frameSize, isTabletVideo, motionFactor, false, false);
    }

    private static @NonNull
    MediaFormat prepareVideoFormat(@NonNull Size frameSize, boolean isTabletVideo, float motionFactor, boolean compress, boolean isExport) {
        CodecConfiguration codecConfiguration;
        if (isExport) {
            codecConfiguration = CodecConfiguration.findCodec(isTabletVideo);
        } else {
            codecConfiguration = CodecConfiguration.BASELINE;
        }

        CodecType[] availableTypes = codecConfiguration.getAvailableTypes();

        MediaCodecList codecList = new MediaCodecList(MediaCodecList.ALL_CODECS);
        MediaUtils.logSupportedMediaEncodingCapabilities(codecList, codecConfiguration.getSupportedMimeTypes());

        // Types are tried in the configuration's order, and the first format with a reported
        // encoder is returned, so earlier types take priority.
        for (CodecType codecType : availableTypes) {
            MediaFormat mediaFormat = createVideoFormat(frameSize, codecType, motionFactor, compress, isExport);

            if (codecList.findEncoderForFormat(mediaFormat) != null) {
                return mediaFormat;
            }
        }

        // Reached when no type matched; this format is returned without checking for an encoder.
        CodecType codecType = CodecType.H264_BASELINE_FALLBACK;
        return createVideoFormat(frameSize, codecType, motionFactor, compress, isExport);
    }

    @NonNull
    public static MediaFormat createVideoFormat(
            @NonNull Size frameSize,
            @NonNull CodecType codecType,
            float motionFactor,
            boolean compress,
            boolean isExport) {

        MediaFormat format = MediaFormat.createVideoFormat(codecType.getMimeType(), frameSize.getWidth(), frameSize.getHeight());

        format.setInteger(MediaFormat.KEY_COLOR_FORMAT, MediaCodecInfo.CodecCapabilities.COLOR_FormatSurface);
        format.setInteger(MediaFormat.KEY_FRAME_RATE, VIDEO_FRAME_RATE);
        format.setInteger(MediaFormat.KEY_CAPTURE_RATE, VIDEO_FRAME_RATE);
        // The fifth argument is compress, so the export bitrate formula follows compress while the
        // I-frame interval below follows isExport. Recording passes false for both.
        format.setInteger(MediaFormat.KEY_BIT_RATE, getBitrateBps(frameSize.getWidth(), frameSize.getHeight(), codecType, motionFactor, compress));
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Profile and level are set only on API 21 and up, and only when the codec type
            // defines both.
            if (codecType.getProfile() != null && codecType.getLevel() != null) {
                format.setInteger(MediaFormat.KEY_PROFILE, codecType.getProfile());
                format.setInteger(MediaFormat.KEY_LEVEL, codecType.getLevel());
            }
        }

        float interval;
        if (isExport) {
            interval = VIDEO_EXPORT_I_FRAME_INTERVAL;
        } else {
            interval = VIDEO_RECORDING_I_FRAME_INTERVAL;
        }

        // A float interval is used from API 25. Before that the key takes whole seconds, so
        // recording's 1/6 rounds to 0 and is raised to 1, while export's 2 stays 2.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N_MR1) {
            format.setFloat(MediaFormat.KEY_I_FRAME_INTERVAL, interval);
        } else {
            format.setInteger(MediaFormat.KEY_I_FRAME_INTERVAL, Math.max(1, Math.round(interval)));
        }

        return format;
    }
}
