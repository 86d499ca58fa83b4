package com.fenriro.sdk.player;


import java.io.Closeable;

/**
 * Base class that throws in {@code finalize} in case the {@code close} method wasn't called.
 */
public abstract class VerifyCloseable implements Closeable {

    protected boolean mIsClosed;
    protected final String mTag;

    public VerifyCloseable(String tag) {
        mTag = tag;
        mIsClosed = false;
    }

    @Override
    public void finalize() throws Throwable {
        // Throwing here only flags that close() was not called; the error is raised on the
        // finalizer thread.
        if (!mIsClosed) {
            throw new Throwable(mTag + " The " + mTag
                    + ".close() method must be called before destroying");
        }
    }

    @Override
    public void close() {
        mIsClosed = true;
    }
}
