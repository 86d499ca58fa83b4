package com.fenriro.sdk.frame;

/**
 * The pixel layout of a FramePixelBuffer.
 */
public enum FramePixelBufferFormat {
    BPC8_RGBA;

    /** 8 bits per channel, in one plane. */
    public boolean isBpc8() {
        return name().startsWith("BPC8");
    }

    /** Planar YUV 4:2:0. */
    public boolean isI420() {
        return name().startsWith("I420");
    }
}
