/*
 * Marker type with no methods; the trimming actions such as RotateVideo implement it.
 */
package app.trimming;

public interface VideoTrimAction {}
