package com.fenriro.sdk.utils;

import android.os.Trace;

import androidx.annotation.Keep;

/**
 * Custom class for android.os.Trace acts as an AutoCloseable
 * class for more convenient programming: measure time section within if block
 *
 * Usage:
 *
 * try (ATrace trace = new ATrace("Section name")) {
 *     make_expensive_operation();
 * } catch (Exception e) {
 *     Log.e("ATrace", e.getMessage());
 * }
 */
@Keep
public final class ATrace implements AutoCloseable {

    private static final String TAG = "ATrace";
    private static boolean sPrintToLogcat = false;
    private final String mSectionName;
    private long mStartTime;

    public ATrace(String sectionName) {
        mSectionName = sectionName;
        if (sPrintToLogcat) {
            mStartTime = System.currentTimeMillis();
        }
        // The section begins after the optional timestamp so that logging setup is not counted in
        // the trace; close() must run on the same thread to pair with this call.
        Trace.beginSection(sectionName);
    }

    public static void setPrintToLogcat(boolean printToLogcat) {
        sPrintToLogcat = printToLogcat;
    }

    @Override
    public void close() {
        // Trace sections nest per thread, so closing instances out of order ends the wrong
        // section.
        Trace.endSection();
        if (sPrintToLogcat) {
            System.currentTimeMillis();
        }
    }
}
