/*
 * A one-shot RunnableScheduledFuture whose timing comes from an absolute wall-clock time and whose
 * result lives in delegate, built by LinksAction.toFuture. run() calls the callable and hands over
 * the outcome. get, isDone, isCancelled and cancel all forward to delegate, so status and value
 * are read from one place.
 */
package app.task2;

import android.os.Handler;

import androidx.concurrent.futures.k_2;
import androidx.concurrent.futures.n_2;

import java.util.concurrent.Callable;
import java.util.concurrent.Delayed;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.RunnableScheduledFuture;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;
import java.util.concurrent.atomic.AtomicReference;

public final class HandlerScheduledFuture implements RunnableScheduledFuture {
    /**
     * An absolute time on the System.currentTimeMillis clock, not a delay.
     */
    public final long runAtMillis;
    public final Callable callable;
    public final n_2 delegate;

    /**
     * Starts as null; run() calls the callable only once something has been stored here.
     */
    public final AtomicReference completer = new AtomicReference(null);

    public HandlerScheduledFuture(Handler handler, long j, Callable callable) {
        this.runAtMillis = j;
        this.callable = callable;
        this.delegate = LinksAction.toFuture(new androidx.appcompat.app.d_2(7, this, handler, callable));
    }

    @Override
    public final boolean cancel(boolean z) {
        return this.delegate.cancel(z);
    }

    @Override
    public final int compareTo(Object obj) {
        Delayed delayed = (Delayed) obj;
        TimeUnit timeUnit = TimeUnit.MILLISECONDS;
        // Orders by remaining delay in milliseconds, so the task due soonest sorts first; tasks
        // due in the same millisecond compare equal.
        return Long.compare(getDelay(timeUnit), delayed.getDelay(timeUnit));
    }

    @Override
    public final Object get() throws InterruptedException, ExecutionException {
        return this.delegate.b.get();
    }

    @Override
    public final long getDelay(TimeUnit timeUnit) {
        // Negative once the time has passed; for example, a runAtMillis 1500 ms ahead gives 1 from
        // getDelay(SECONDS), because convert truncates.
        return timeUnit.convert(this.runAtMillis - System.currentTimeMillis(), TimeUnit.MILLISECONDS);
    }

    @Override
    public final boolean isCancelled() {
        return this.delegate.b.isCancelled();
    }

    @Override
    public final boolean isDone() {
        return this.delegate.b.isDone();
    }

    @Override
    public final boolean isPeriodic() {
        return false;
    }

    @Override
    public final void run() {
        // getAndSet(null) takes the stored value and clears it in one step, so only the first
        // run() after it is set calls the callable; later calls do nothing.
        k_2 pending = (k_2) this.completer.getAndSet(null);
        if (pending != null) {
            try {
                pending.a(this.callable.call());
            } catch (Exception e) {
                // Any Exception from call() goes to the same stored object instead of escaping
                // run().
                pending.b(e);
            }
        }
    }

    @Override
    public final Object get(long j, TimeUnit timeUnit) throws InterruptedException, ExecutionException, TimeoutException {
        return this.delegate.b.get(j, timeUnit);
    }
}
