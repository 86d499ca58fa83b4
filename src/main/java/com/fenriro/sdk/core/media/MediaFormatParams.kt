/*
 * Summarizes an encoder output format as one diagnostic line. Mime, profile, bitrate and key-frame
 * interval are read from the wrapped MediaFormat, while the codec name and hardware flag come from
 * the first encoder in codecs that supports that format. Every property is a getter, so each read
 * queries the format or scans the codec list again. Values that are missing, or unreadable below
 * Android Q, show as "unknown" or null.
 */
package com.fenriro.sdk.core.media

import android.media.MediaCodecInfo
import android.media.MediaFormat
import android.os.Build

data class MediaFormatParams(
    val mediaFormat: MediaFormat,
    val codecs: List<MediaCodecInfo>,
) {

    val mime: String?
        get() = mediaFormat.getString(MediaFormat.KEY_MIME)

    val profile: String
        get() = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            // The getInteger overload with a default needs API 29, and -1 marks an absent key.
            mediaFormat.getInteger(MediaFormat.KEY_PROFILE, -1).let { if (it != -1) "$it" else "unknown" }
        } else {
            "unknown"
        }

    val bitrate: Int?
        get() = try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                // An absent key gives null, and a non-numeric value throws, which the catch turns
                // into null.
                mediaFormat.getNumber(MediaFormat.KEY_BIT_RATE)?.toInt()
            } else {
                null
            }
        } catch (t: Throwable) {
            null
        }

    private fun formatBitrateValue(value: Int?): String =
        if (value == null) "unknown" else "%.2f Mbs".format(value.toFloat() / (1024 * 1024))

    private val codecCapabilities: MediaCodecInfo.CodecCapabilities?
        get() = codecInfo?.getCapabilitiesForType(mime)

    /**
     * The first encoder whose capabilities for mime accept mediaFormat wins. Codecs that throw for
     * the type are skipped, and null means none matched.
     */
    private val codecInfo: MediaCodecInfo?
        get() {
            for (codecInfo in codecs) {

                if (!codecInfo.isEncoder) {
                    continue
                }

                try {
                    val capabilities = codecInfo.getCapabilitiesForType(mime) ?: continue
                    if (capabilities.isFormatSupported(mediaFormat)) {
                        return codecInfo
                    }
                } catch (e: Throwable) {
                    //ignore
                }
            }
            return null
        }

    private val iFrameInterval: String?
        get() {
            return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                // The interval may be stored either as a float or as an integer
                var value: String? = try {
                    // A float read fails on a value stored as an integer, so a miss falls back to
                    // getInteger below.
                    mediaFormat.getFloat(MediaFormat.KEY_I_FRAME_INTERVAL, -1f).takeIf { it != -1f }?.toString()
                } catch (e: Throwable) {
                    null
                } ?: "unknown"
                if (value == "unknown") {
                    value = try {
                        mediaFormat.getInteger(MediaFormat.KEY_I_FRAME_INTERVAL, -1).takeIf { it != -1 }?.toString()
                    } catch (e: Throwable) {
                        null
                    } ?: "unknown"
                }
                value
            } else {
                null
            }
        }

    val exportCapabilitiesInfoText: String
        get() {
            // Locals hold the scan results so the appends below do not repeat the codec search.
            val codecCapabilities = codecCapabilities
            val codecInfo = codecInfo
            val bitrate = bitrate

            return buildString {
                append("mime = ").append(mime)
                append("; profile = ").append(profile)
                append("; name = ").append(codecInfo?.name)
                append("; i-frame-interval = ").append(iFrameInterval)
                append("; bitrate = ").append(formatBitrateValue(bitrate))
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) append("; hardwareAccelerated = ").append(codecInfo?.isHardwareAccelerated)
            }
        }
}
