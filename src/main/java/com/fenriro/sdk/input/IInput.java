package com.fenriro.sdk.input;

import androidx.annotation.NonNull;

import com.fenriro.sdk.effect_player.FrameProcessor;

public interface IInput extends IAttachable {
    @NonNull
    FrameProcessor frameProcessor();

    /**
     * The time at which the last frame was pushed in {@link System#nanoTime()} timebase, in
     * nanoseconds.
     */
    long getFrameTimeNanos();
}
