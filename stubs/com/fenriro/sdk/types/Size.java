// Stand-in for the AR SDK's native binding com.fenriro.sdk.types.Size (library "fenriro"), which
// the tree does not hold: a size in pixels.
package com.fenriro.sdk.types;

public final class Size {
    private final int mWidth;
    private final int mHeight;

    public Size(int width, int height) {
        mWidth = width;
        mHeight = height;
    }

    public int getWidth() {
        return mWidth;
    }

    public int getHeight() {
        return mHeight;
    }
}
