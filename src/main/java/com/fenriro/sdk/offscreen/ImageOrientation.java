package com.fenriro.sdk.offscreen;

/**
 * The orientation of an image given to the offscreen player.
 */
public final class ImageOrientation {
}
