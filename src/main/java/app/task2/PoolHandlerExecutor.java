/*
 * Forwards each runnable either to a fixed pool of two threads made by an o0_2 factory or, when
 * built from a Looper, to a handler on that looper; mode records which of the two applies.
 */
package app.task2;

import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.internal.common.zzi;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import x.o0_2;

public final class PoolHandlerExecutor implements Executor {

    public final int mode;
    public final Object delegate;
    public static volatile PoolHandlerExecutor instance;

    public PoolHandlerExecutor(Looper looper) {
        this.mode = 1;
        this.delegate = new zzi(looper);
    }

    @Override // java.util.concurrent.Executor
    public final void execute(Runnable params) {
        int i = this.mode;
        Object obj = this.delegate;
        switch (i) {
            case 0:
                ((ExecutorService) obj).execute(params);
                return;
            default:
                ((Handler) obj).post(params);
                return;
        }
    }

    public PoolHandlerExecutor() {
        this.mode = 0;
        this.delegate = Executors.newFixedThreadPool(2, new o0_2(0));
    }
}
