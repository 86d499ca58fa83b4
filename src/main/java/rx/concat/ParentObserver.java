/*
 * Inner observer for a FlatMapObserver: its disposable goes into the parent's
 * SequentialDisposable, and both terminal signals go straight to the parent's downstream.
 */
package rx.concat;

import io.reactivex.CompletableObserver;
import io.reactivex.disposables.Disposable;

public final class ParentObserver implements CompletableObserver {
    public final FlatMapObserver parent;

    public ParentObserver(FlatMapObserver parent) {
        this.parent = parent;

    }

    @Override
    public void onSubscribe(Disposable s) {
        parent.disposables.update(s);
    }

    @Override
    public void onError(Throwable e) {
        parent.downstream.onError(e);
    }

    @Override
    public void onComplete() {
        parent.downstream.onComplete();
    }
}
