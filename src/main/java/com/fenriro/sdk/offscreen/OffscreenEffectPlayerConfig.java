package com.fenriro.sdk.offscreen;

import android.util.Size;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;

import com.fenriro.sdk.effect_player.EffectPlayerConfiguration;
import com.fenriro.sdk.effect_player.EffectPlayerConfigurationFactory;
import com.fenriro.sdk.effect_player.RealtimeProcessorMode;

/**
 * Class {@link OffscreenEffectPlayerConfig} contains parameters for offscreen effect player.
 * Use {@link OffscreenEffectPlayerConfig.Builder} to create a new instance of config.
 * <br><br>
 * <b>Parameters:</b>
 * <ul>
 *   <li>Effect player configuration.</li>
 *   <li>Debug saving of every Nth processed frame.</li>
 * </ul>
 */
@Keep
public class OffscreenEffectPlayerConfig {

    @Keep
    public static class Builder {
        private final int fxWidth;
        private final int fxHeight;
        private final BufferAllocator bufferAllocator;
        private boolean debugSaveFrames = false;
        /**
         * Defaults to 100, so with debug saving on, every 100th processed frame is saved.
         */
        private int debugSaveFramesDivider = 100;
        /**
         * Defaults to SYNC_WHEN_EFFECT_LOADED unless it is changed.
         */
        private RealtimeProcessorMode realtimeProcessorMode =
                RealtimeProcessorMode.SYNC_WHEN_EFFECT_LOADED;
        private boolean useFutureFrameFilter = false;

        public Builder(int fxWidth, int fxHeight,
            BufferAllocator bufferAllocator) {
            this.fxWidth = fxWidth;
            this.fxHeight = fxHeight;
            this.bufferAllocator = bufferAllocator;
        }

        @NonNull
        public OffscreenEffectPlayerConfig build() {
            return new OffscreenEffectPlayerConfig(this);
        }

        @NonNull
        public Builder setDebugSaveFrames(boolean debugSaveFrames) {
            this.debugSaveFrames = debugSaveFrames;
            return this;
        }

        @NonNull
        public Builder setDebugSaveFramesDivider(int debugSaveFramesDivider) {
            this.debugSaveFramesDivider = debugSaveFramesDivider;
            return this;
        }

        @NonNull
        public Builder setRealtimeProcessorMode(RealtimeProcessorMode m) {
            realtimeProcessorMode = m;
            return this;
        }

        /**
         * Set adaptive frame processor.
         * Default is false.
         *
         * @param v enable adaptive frame processor
         * @return this
         */
        @NonNull
        public Builder setUseFutureFrameFilter(boolean v) {
            useFutureFrameFilter = v;
            return this;
        }
    }

    private final int fxWidth;
    private final int fxHeight;

    private final BufferAllocator bufferAllocator;

    private final boolean debugSaveFrames;

    private final int debugSaveFramesDivider;
    private final RealtimeProcessorMode realtimeProcessorMode;
    private final boolean useFutureFrameFilter;

    /**
     * Every field is copied from the builder. Changing the builder after build() does not affect
     * this config.
     */
    private OffscreenEffectPlayerConfig(Builder builder) {
        fxWidth = builder.fxWidth;
        fxHeight = builder.fxHeight;
        bufferAllocator = builder.bufferAllocator;
        debugSaveFrames = builder.debugSaveFrames;
        debugSaveFramesDivider = builder.debugSaveFramesDivider;
        realtimeProcessorMode = builder.realtimeProcessorMode;
        useFutureFrameFilter = builder.useFutureFrameFilter;
    }

    /**
     * Creates {@link OffscreenEffectPlayerConfig.Builder} instance.
     *
     * @param size            effect frame size.
     * @param bufferAllocator instance of {@link BufferAllocator}
     */
    public static Builder newBuilder(@NonNull Size size,
            BufferAllocator bufferAllocator) {
        return new Builder(size.getWidth(), size.getHeight(),
                bufferAllocator);
    }

    /**
     * Get {@link EffectPlayerConfiguration} containing the "vertical" picture dimensions:
     * the smaller frame dimension as width and the larger one as height.
     */
    @NonNull
    public EffectPlayerConfiguration getEffectPlayerConfig() {
        // The frame is given in portrait order. For example, 1280x720 and 720x1280 both become
        // width 720 and height 1280.
        return EffectPlayerConfigurationFactory.createEffectPlayerConfiguration(
            getVerticalPictureWidth(),
            getVerticalPictureHeight());
    }

    /**
     * @return maximum dimension of {@link EffectPlayer} frame.
     */
    public int getMaxDimension() {
        return Math.max(fxWidth, fxHeight);
    }

    /**
     * @return minimum dimension of {@link EffectPlayer} frame.
     */
    public int getMinDimension() {
        return Math.min(fxWidth, fxHeight);
    }

    public RealtimeProcessorMode getRealtimeProcessorMode() {
        return realtimeProcessorMode;
    }

    /**
     * Get {@link OffscreenSimpleConfig}.
     */
    @NonNull
    public OffscreenSimpleConfig getSimpleConfig() {
        // A new simple config is built on every call. It carries the allocator, debug settings,
        // processor mode and filter flag, but not the frame size.
        return OffscreenSimpleConfig.newBuilder(bufferAllocator).setDebugSaveFrames(debugSaveFrames)
                .setDebugSaveFramesDivider(debugSaveFramesDivider).setRealtimeProcessorMode(realtimeProcessorMode)
                .setUseFutureFrameFilter(useFutureFrameFilter).build();
    }

    public boolean getUseFutureFrameFilter() {
        return useFutureFrameFilter;
    }

    /**
     * Get image height to be passed into {@link com.fenriro.sdk.offscreen.OffscreenEffectPlayer}.
     */
    public int getVerticalPictureHeight() {
        // This is the same as getMaxDimension. The larger side is always used as the height,
        // whatever the orientation of the input size.
        return Math.max(fxWidth, fxHeight);
    }

    /**
     * Get image width to be passed into {@link com.fenriro.sdk.offscreen.OffscreenEffectPlayer}.
     */
    public int getVerticalPictureWidth() {
        // This is the same as getMinDimension. The smaller side is always used as the width.
        return Math.min(fxWidth, fxHeight);
    }
}
