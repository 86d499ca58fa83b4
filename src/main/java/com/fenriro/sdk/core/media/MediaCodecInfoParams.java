/*
 * Formats what one codec offers for a single mime type as one log line: the codec name, the mime
 * type, each profile/level pair as raw integers, and the color format list.
 */
package com.fenriro.sdk.core.media;

import android.media.MediaCodecInfo;

import androidx.annotation.NonNull;

import java.util.Arrays;

/**
 * What an encoder offers for one mime type, as text for logs.
 */
public final class MediaCodecInfoParams {

    private final MediaCodecInfo mCodecInfo;
    private final String mMimeType;

    public MediaCodecInfoParams(@NonNull MediaCodecInfo codecInfo, @NonNull String mimeType) {
        mCodecInfo = codecInfo;
        mMimeType = mimeType;
    }

    @NonNull
    public String getInfoText() {
        // Checking the supported types first avoids calling getCapabilitiesForType for a type the
        // codec lacks, which throws IllegalArgumentException.
        if (!Arrays.asList(mCodecInfo.getSupportedTypes()).contains(mMimeType)) {
            return mCodecInfo.getName() + " does not support " + mMimeType;
        }
        MediaCodecInfo.CodecCapabilities capabilities = mCodecInfo.getCapabilitiesForType(mMimeType);
        StringBuilder text = new StringBuilder(mCodecInfo.getName()).append(" ").append(mMimeType).append(": profiles/levels");
        for (MediaCodecInfo.CodecProfileLevel profileLevel : capabilities.profileLevels) {
            // Each pair is appended space-separated as profile/level, in the order the
            // capabilities list them.
            text.append(" ").append(profileLevel.profile).append("/").append(profileLevel.level);
        }
        return text.append("; color formats ").append(Arrays.toString(capabilities.colorFormats)).toString();
    }
}
