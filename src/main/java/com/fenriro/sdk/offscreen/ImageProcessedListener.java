package com.fenriro.sdk.offscreen;

/**
 * Receives the images that the offscreen player has processed.
 */
public interface ImageProcessedListener {
}
