package com.fenriro.sdk.entity;

/**
 * The frame a capture is cut to: its width and height ratio, and whether the picture is mirrored.
 */
public final class ContentRatioParams {
    private final int width;
    private final int height;
    private final boolean mirrored;

    public ContentRatioParams(int width, int height, boolean mirrored) {
        this.width = width;
        this.height = height;
        this.mirrored = mirrored;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    public boolean isMirrored() {
        return mirrored;
    }
}
