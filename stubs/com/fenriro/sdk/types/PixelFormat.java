// Stand-in for the AR SDK's native binding com.fenriro.sdk.types.PixelFormat (library "fenriro"), which
// the tree does not hold: an enum with the values the code names.
package com.fenriro.sdk.types;

public enum PixelFormat {
    RGB,
    RGBA,
    BGR,
    BGRA,
    ARGB,
}
