/*
 * A Handler on the creating thread's Looper that holds its owner only weakly. getThread returns
 * null once the owner is collected.
 */
package com.fenriro.sdk.core.threads;

import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.lang.ref.WeakReference;

/**
 * Handler on the looper of the thread that makes it, holding its thread weakly.
 */
public class WeakHandler<T> extends Handler {

    private final WeakReference<T> mThread;

    public WeakHandler(@NonNull T thread) {
        // The calling thread needs a prepared Looper, as BaseWorkThread.run has before it calls
        // constructHandler.
        super(Looper.myLooper());
        mThread = new WeakReference<>(thread);
    }

    @Nullable
    public T getThread() {
        return mThread.get();
    }

    public static int getIntForBoolean(boolean value) {
        return value ? 1 : 0;
    }

    public static boolean getBooleanFromInt(int value) {
        // Any nonzero value reads as true.
        return value != 0;
    }
}
