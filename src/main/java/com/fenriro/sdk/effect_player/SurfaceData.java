/*
 * Immutable holder for three native pointers, the GPU device, command queue and surface, stored as
 * raw longs and read back through getters; @Keep stops code shrinkers from removing or renaming
 * the class.
 */
package com.fenriro.sdk.effect_player;

import androidx.annotation.Keep;

/**
 * Native GPU device, command queue and surface pointers.
 */
@Keep
public final class SurfaceData {
    final long gpuDevicePtr;
    final long commandQueuePtr;
    final long surfacePtr;

    @Override
    public String toString() {
        // Prints each pointer as a decimal long, not in hex.
        return "SurfaceData{" +
                "gpuDevicePtr=" + gpuDevicePtr +
                ",commandQueuePtr=" + commandQueuePtr +
                ",surfacePtr=" + surfacePtr +
                "}";
    }

    public SurfaceData(long gpuDevicePtr, long commandQueuePtr, long surfacePtr) {
        this.gpuDevicePtr = gpuDevicePtr;
        this.commandQueuePtr = commandQueuePtr;
        this.surfacePtr = surfacePtr;
    }

    public long getCommandQueuePtr() {
        return commandQueuePtr;
    }

    public long getGpuDevicePtr() {
        return gpuDevicePtr;
    }

    public long getSurfacePtr() {
        return surfacePtr;
    }
}
