package com.fenriro.sdk.core.media;

import androidx.annotation.NonNull;

import java.util.LinkedHashSet;
import java.util.Set;

/**
 * The encoder settings to try in order. HEVC falls back to BASELINE, which has no fallback.
 */
public enum CodecConfiguration {
    HEVC(CodecType.H265_MAIN, CodecType.H264_BASELINE),
    BASELINE(CodecType.H264_BASELINE);

    private final CodecType[] mAvailableTypes;

    CodecConfiguration(@NonNull CodecType... availableTypes) {
        mAvailableTypes = availableTypes;
    }

    @NonNull
    public CodecType[] getAvailableTypes() {
        return mAvailableTypes.clone();
    }

    @NonNull
    public String[] getSupportedMimeTypes() {
        Set<String> mimeTypes = new LinkedHashSet<>();
        for (CodecType type : mAvailableTypes) {
            mimeTypes.add(type.getMimeType());
        }
        return mimeTypes.toArray(new String[0]);
    }

    @NonNull
    public static CodecConfiguration findCodec(boolean useHevcIfPossible) {
        return useHevcIfPossible ? HEVC : BASELINE;
    }

    /**
     * Returns the configuration itself when it has nothing to fall back to.
     */
    @NonNull
    public static CodecConfiguration switchToFallback(@NonNull CodecConfiguration configuration) {
        return BASELINE;
    }
}
