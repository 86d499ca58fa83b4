/*
 * Passes each list it receives to the fragment's follow adapter. create or invoke stores the list
 * in L$0 on a new instance. invokeSuspend reads it back and submits it with no completion
 * callback. Nothing suspends, so each list is handed over at once.
 */
package app.search.popularcreator;

import app.contracts.PopularCreatorAdapter;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import io.ixteto.ui.v2.search.tab.popularCreator.SearchPopularCreatorFragment;

import java.util.List;

import kotlin.Unit;

import kotlin.ResultKt;

public final class PopularCreatorsUpdater extends SuspendLambda implements Function2<Object, Object, Object> {
    public final SearchPopularCreatorFragment fragment;
    /**
     * Holds one received list per instance, so runs do not share it.
     */
    public Object L$0;

    public PopularCreatorsUpdater(SearchPopularCreatorFragment fragment, Continuation continuation) {
        super(2, continuation);
        this.fragment = fragment;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Unit unit = Unit.INSTANCE;
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        // A value that is not a List throws ClassCastException; null passes the cast and is
        // submitted as is.
        List list = (List) this.L$0;
        // The list goes to submitList unchanged, with null as the second argument.
        fragment.followAdapter.getValue().submitList(list, null);
        return unit;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        List list = (List) obj;
        Continuation continuation = (Continuation) obj2;
        // Repeats create's setup inline; a change to one must be made in the other.
        PopularCreatorsUpdater popularCreatorsUpdater = new PopularCreatorsUpdater(fragment, continuation);
        popularCreatorsUpdater.L$0 = list;
        Unit unit = Unit.INSTANCE;
        popularCreatorsUpdater.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        PopularCreatorsUpdater popularCreatorsUpdater = new PopularCreatorsUpdater(fragment, continuation);
        popularCreatorsUpdater.L$0 = value;
        return popularCreatorsUpdater;
    }
}
