/*
 * Suspend lambda that passes each emitted list to the fragment's empty-state adapter. It differs
 * from PickListCollector only in the adapter field and its type.
 */
package search.pick3rd;

import app.search.pick2.EmptyStateAdapter;
import io.ixteto.ui.v2.search.tab.pick.tab.tab3rd.SearchPick3rdFragment;
import java.util.List;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;

public final class PickSecondListCollector extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Holds the emission stored by create.
     */
    public Object data;
    public final SearchPick3rdFragment fragment;

    public PickSecondListCollector(SearchPick3rdFragment fragment, Continuation continuation) {
        super(2, continuation);
        this.fragment = fragment;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Each call gets its own lambda and its own data slot.
        PickSecondListCollector lambda = new PickSecondListCollector(fragment, continuation);
        lambda.data = obj;
        return lambda;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // A non-List emission fails this cast.
        PickSecondListCollector lambda = (PickSecondListCollector) create((List) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        lambda.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failure result is rethrown here.
        ResultKt.throwOnFailure(obj);
        // The adapter value must be an EmptyStateAdapter, or the cast throws. The list is
        // submitted unchanged, with null as the second argument.
        List asImmutableList = (List) data;
        ((EmptyStateAdapter) fragment.emptyStateAdapter.getValue()).submitList(asImmutableList, null);
        return Unit.INSTANCE;
    }
}
