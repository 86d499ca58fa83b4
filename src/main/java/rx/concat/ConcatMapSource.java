/*
 * Completable that subscribes to a single source through a ConcatMapObserver, which is given this
 * object holding the mapper, the predicate and the no-op defaults.
 */
package rx.concat;

import io.reactivex.Completable;
import io.reactivex.CompletableObserver;
import io.reactivex.CompletableSource;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.internal.functions.Functions;

public final class ConcatMapSource extends Completable {

    public final CompletableSource source;
    public final Consumer scheduler;
    public final Consumer mapper;
    public final Action predicate;
    public final Action errorMapper;
    public final Action retryPolicy;
    public final Action fallback;

    public ConcatMapSource(CompletableSource source, Consumer mapper, Action predicate) {
        super();
        // The callbacks not passed in default to no-ops
        Consumer emptyConsumer = Functions.emptyConsumer();
        Action emptyAction = Functions.EMPTY_ACTION;
        this.source = source;
        this.scheduler = emptyConsumer;
        this.mapper = mapper;
        this.predicate = predicate;
        this.errorMapper = emptyAction;
        // errorMapper was set just above, so retryPolicy and then fallback both end up as
        // Functions.EMPTY_ACTION, the same as errorMapper.
        this.retryPolicy = errorMapper;
        this.fallback = retryPolicy;
    }

    @Override
    public final void subscribeActual(CompletableObserver observer) {

        // The source is cast to Completable when it is subscribed to, so the constructor's source
        // must be a Completable.
        ConcatMapObserver parent = new ConcatMapObserver(this, observer);

        ((Completable) source).subscribe(parent);
    }

}
