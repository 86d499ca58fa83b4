package com.fenriro.sdk.core.media;

import android.media.MediaCodecInfo;
import android.media.MediaFormat;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * A video encoder setting: the mime type, and the profile and level to ask for (none for the
 * fallback, which leaves both to the encoder).
 */
public enum CodecType {
    H265_MAIN(MediaFormat.MIMETYPE_VIDEO_HEVC, MediaCodecInfo.CodecProfileLevel.HEVCProfileMain, MediaCodecInfo.CodecProfileLevel.HEVCMainTierLevel41),
    H264_BASELINE(MediaFormat.MIMETYPE_VIDEO_AVC, MediaCodecInfo.CodecProfileLevel.AVCProfileBaseline, MediaCodecInfo.CodecProfileLevel.AVCLevel41),
    H264_BASELINE_FALLBACK(MediaFormat.MIMETYPE_VIDEO_AVC, null, null);

    private final String mMimeType;
    private final Integer mProfile;
    private final Integer mLevel;

    CodecType(@NonNull String mimeType, @Nullable Integer profile, @Nullable Integer level) {
        mMimeType = mimeType;
        mProfile = profile;
        mLevel = level;
    }

    @NonNull
    public String getMimeType() {
        return mMimeType;
    }

    @Nullable
    public Integer getProfile() {
        return mProfile;
    }

    @Nullable
    public Integer getLevel() {
        return mLevel;
    }
}
