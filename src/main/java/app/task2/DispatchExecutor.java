/*
 * Adapts one of three targets to Executor, picking it at construction and storing it in delegate
 * along with a mode number that execute switches on. The three targets are a single-thread
 * ExecutorService, an Android Handler and an r5_2 service.
 */
package app.task2;

import app.helpers.r5_2;

import android.os.Handler;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.RejectedExecutionException;

public final class DispatchExecutor implements Executor {

    public final int mode;
    public final Object delegate;
    public static volatile DispatchExecutor instance;

    public DispatchExecutor() {
        this.mode = 0;
        // The thread factory is built in its mode 0, so the single worker thread runs at priority
        // 10 under a fixed name.
        this.delegate = Executors.newSingleThreadExecutor(new NamedThreadFactory(this));
    }

    @Override // java.util.concurrent.Executor
    public final void execute(Runnable r) {
        int i = this.mode;
        Object delegate = this.delegate;
        switch (i) {
            case 0:
                ((ExecutorService) delegate).execute(r);
                return;
            case 1:
                Handler handler = (Handler) delegate;
                r.getClass();
                // Handler.post returns false when it cannot queue the task, and that becomes a
                // RejectedExecutionException; the getClass() call before it turns a null task into
                // a NullPointerException first.
                if (!handler.post(r)) {
                    throw new RejectedExecutionException(handler + " is shutting down");
                }
                return;
            default:
                ((r5_2) delegate).zzl().Z(r);
                return;
        }
    }

    public DispatchExecutor(Handler handler) {
        this.mode = 1;
        this.delegate = handler;
    }

    public DispatchExecutor(r5_2 service) {
        this.mode = 2;
        this.delegate = service;
    }
}
