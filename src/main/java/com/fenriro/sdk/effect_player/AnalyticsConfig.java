package com.fenriro.sdk.effect_player;

import androidx.annotation.NonNull;

/**
 * Describes config for {@code VideoAnalytics} plugin.
 */
public final class AnalyticsConfig {
    // How much frames process, accumulation.
    final int framesCount;
    // At what moment in time process data, accumulation.
    final int delayForRecordWithFace;
    // Where to save file with logs.
    final String outputPath;

    /**
     * Values are stored as given, and only outputPath is marked non-null.
     */
    public AnalyticsConfig(
            int framesCount,
            int delayForRecordWithFace,
            @NonNull String outputPath) {
        this.framesCount=framesCount;
        this.delayForRecordWithFace=delayForRecordWithFace;
        this.outputPath=outputPath;
    }

    @Override
    public String toString() {
        return "AnalyticsConfig{"
                + "framesCount=" + framesCount
                + ",delayForRecordWithFace=" + delayForRecordWithFace
                + ",outputPath=" + outputPath
                + "}";
    }
    public int getDelayForRecordWithFace() {
        return delayForRecordWithFace;
    }
    public int getFramesCount() {
        return framesCount;
    }
    @NonNull
    public String getOutputPath() {
        return outputPath;
    }
}
