/*
 * Moves work onto a RenderThread by message. Draw and general runnables both end in handleRunnable
 * on that thread, and a shutdown message empties the thread's handler queue before shutting it
 * down. Draws are coalesced so at most one waits at a time, while general runnables queue and run
 * in send order.
 */
package com.fenriro.sdk.player.render_thread;

import android.os.Message;

import com.fenriro.sdk.core.threads.WeakHandler;
import com.fenriro.sdk.internal.utils.Logger;

public class RenderHandler extends WeakHandler<RenderThread> {

    private static final int MSG_SHUTDOWN = 0;
    private static final int MSG_RUNNABLE = 1;
    private static final int MSG_DRAW = 2;

    public RenderHandler(RenderThread thread) {
        super(thread);
    }

    @Override
    public void handleMessage(Message msg) {
        RenderThread thread = getThread();
        if (thread != null) {
            switch (msg.what) {
                case MSG_RUNNABLE:
                case MSG_DRAW:
                    // Both codes run the same way; they differ only in sendDraw removing earlier
                    // pending draws.
                    thread.handleRunnable((Runnable) msg.obj);
                    break;
                case MSG_SHUTDOWN:
                    thread.getHandler().removeCallbacksAndMessages(null);
                    thread.shutdown();
                    break;
                default:
                    throw new RuntimeException("unknown message " + msg.what);
            }
        } else {
            Logger.e("No render thread");
        }
    }

    public void sendDraw(Runnable r) {
        // Only the latest pending draw request is kept
        removeMessages(MSG_DRAW);
        sendMessage(obtainMessage(MSG_DRAW, r));
    }

    public void sendRunnable(Runnable r) {
        sendMessage(obtainMessage(MSG_RUNNABLE, r));
    }

    public void sendShutdown() {
        sendMessage(obtainMessage(MSG_SHUTDOWN));
    }

}
