// Stand-in for the AR SDK's native binding com.fenriro.sdk.types.Touch (library "fenriro"), which
// the tree does not hold: a touch point with its pointer id.
package com.fenriro.sdk.types;

public final class Touch {
    public final float x;
    public final float y;
    public final long id;

    public Touch(float x, float y, long id) {
        this.x = x;
        this.y = y;
        this.id = id;
    }
}
