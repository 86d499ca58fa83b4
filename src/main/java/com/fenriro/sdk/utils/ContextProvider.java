/*
 * Keeps a process-wide weak reference to the application context and hands out the context, its
 * asset manager and its cache directory path to static callers. setContext must run first; until
 * then, or once the context is collected, getContext and getAssets return null and getCacheDir
 * returns an empty string.
 */
package com.fenriro.sdk.utils;

import android.content.Context;
import android.content.res.AssetManager;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;

import java.lang.ref.WeakReference;

/** 
 * Helper class to access context and common resources(AssetManager, cache dir).
 */
@Keep
public final class ContextProvider {

    // Weak reference to the application context held by this singleton.
    @NonNull
    private static WeakReference<Context> sContext = new WeakReference<>(null);

    private ContextProvider() {
    }

    public static void setContext(@NonNull Context context) {
        // Stores the application context, not the passed one, so the stored context does not
        // follow the caller's own lifecycle.
        sContext = new WeakReference<>(context.getApplicationContext());
    }

    public static Context getContext() {
        return sContext.get();
    }

    public static AssetManager getAssets() {
        Context ctx = sContext.get();
        if (ctx != null) {
            return ctx.getAssets();
        }
        printError();
        return null;
    }

    @NonNull
    public static String getCacheDir() {
        Context ctx = sContext.get();
        if (ctx != null) {
            return ctx.getCacheDir().getAbsolutePath();
        }
        printError();
        return "";
    }

    private static void printError() {
    }
}
