package rx.concat;

import io.reactivex.Completable;
import io.reactivex.CompletableObserver;
import io.reactivex.CompletableSource;
import io.reactivex.Maybe;
import io.reactivex.MaybeSource;
import io.reactivex.functions.Function;

import rx.maybe.FlatMapCompletableObserver;

/**
 * A Completable whose behaviour depends on {@code kind}: 0 subscribes to a
 * Completable source, any other value subscribes to a source whose value is
 * mapped with {@code extra}.
 */
public final class SwitchSource extends Completable {

    public final Object source;
    public final Object extra;
    public final int kind;

    public SwitchSource(int kind, Object source, Object extra) {
        super();
        this.kind = kind;
        this.source = source;
        this.extra = extra;
    }

    @Override
    public final void subscribeActual(CompletableObserver observer) {
        switch (kind) {
        case 0: {
            CompletableObserver single;
            // Kind 0 wraps the observer in SwitchSourceObserver; extra is not passed to it.
            single = new SwitchSourceObserver(this, observer);

            ((Completable) (CompletableSource) source).subscribe(single);
            return;
            }
        default: {

            // In this branch extra must be a Function and source a MaybeSource, or the casts
            // throw.
            FlatMapCompletableObserver parent = new FlatMapCompletableObserver(observer, (Function) extra);
            // onSubscribe runs before the Maybe is subscribed, so downstream can dispose parent
            // before any value arrives.
            observer.onSubscribe(parent);

            ((Maybe) (MaybeSource) source).subscribe(parent);
            return;
            }
        }
    }
}
