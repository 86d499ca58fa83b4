/*
 * Consumer that is either silent or forwards errors to CoroutineLauncher.onError, chosen by its
 * final type code at construction.
 */
package app.rx;

import q9.CoroutineLauncher;
import qv.UnhandledErrorException;
import sv.Consumer;

public final class SafeConsumer implements Consumer {

    public final int type;

    public SafeConsumer(int v) {
        this.type = v;
    }

    // Type 0 ignores its input; any other type reports the received Throwable.
    @Override
    public final void accept(Object p) {
        switch (type) {
            default:
                // For a non-zero type the input must be a Throwable; anything else fails the cast
                // with ClassCastException.
                CoroutineLauncher.onError(new UnhandledErrorException((Throwable) p));
                break;
            case 0:
                break;
        }
    }

    @Override
    public final String toString() {
        // Only type 0 gets a readable name; other codes fall back to Object's default text.
        switch (type) {
            default:
                return super.toString();
            case 0:
                return "EmptyConsumer";
        }
    }
}
