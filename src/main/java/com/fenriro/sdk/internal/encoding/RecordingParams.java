/*
 * Builds the MediaFormat for an encoder that records rendered frames from an input Surface. Bit
 * rate scales with the frame area at a fixed 30 fps.
 */
package com.fenriro.sdk.internal.encoding;

import android.media.MediaCodecInfo;
import android.media.MediaFormat;

import androidx.annotation.NonNull;

/**
 * Encoder settings for recording the rendered frames: H.264 from a surface at 30 frames a second.
 */
public final class RecordingParams {

    private static final int FRAME_RATE = 30;
    private static final int I_FRAME_INTERVAL_SEC = 1;
    private static final float BITS_PER_PIXEL = 0.25f;

    private RecordingParams() {
    }

    @NonNull
    public static MediaFormat getVideoFormat(int width, int height) {
        final MediaFormat format = MediaFormat.createVideoFormat(MediaFormat.MIMETYPE_VIDEO_AVC, width, height);
        // Surface color format means the encoder takes its frames from an input Surface rather
        // than from byte buffers.
        format.setInteger(MediaFormat.KEY_COLOR_FORMAT, MediaCodecInfo.CodecCapabilities.COLOR_FormatSurface);
        // Bit rate is 0.25 × 30 × width × height. For 1280x720 that is 0.25 × 30 × 921600 =
        // 6,912,000 bits per second.
        format.setInteger(MediaFormat.KEY_BIT_RATE, Math.round(BITS_PER_PIXEL * FRAME_RATE * width * height));
        format.setInteger(MediaFormat.KEY_FRAME_RATE, FRAME_RATE);
        // One key frame per second, which is every 30 frames at this rate.
        format.setInteger(MediaFormat.KEY_I_FRAME_INTERVAL, I_FRAME_INTERVAL_SEC);
        return format;
    }
}
