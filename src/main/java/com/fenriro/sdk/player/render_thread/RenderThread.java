/*
 * Worker thread whose handler is a RenderHandler; posted runnables are executed directly on it,
 * and construction and shutdown are logged.
 */
package com.fenriro.sdk.player.render_thread;

import androidx.annotation.NonNull;

import com.fenriro.sdk.core.threads.BaseWorkThread;
import com.fenriro.sdk.internal.utils.Logger;

public class RenderThread extends BaseWorkThread<RenderHandler> {

    private final static String TAG = "NewAPIRenderThread";

    @Override
    @NonNull
    public RenderHandler constructHandler() {
        return new RenderHandler(this);
    }

    public RenderThread() {
        super(TAG);
        Logger.d("NewAPIRenderThread RenderThread()");
    }

    public void handleRunnable(Runnable r) {
        // Runs synchronously on the render thread; an exception thrown here escapes handleMessage
        // uncaught.
        r.run();
    }

    @Override
    public void shutdown() {
        Logger.d("NewAPIRenderThread shutdown()");
        super.shutdown();
    }
}
