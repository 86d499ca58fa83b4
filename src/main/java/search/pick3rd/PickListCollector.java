/*
 * Suspend lambda that submits each emitted list to the fragment's item adapter.
 * PickSecondListCollector and PickThirdListCollector do the same for other adapters.
 */
package search.pick3rd;

import app.search.pick2.SearchPickAdapter;
import io.ixteto.ui.v2.search.tab.pick.tab.tab3rd.SearchPick3rdFragment;
import java.util.List;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;

public final class PickListCollector extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Emitted value, stored by create before invokeSuspend runs.
     */
    public Object data;
    public final SearchPick3rdFragment fragment;

    public PickListCollector(SearchPick3rdFragment fragment, Continuation continuation) {
        super(2, continuation);
        this.fragment = fragment;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        PickListCollector lambda = new PickListCollector(fragment, continuation);
        lambda.data = obj;
        return lambda;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Casting to List here throws ClassCastException for any other emission.
        PickListCollector lambda = (PickListCollector) create((List) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        lambda.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        int i = SearchPick3rdFragment.DEFAULT_INDEX3;
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failure result is rethrown before the adapter is touched.
        ResultKt.throwOnFailure(obj);
        // The adapter value is cast to SearchPickAdapter from app.search.pick2, so an adapter of
        // another type fails with ClassCastException. The list is passed through with null as the
        // second argument.
        List asImmutableList = (List) data;
        ((SearchPickAdapter) fragment.itemAdapter.getValue()).submitList(asImmutableList, null);
        return Unit.INSTANCE;
    }
}
