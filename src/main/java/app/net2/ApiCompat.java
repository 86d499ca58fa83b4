/*
 * Static wrappers around Android calls added in later API levels, so callers reach them through
 * one class. Each method changes only the Context, BitmapFactory.Options or StrictMode builder
 * passed in, and the class keeps no state of its own.
 */
package app.net2;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.BitmapFactory;
import android.graphics.ColorSpace;
import android.os.StrictMode;

public abstract class ApiCompat {
    /**
     * Returns what registerReceiver returns: the current sticky Intent matching the filter, or
     * null if there is none.
     */
    public static Intent registerReceiverCompat(Context context, BroadcastReceiver broadcastReceiver, IntentFilter intentFilter) {
        // Flag 4 registers the receiver as not exported
        return context.registerReceiver(broadcastReceiver, intentFilter, 4);
    }

    public static void clearPreferredColorSpace(BitmapFactory.Options options) {
        options.inPreferredColorSpace = null;
    }

    public static void setPreferredColorSpace(BitmapFactory.Options options, ColorSpace colorSpace) {
        options.inPreferredColorSpace = colorSpace;
    }

    /**
     * This only turns detection on; the caller still has to add a penalty and call build() before
     * it has any effect.
     */
    public static void enableUnbufferedIo(StrictMode.ThreadPolicy.Builder builder) {
        builder.detectUnbufferedIo();
    }

    /**
     * outColorSpace and outConfig are written by the decoder, so nulling them clears values left
     * from an earlier decode.
     */
    public static void clearOutColorSpace(BitmapFactory.Options options) {
        options.outColorSpace = null;
    }

    public static void clearOutConfig(BitmapFactory.Options options) {
        options.outConfig = null;
    }
}
