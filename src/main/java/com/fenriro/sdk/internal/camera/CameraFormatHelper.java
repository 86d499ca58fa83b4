/*
 * Chooses the camera preview format, YUV_420_888 or RGBA_8888, from the device maker and a value
 * remembered in default shared preferences. The value is stored under a key built from the app
 * version code and Android SDK level, so a saved choice applies only until either changes.
 */
package com.fenriro.sdk.internal.camera;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.ImageFormat;
import android.graphics.PixelFormat;
import android.os.Build;
import android.preference.PreferenceManager;

import androidx.annotation.NonNull;

import java.util.Locale;


public class CameraFormatHelper {

    /**
     * Format name optionally with identifier enclosed with '[' and ']'
     */
    @NonNull
    public static String decodePreviewFormat(final int fmt) {
        // Unsupported formats show their raw integer in brackets, for example UnknownFormat[42].
        switch (fmt) {
            case ImageFormat.YUV_420_888:
                return "ImageFormat.YUV_420_888";
            case PixelFormat.RGBA_8888:
                return "PixelFormatType.RGBA_8888";
            default:
                return "UnknownFormat[" + fmt + "]";
        }
    }

    public static int getPreferablePreviewFormat(@NonNull final Context context) {
        // Devices whose manufacturer or brand contains samsung always get YUV_420_888, ignoring
        // any saved value.
        if (isBrand("samsung")) {
            return ImageFormat.YUV_420_888;
        }

        //get stored value or default
        final int fmt = PreferenceManager.getDefaultSharedPreferences(context).getInt(
                getPreviewFormatKey(context),
                PixelFormat.RGBA_8888
        );

        // check format valid
        if (fmt == PixelFormat.RGBA_8888 || fmt == ImageFormat.YUV_420_888) {
            return fmt;
        }
        // A stored value that is neither supported format falls back to RGBA_8888, since
        // savePreferablePreviewFormat writes any int unchecked.
        return PixelFormat.RGBA_8888;
    }

    @NonNull
    private static String getPreviewFormatKey(@NonNull final Context context) {
        // Both numbers are hex, so version code 26 on SDK 33 gives CAMERA.FORMAT.1a.21.
        return "CAMERA.FORMAT."
                + Long.toHexString(getVersionCode(context)) + "."
                + Long.toHexString(Build.VERSION.SDK_INT);
    }

    private static long getVersionCode(@NonNull final Context context) {
        long result = 0;
        try {
            final PackageInfo pi = context.getPackageManager()
                    .getPackageInfo(context.getPackageName(), 0);

            // getLongVersionCode exists from API 28; older levels read the int field. A failed
            // package lookup leaves 0.
            if (Build.VERSION.SDK_INT >= 28) {
                result = pi.getLongVersionCode();
            } else {
                result = pi.versionCode;
            }
        } catch (PackageManager.NameNotFoundException ignored) {
            //this point will not reachable
        }
        return result;
    }

    private static boolean isBrand(@NonNull final String brandName) {
        final String brand = Build.MANUFACTURER;
        final String product = Build.BRAND;

        // Matching is a case-insensitive substring search on either field.
        final boolean checkBrand = brand != null && brand.toLowerCase(Locale.ENGLISH).contains(brandName);
        final boolean checkProduct = product != null && product.toLowerCase(Locale.ENGLISH).contains(brandName);

        return checkBrand || checkProduct;
    }

    public static void savePreferablePreviewFormat(@NonNull final Context context, final int previewFormat) {
        final String key = getPreviewFormatKey(context);
        final SharedPreferences shp = PreferenceManager.getDefaultSharedPreferences(context);

        final SharedPreferences.Editor editor = shp.edit();
        editor.putInt(key, previewFormat);
        // apply makes the value visible in this process at once but writes to disk asynchronously.
        editor.apply();
    }
}
