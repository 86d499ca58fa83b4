/*
 * Connect step for a publisher that must be a d1_2. f makes sure the reference in c holds a c1_2
 * for which e() is false, and installs a new one built from that reference and d otherwise. It
 * then hands the connection to b.d, but only once per connection.
 */
package rv;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

import nv.d_2;

import yv.c1_2;
import yv.d1_2;

public abstract class a_2 extends d_2 {
    public final void f() {
        // The cast throws ClassCastException unless the concrete object is a d1_2.
        d1_2 publisher = (d1_2) this;
        c1_2 connection;
        // reuse a live connection or install a fresh one
        retry:
        while (true) {
            AtomicReference atomicReference = publisher.c;
            connection = (c1_2) atomicReference.get();
            if (connection != null && !connection.e()) {
                break;
            }
            c1_2 freshConnection = new c1_2(atomicReference, publisher.d);
            do {
                if (atomicReference.compareAndSet(connection, freshConnection)) {
                    connection = freshConnection;
                    break retry;
                }
            } while (atomicReference.get() == connection);
        }
        AtomicBoolean connected = connection.d;
        // Only the caller whose compareAndSet flips d from false to true calls b.d, so concurrent
        // callers on one connection do not repeat it.
        if (!connected.get() && connected.compareAndSet(false, true)) {
            publisher.b.d(connection);
        }
    }
}
