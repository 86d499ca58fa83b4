package com.fenriro.sdk.offscreen;

/**
 * Supplies the buffers that the offscreen player writes processed images into.
 */
public interface BufferAllocator {
}
