package com.fenriro.sdk.player;

import androidx.annotation.NonNull;

import java.nio.ByteBuffer;

/**
 * Hands out direct buffers of a given capacity, so that frame outputs can reuse them.
 */
public interface IDirectBufferAllocator {
    @NonNull
    ByteBuffer allocateBuffer(int capacity);
}
