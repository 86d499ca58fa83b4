package com.fenriro.sdk.core.params;

/**
 * An image area in pixels that the user picked for retouching; ProcessImageParams only carries a
 * list of them.
 */
public final class PixelRectParams {
}
