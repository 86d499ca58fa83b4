/*
 * Completable observer that subscribes to an array of Completable sources one after another,
 * forwards any error and completes downstream after the last source. The AtomicInteger it extends
 * counts pending drain requests. A completion that arrives while drain is looping, even one fired
 * from inside subscribe, adds a loop pass instead of recursing.
 */
package rx.concat;

import io.reactivex.Completable;
import io.reactivex.CompletableObserver;
import io.reactivex.CompletableSource;
import io.reactivex.disposables.Disposable;
import io.reactivex.internal.disposables.DisposableHelper;
import io.reactivex.internal.disposables.SequentialDisposable;

import java.util.concurrent.atomic.AtomicInteger;

public final class ConcatDrainSubscriber extends AtomicInteger implements CompletableObserver {
    private static final long serialVersionUID = -7965400327305809232L;

    /**
     * The actual downstream subscriber.
     */
    public final CompletableObserver downstream;

    /**
     * The subscribed-to source observables.
     */
    public final CompletableSource[] sources;

    /**
     * Holds the current subscription if any.
     */
    public final SequentialDisposable disposables;

    /**
     * Counts how many sources have been consumed.
     */
    public int index;

    public ConcatDrainSubscriber(CompletableObserver downstream, CompletableSource[] sources) {
        this.downstream = downstream;
        this.sources = sources;
        this.disposables = new SequentialDisposable();
    }

    @Override
    public void onComplete() {
        drain();
    }

    @Override
    public void onError(Throwable e) {
        downstream.onError(e);
    }

    @Override
    public void onSubscribe(Disposable s) {
        // replace swaps in the new source's disposable without disposing the previous one.
        DisposableHelper.replace(disposables, s);
    }

    public final void drain() {
        SequentialDisposable ad = disposables;
        if (ad.isDisposed()) {
            return;
        }

        // Only the call that moves the counter up from 0 enters the loop. For example, with two
        // sources, a[0] completes inside subscribe and the nested drain leaves the counter at 2;
        // decrementAndGet then gives 1, so the loop subscribes a[1].
        if (getAndIncrement() != 0) {
            return;
        }

        do {
            if (ad.isDisposed()) {
                return;
            }

            int idx = index;
            index = idx + 1;
            CompletableSource[] a = sources;
            // An idx equal to the length means every source has completed; with an empty array,
            // downstream completes on the first drain.
            if (idx == a.length) {
                downstream.onComplete();
                return;
            }

            ((Completable) a[idx]).subscribe(this);
        } while (decrementAndGet() != 0);
    }
}
