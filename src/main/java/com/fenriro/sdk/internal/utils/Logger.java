/*
 * Static wrappers over android.util.Log. They write debug, warning and error messages under a
 * fixed tag, with overloads that take an explicit tag for errors and for wtf.
 */
package com.fenriro.sdk.internal.utils;

import android.util.Log;

import androidx.annotation.NonNull;

/**
 * The AR SDK's log, on android.util.Log under one tag unless a tag is given.
 */
public final class Logger {

    private static final String TAG = "FenriroSdk";

    private Logger() {
    }

    public static void d(@NonNull String message) {
        Log.d(TAG, message);
    }

    public static void w(@NonNull String message) {
        Log.w(TAG, message);
    }

    public static void e(@NonNull String message) {
        Log.e(TAG, message);
    }

    public static void e(@NonNull String tag, @NonNull String message) {
        Log.e(tag, message);
    }

    /**
     * Log.wtf may end the process, depending on the system's settings.
     */
    public static void wtf(@NonNull String tag, @NonNull Throwable error) {
        Log.wtf(tag, error);
    }
}
