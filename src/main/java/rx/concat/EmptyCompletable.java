/*
 * Completable that completes at once: each subscriber gets EmptyDisposable and then onComplete,
 * and because it holds no state, one EMPTY instance serves all subscribers.
 */
package rx.concat;

import io.reactivex.Completable;
import io.reactivex.CompletableObserver;
import io.reactivex.internal.disposables.EmptyDisposable;

public final class EmptyCompletable extends Completable {
    /**
     * Shared instance.
     */
    public static final EmptyCompletable EMPTY = new EmptyCompletable();

    @Override
    public final void subscribeActual(CompletableObserver observer) {
        observer.onSubscribe(EmptyDisposable.INSTANCE);
        observer.onComplete();
    }
}
