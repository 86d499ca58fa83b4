// Stand-in for the AR SDK's native binding com.fenriro.sdk.types.FullImageFormat (library "fenriro"),
// which the tree does not hold: a frame's size and rotation.
package com.fenriro.sdk.types;

public final class FullImageFormat {
    private final int mWidth;
    private final int mHeight;
    private final Rotation mOrientation;

    public FullImageFormat(int width, int height, Rotation orientation) {
        mWidth = width;
        mHeight = height;
        mOrientation = orientation;
    }

    public int getWidth() {
        return mWidth;
    }

    public int getHeight() {
        return mHeight;
    }

    public Rotation getOrientation() {
        return mOrientation;
    }
}
