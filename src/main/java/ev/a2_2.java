/*
 * Callbacks registered before completion are queued with their executor in an insertion-ordered
 * map. b() records a nanosecond completion time and c() records a failure status; whichever runs
 * first sets d, drops the map and makes later calls of either a no-op. Later registrations receive
 * the stored outcome at once. Tasks are dispatched outside the lock, and an executor that throws
 * is only logged.
 */
package ev;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;
import java.util.logging.Level;
import java.util.logging.Logger;

// Completes once, then tells every registered callback the completion time or the failure.
public final class a2_2 {
    public static final Logger g = Logger.getLogger(a2_2.class.getName());
    public boolean d;
    public Throwable e;
    public long f;
    /**
     * Maps each pending callback to its executor in registration order; it is set to null on
     * completion and only touched under the lock while d is false.
     */
    public LinkedHashMap c = new LinkedHashMap<>();
    public final long a;
    public final eb.u_2 b;

    public a2_2(long a, eb.u_2 b) {
        this.a = a;
        this.b = b;
    }

    /**
     * Catching Throwable keeps one failing executor from stopping delivery to the remaining
     * callbacks.
     */
    public static void d(q2_2 callback, Executor executor, dv.z1_2 status) {
        z1_2 task = new z1_2(callback, status, 0);
        try {
            executor.execute(task);
        } catch (Throwable t) {
            Level level = Level.SEVERE;
            g.log(level, "Failed to execute PingCallback", t);
        }
    }

    /**
     * Before completion the callback is queued with the shared jb.k_2 executor; afterwards a task
     * carrying the stored failure, or else the completion time, is built under the lock and
     * executed after leaving it.
     */
    public final void a(q2_2 callback) {
        jb.k_2 executor = jb.k_2.INSTANCE;
        Runnable runnable;
        synchronized (this) {
            if (!d) {
                c.put(callback, executor);
                return;
            }
            Throwable failure = this.e;
            if (failure != null) {
                runnable = new z1_2(callback, failure, 0);
            } else {
                long completedAt = this.f;
                runnable = new y1_2(callback, completedAt);
            }
        }
        try {
            executor.execute(runnable);
        } catch (Throwable t) {
            Level level = Level.SEVERE;
            g.log(level, "Failed to execute PingCallback", t);
        }
    }

    public final void b() {
        long completedAt;
        LinkedHashMap pending;
        synchronized (this) {
            if (d) {
                return;
            }
            d = true;
            // The time is read once and reused, so every queued callback sees the same value.
            completedAt = f = b.a(TimeUnit.NANOSECONDS);
            pending = this.c;
            this.c = null;
        }
        for (Map.Entry entry : (Set<Map.Entry>) pending.entrySet()) {
            Executor executor = (Executor) entry.getValue();
            q2_2 callback = (q2_2) entry.getKey();
            y1_2 task = new y1_2(callback, completedAt);
            try {
                executor.execute(task);
            } catch (Throwable t) {
                Level level = Level.SEVERE;
                g.log(level, "Failed to execute PingCallback", t);
            }
        }
    }

    public final void c(dv.z1_2 status) {
        LinkedHashMap pending;
        synchronized (this) {
            if (d) {
                return;
            }
            d = true;
            this.e = status;
            pending = this.c;
            this.c = null;
        }
        for (Map.Entry entry : (Set<Map.Entry>) pending.entrySet()) {
            d((q2_2) entry.getKey(), (Executor) entry.getValue(), status);
        }
    }

    /**
     * Returns the value fixed at construction, whether or not completion has happened.
     */
    public final long e() {
        return a;
    }
}
