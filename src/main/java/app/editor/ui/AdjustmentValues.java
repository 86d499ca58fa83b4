/*
 * Mutable holder for four image adjustment settings; every field starts at zero until it is
 * assigned.
 */
package app.editor.ui;

public final class AdjustmentValues {
    public float intensity;
    public int saturation;
    public int brightness;
    public int contrast;
}
