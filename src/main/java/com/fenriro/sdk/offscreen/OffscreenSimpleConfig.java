/*
 * Collects the offscreen settings in a builder and then freezes them. newBuilder takes the buffer
 * allocator, each setter stores one value and returns the same builder for chaining, and build
 * copies every builder field into the config's final fields through the private constructor.
 */
package com.fenriro.sdk.offscreen;

import androidx.annotation.NonNull;

import com.fenriro.sdk.effect_player.RealtimeProcessorMode;

/**
 * The offscreen player's settings that need no effect player: buffers, frame processing mode and
 * debug frame saving.
 */
public final class OffscreenSimpleConfig {

    private final BufferAllocator mBufferAllocator;
    private final boolean mDebugSaveFrames;
    private final int mDebugSaveFramesDivider;
    private final RealtimeProcessorMode mRealtimeProcessorMode;
    private final boolean mUseFutureFrameFilter;

    /**
     * The builder is read once, so later setter calls on it do not change a config already built.
     */
    private OffscreenSimpleConfig(Builder builder) {
        mBufferAllocator = builder.mBufferAllocator;
        mDebugSaveFrames = builder.mDebugSaveFrames;
        mDebugSaveFramesDivider = builder.mDebugSaveFramesDivider;
        mRealtimeProcessorMode = builder.mRealtimeProcessorMode;
        mUseFutureFrameFilter = builder.mUseFutureFrameFilter;
    }

    @NonNull
    public static Builder newBuilder(BufferAllocator bufferAllocator) {
        return new Builder(bufferAllocator);
    }

    public static final class Builder {
        private final BufferAllocator mBufferAllocator;
        /**
         * A setting left unset keeps Java's default: false for the flags, 0 for the divider and
         * null for the mode.
         */
        private boolean mDebugSaveFrames;
        private int mDebugSaveFramesDivider;
        private RealtimeProcessorMode mRealtimeProcessorMode;
        private boolean mUseFutureFrameFilter;

        private Builder(BufferAllocator bufferAllocator) {
            mBufferAllocator = bufferAllocator;
        }

        @NonNull
        public Builder setDebugSaveFrames(boolean debugSaveFrames) {
            mDebugSaveFrames = debugSaveFrames;
            return this;
        }

        @NonNull
        public Builder setDebugSaveFramesDivider(int debugSaveFramesDivider) {
            mDebugSaveFramesDivider = debugSaveFramesDivider;
            return this;
        }

        @NonNull
        public Builder setRealtimeProcessorMode(RealtimeProcessorMode realtimeProcessorMode) {
            mRealtimeProcessorMode = realtimeProcessorMode;
            return this;
        }

        @NonNull
        public Builder setUseFutureFrameFilter(boolean useFutureFrameFilter) {
            mUseFutureFrameFilter = useFutureFrameFilter;
            return this;
        }

        @NonNull
        public OffscreenSimpleConfig build() {
            // Each call makes a new config, so one builder can yield several configs with
            // differing settings.
            return new OffscreenSimpleConfig(this);
        }
    }
}
