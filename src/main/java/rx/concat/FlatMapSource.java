/*
 * Completable that gives each subscriber a SequentialDisposable before subscribing upstream, then
 * receives the source's signals through a FlatMapObserver built with this object, the observer and
 * that disposable.
 */
package rx.concat;

import com.google.firebase.inappmessaging.internal.ResumeFunction;

import io.reactivex.Completable;
import io.reactivex.CompletableObserver;
import io.reactivex.CompletableSource;
import io.reactivex.functions.Function;
import io.reactivex.internal.disposables.SequentialDisposable;

public final class FlatMapSource extends Completable {

    public final CompletableSource source;
    public final Function mapper;

    public FlatMapSource(ConcatMapSource source, ResumeFunction mapper) {
        super();
        this.source = source;
        this.mapper = mapper;
    }

    @Override
    public final void subscribeActual(CompletableObserver observer) {

        SequentialDisposable set = new SequentialDisposable();
        // Calling onSubscribe first lets downstream dispose the set even before the upstream
        // source has subscribed.
        observer.onSubscribe(set);

        FlatMapObserver parent = new FlatMapObserver(this, observer, set);

        ((Completable) source).subscribe(parent);
    }

}
