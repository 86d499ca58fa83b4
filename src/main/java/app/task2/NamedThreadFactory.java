/*
 * Creates threads under one of two schemes fixed by the constructor. In mode 0 every thread gets
 * priority 10 and the same fixed name. In mode 1 threads are numbered from a counter that starts
 * at 1.
 */
package app.task2;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

public final class NamedThreadFactory implements ThreadFactory {

    public final int mode;
    public final Object counter;

    public NamedThreadFactory(DispatchExecutor dispatchExecutor) {
        this.mode = 0;
        this.counter = dispatchExecutor;
    }

    @Override // java.util.concurrent.ThreadFactory
    public final Thread newThread(Runnable runnable) {
        switch (this.mode) {
            case 0:
                Thread thread = new Thread(runnable);
                thread.setPriority(10);
                thread.setName("CameraX-camerax_high_priority");
                return thread;
            default:
                // getAndIncrement is atomic, so concurrent calls get distinct numbers: the first
                // thread ends in #1, the next in #2.
                return new Thread(runnable, "ModernAsyncTask #" + ((AtomicInteger) counter).getAndIncrement());
        }
    }

    public NamedThreadFactory() {
        this.mode = 1;
        this.counter = new AtomicInteger(1);
    }
}
