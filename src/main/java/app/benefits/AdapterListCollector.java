/*
 * Receives each list emitted for the benefits screen, logs its size and passes it to the
 * fragment's lazily created adapter. create makes a fresh copy with the list stored in items, and
 * invoke runs that copy's body at once and returns Unit, since the body never suspends.
 */
package app.benefits;

import io.ixteto.ui.fragments.main.benefits.BenefitsFragment;

import java.util.List;

import app.runnable.IntroduceObserver;

import timber.log.Timber;

import lists.AdapterDataHolder;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.ResultKt;

import logging.Logger2;

import kotlin.jvm.functions.Function2;

public final class AdapterListCollector extends SuspendLambda implements Function2<Object, Object, Object> {

    /**
     * Set only by create and read once in invokeSuspend; it may be null.
     */
    public Object items;

    public final BenefitsFragment fragment;

    public AdapterListCollector(BenefitsFragment fragment, Continuation continuation) {
        super(2, continuation);
        this.fragment = fragment;
    }

    @Override
    public final Continuation create(Object o, Continuation continuation) {
        final AdapterListCollector collector = new AdapterListCollector(fragment, continuation);
        collector.items = o;
        return collector;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        final AdapterListCollector collector = (AdapterListCollector) create((List) p1, (Continuation) p2);
        final Unit unit = Unit.INSTANCE;
        collector.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object o) {
        final CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed resume value is rethrown here before the list is touched.
        ResultKt.throwOnFailure(o);
        final List items = (List) this.items;
        Integer n;
        // A null list is not rejected: it logs "adapterDataFlow: null" and is still passed to
        // setItems unchanged.
        if (items != null) {
            n = items.size();
        } else {
            n = null;
        }
        Timber.d("adapterDataFlow: " + n);
        // Reading adapterLazy creates the adapter on first use; setItems gets the list plus an
        // IntroduceObserver built from this fragment.
        final BenefitsFragment fragment = this.fragment;
        ((AdapterDataHolder) fragment.adapterLazy.getValue()).setItems(items, new IntroduceObserver(fragment, 16));
        return Unit.INSTANCE;
    }
}
