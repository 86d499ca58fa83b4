package com.fenriro.sdk.core.params;

/**
 * Enum describes the way each pixel data is ordered
 * <p>
 * {@code RGB}
 * 3 bytes per pixel: byte0 byte1 byte2 equal to R G B
 * <p>
 * {@code BGR}
 * 3 bytes per pixel: byte0 byte1 byte2 equal to B G R
 * <p>
 * {@code RGBA}
 * 4 bytes per pixel: byte0 byte1 byte2 byte3 equal to R G B 255
 * <p>
 * {@code BGRA}
 * 4 bytes per pixel: byte0 byte1 byte2 byte3 equal to B G R 255
 * <p>
 * {@code ARGB}
 * 4 bytes per pixel: byte0 byte1 byte2 byte3 equal to 255 R G B
 */
public enum PixelFormatType {

    RGB, RGBA, BGR, BGRA, ARGB
}
