// Stand-in for the AR SDK's native binding com.fenriro.sdk.types.PixelRect (library "fenriro"), which
// the tree does not hold: a rectangle in pixels: origin and size.
package com.fenriro.sdk.types;

public final class PixelRect {
    public final int x;
    public final int y;
    public final int w;
    public final int h;

    public PixelRect(int x, int y, int w, int h) {
        this.x = x;
        this.y = y;
        this.w = w;
        this.h = h;
    }
}
