/*
 * Static helpers around Android MediaCodec. They give a loose check that a codec can encode a
 * video format and a frame-rate reader that accepts float or integer storage. Two loops walk a
 * codec list: one over each encoder and mime pair, and one that builds a debug text of all codecs.
 * The capability check reads its frame rate through extractMediaFrameRate.
 */
package com.fenriro.sdk.core.media;

import android.media.MediaCodec;
import android.media.MediaCodecInfo;
import android.media.MediaCodecList;
import android.media.MediaFormat;
import android.util.Range;

import java.util.Arrays;

public class MediaUtils {

	/**
	 * Sentinel that extractMediaFrameRate returns when the format has no readable frame rate.
	 */
	public static final float FRAME_RATE_UNKNOWN = -1f;
	public static final  float FRAME_RATE_PREFERRED_FLOAT = 30f;
	public static final  int FRAME_RATE_PREFERRED_INT = 30;
	private static final String TAG = "MediaUtils";

	private MediaUtils() {
	}


	@SuppressWarnings("BooleanMethodIsAlwaysInverted")
	public static boolean checkVideoEncodingCapabilities(MediaCodec codec, MediaFormat format) {

		String mime = format.getString(MediaFormat.KEY_MIME);
		float frameRate = extractMediaFrameRate(format);
		// A missing frame rate is replaced by 30 so the size-and-rate check still has a value.
		if (frameRate == FRAME_RATE_UNKNOWN) {
			frameRate = FRAME_RATE_PREFERRED_FLOAT;
		}
		int width = format.getInteger(MediaFormat.KEY_WIDTH);
		int height = format.getInteger(MediaFormat.KEY_HEIGHT);

		MediaCodecInfo codecInfo = codec.getCodecInfo();
		MediaCodecInfo.CodecCapabilities capabilities;

		// getCapabilitiesForType throws when the codec does not handle this mime, and that is
		// reported as not supported.
		try {
			capabilities = codecInfo.getCapabilitiesForType(mime);
		} catch (IllegalArgumentException ex) {
			return false;
		}

		Range<Integer> frameRateRange = null;
		Range<Integer> supportedWidths = null;
		Range<Integer> supportedHeights = null;
		Range<Double> frameRatesForSize = null;
		Range<Double> achievableFrameRatesFor = null;

		MediaCodecInfo.VideoCapabilities video = capabilities.getVideoCapabilities();
		frameRateRange = video.getSupportedFrameRates();

		// These queries throw IllegalArgumentException for a size the codec cannot handle. The
		// exception is swallowed and the variable stays null.
		try {
			frameRatesForSize = video.getSupportedFrameRatesFor(width, height);
		} catch (IllegalArgumentException ignored) {

		}

		supportedWidths = video.getSupportedWidths();
		supportedHeights = video.getSupportedHeights();

		try {
			achievableFrameRatesFor = video.getAchievableFrameRatesFor(width, height);
		} catch (IllegalArgumentException ignored) {
		}

		boolean supportCodecByFormat;
		try {
			supportCodecByFormat = capabilities.isFormatSupported(format);

		} catch (IllegalArgumentException ex) {
			// This exception indicates that {@code format.getString(MediaFormat.KEY_MIME)} is not a format
			// supported by this MediaCodec. MediaCodec class is not able to validate that format
			// without throwing that exception.

			supportCodecByFormat = false;
		}

		boolean supportCodecFrameRate = video.areSizeAndRateSupported(
				width,
				height,
				frameRate);

		boolean supportFrameSize = video.isSizeSupported(width, height);


		// Passes when any one of the three checks holds, so a supported frame size alone is enough
		// even if the rate or format checks fail.
		return supportCodecFrameRate
				|| supportCodecByFormat
				|| supportFrameSize
				;
	}

	/**
	 * MediaFormat may store the frame rate as a Float or an Integer. getFloat throws
	 * ClassCastException for an Integer entry, and may throw NullPointerException when the key is
	 * absent. In either case the integer read is tried next, and any failure there yields -1.
	 */
	public static float extractMediaFrameRate(MediaFormat mediaFormat) {
		float frameRate;
		try {
			frameRate = mediaFormat.getFloat(MediaFormat.KEY_FRAME_RATE);
		} catch (ClassCastException | NullPointerException ex) {
			try {
				frameRate = (float) mediaFormat.getInteger(MediaFormat.KEY_FRAME_RATE);
			} catch (Throwable ignored) {
				frameRate = FRAME_RATE_UNKNOWN;
			}
		}
		return frameRate;
	}

	public static void logSupportedMediaEncodingCapabilities(MediaCodecList CODEC_LIST, String[] supportedMimeTypes) {

		MediaCodecInfo[] allCodecs = CODEC_LIST.getCodecInfos();

		// A null or empty codec list yields no work.
		if (allCodecs == null || allCodecs.length == 0) {
			return;
		}

		for (int i = 0; i < allCodecs.length; ++i) {
			MediaCodecInfo codecInfo = allCodecs[i];
			// Decoders are skipped, and each encoder is paired with every given mime type.
			if (!codecInfo.isEncoder()) {
				continue;
			}
			for (String mime : supportedMimeTypes) {

				new MediaCodecInfoParams(codecInfo, mime).getInfoText();

			}

		}
	}

	/**
	 * Each codec adds a newline followed by its index in the list, its name and its supported
	 * types, for example 3 - name; [video/avc].
	 */
	public static String buildSupportedMediaCodecsDebugText(MediaCodecList CODEC_LIST) {
		StringBuilder builder = new StringBuilder();
		MediaCodecInfo[] codecInfos = CODEC_LIST.getCodecInfos();
		for (int i = 0; i < codecInfos.length; ++i) {
			MediaCodecInfo codecInfo = codecInfos[i];
			String[] supportedTypes = codecInfo.getSupportedTypes();
			builder.append("\n")
					.append(i).append(" - ")
					.append(codecInfo.getName()).append("; ")
					.append(Arrays.toString(supportedTypes));

		}
		return builder.toString();
	}
}
