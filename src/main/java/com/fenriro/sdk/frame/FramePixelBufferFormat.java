package com.fenriro.sdk.frame;

/**
 * The pixel layout of a FramePixelBuffer.
 */
public enum FramePixelBufferFormat {
    BPC8_RGBA
}
