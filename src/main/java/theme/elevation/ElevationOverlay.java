package theme.elevation;

import android.content.Context;
import android.graphics.Color;
import android.util.DisplayMetrics;
import android.util.TypedValue;

import com.google.android.material.color.MaterialColors;

import support.CoroutineSupport;

import io.ixteto.th.R;

import androidx.core.graphics.ColorUtils;

/**
 * Applies an overlay color to colors that match the theme's surface color, so that surfaces at
 * different elevations get different colors.
 */
public final class ElevationOverlay
{
    // Alpha of the accent color composited over an elevated surface.
    public static final int ALPHA_MAX_INDEX = (int) Math.round(5.1000000000000005);

    /** Whether the elevation overlay is applied at all. */
    public final boolean enabled;

    /** Color composited over the surface color at an alpha based on its elevation. */
    public final int overlayColor;

    /** The theme's surface color; only colors equal to it (ignoring alpha) get the overlay. */
    public final int surfaceColor;

    /** Accent color composited over elevated surfaces, or 0 if not set. */
    public final int accentColor;

    /** The device display density, used to convert the elevation to dp. */
    public final float density;

    public ElevationOverlay(Context context) {
        TypedValue enabledTypedValue = CoroutineSupport.resolveAttribute(R.attr.elevationOverlayEnabled, context);
        // The overlay is enabled only when the attribute resolves to a boolean that is true. A
        // missing or non-boolean attribute disables it.
        boolean enabled =
                enabledTypedValue != null
                        &&  enabledTypedValue.type == TypedValue.TYPE_INT_BOOLEAN
                        && enabledTypedValue.data != 0;
        int overlayColor = MaterialColors.getColor(context, R.attr.elevationOverlayColor, 0);
        int accentColor = MaterialColors.getColor(context, R.attr.elevationOverlayAccentColor, 0);
        int surfaceColor = MaterialColors.getColor(context, R.attr.colorSurface, 0);
        DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
        float density = displayMetrics.density;

        this.enabled = enabled;
        this.overlayColor = overlayColor;
        this.accentColor = accentColor;
        this.surfaceColor = surfaceColor;
        this.density = density;
    }

    /**
     * If enabled and the color is the surface color, this returns a blended overlay color for
     * the surface (given its elevation). Otherwise the same color is returned.
     */
    public int applyElevationOverlay(int color, float elevation) {
        // Alpha is forced to 255 before comparing, so a translucent surface color still matches.
        // The original alpha is put back on the result.
        if (enabled && ColorUtils.setAlphaComponent(color, 255) == surfaceColor) {
            float overlayAlphaFraction = calculateOverlayAlphaFraction(elevation);
            int alpha = Color.alpha(color);
            int colorWithOverlay = MaterialColors.layer(ColorUtils.setAlphaComponent(color, 255), overlayColor, overlayAlphaFraction);
            if (overlayAlphaFraction > 0) {
                // An overlay was applied, so the accent color is applied on top as well.
                colorWithOverlay = calculateAccentOverlayColor(colorWithOverlay);
            }
            return ColorUtils.setAlphaComponent(colorWithOverlay, alpha);
        }
        return color;
    }

    private int calculateAccentOverlayColor(int overlaidColor) {
        if (accentColor == Color.TRANSPARENT) {
            // No accent color assigned. Return the base color.
            return overlaidColor;
        }
        // ALPHA_MAX_INDEX rounds to 5, so the accent is composited at alpha 5 of 255.
        int accentOverlay = ColorUtils.setAlphaComponent(accentColor, ALPHA_MAX_INDEX);
        return ColorUtils.compositeColors(accentOverlay, overlaidColor);
    }

    /**
     * Converts elevation to dp, then 4.5 * ln(1 + dp) + 2 percent, capped at 1. For example, 8 dp
     * gives (4.5 * 2.197 + 2) / 100 ≈ 0.119.
     */
    private float calculateOverlayAlphaFraction(float elevation) {
        // Zero or negative elevation or density yields 0, which also skips the accent overlay.
        if (density <= 0 || elevation <= 0) {
            return 0;
        }

        float dp = elevation / density;
        return Math.min(((4.5f * (float) Math.log1p(dp)) + 2) / 100, 1);
    }
}
