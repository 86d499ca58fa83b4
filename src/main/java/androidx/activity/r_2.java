/*
 * Base for a back callback. Field a holds the enabled state, and b collects Cancellable entries
 * that b() cancels in turn. c(boolean) updates the state and then invokes the Function0 in field
 * c, if one is set.
 */
package androidx.activity;

import java.util.Iterator;
import java.util.concurrent.CopyOnWriteArrayList;

import functions.Function0;

public abstract class r_2 {
    public Function0 c;
    public boolean a;
    /**
     * Iteration over a CopyOnWriteArrayList works on a snapshot, so entries added or removed
     * during cancel() do not disturb the loop in b().
     */
    public final CopyOnWriteArrayList b;

    public abstract void a();

    public final void b() {
        Iterator i = this.b.iterator();
        while (i.hasNext()) {
            ((Cancellable) i.next()).cancel();
        }
    }

    public r_2(boolean enabled) {
        this.a = enabled;
        this.b = new CopyOnWriteArrayList();
    }

    public final void c(boolean enabled) {
        this.a = enabled;
        Function0 callback = this.c;
        if (callback != null) {
            callback.invoke();
        }
    }
}
