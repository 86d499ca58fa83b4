package com.fenriro.sdk.core.threads;

import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;

/**
 * A thread with its own Looper. The handler is made on the thread, preRunInit runs before the
 * thread counts as ready and postRunClear after its loop has quit.
 */
public abstract class BaseWorkThread<H extends Handler> extends Thread {

    private final Object mReadyLock = new Object();

    protected volatile H mHandler;
    protected volatile boolean mReady;

    public BaseWorkThread(@NonNull String name) {
        super(name);
    }

    @NonNull
    public abstract H constructHandler();

    public void preRunInit() {
    }

    public void postRunClear() {
    }

    @Override
    public void run() {
        Looper.prepare();
        mHandler = constructHandler();
        preRunInit();
        synchronized (mReadyLock) {
            mReady = true;
            mReadyLock.notifyAll();
        }
        Looper.loop();
        postRunClear();
        mReady = false;
    }

    public void waitUntilReady() {
        synchronized (mReadyLock) {
            while (!mReady && isAlive()) {
                try {
                    mReadyLock.wait(100);
                } catch (InterruptedException e) {
                    Thread.currentThread().interrupt();
                    return;
                }
            }
        }
    }

    @NonNull
    public H startAndGetHandler() {
        start();
        waitUntilReady();
        return mHandler;
    }

    public H getHandler() {
        return mHandler;
    }

    /**
     * Drops the handler's pending messages and the handler itself; called once the loop is over.
     */
    protected void releaseHandler() {
        H handler = mHandler;
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
        mHandler = null;
    }

    /**
     * Quits the loop; called on this thread, from its handler.
     */
    public void shutdown() {
        Looper looper = Looper.myLooper();
        if (looper != null) {
            looper.quit();
        }
    }
}
