/*
 * Suspend lambda that submits each emitted list to the fragment's loading adapter. Its
 * SearchPickAdapter comes from app.search.picks, which is a different class from the one
 * PickListCollector casts to.
 */
package search.pick3rd;

import app.search.picks.SearchPickAdapter;
import io.ixteto.ui.v2.search.tab.pick.tab.tab3rd.SearchPick3rdFragment;
import java.util.List;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;

public final class PickThirdListCollector extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Emission stored by create and read in invokeSuspend.
     */
    public Object data;
    public final SearchPick3rdFragment fragment;

    public PickThirdListCollector(SearchPick3rdFragment fragment, Continuation continuation) {
        super(2, continuation);
        this.fragment = fragment;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // A fresh lambda for each emission keeps each list in its own instance.
        PickThirdListCollector lambda = new PickThirdListCollector(fragment, continuation);
        lambda.data = obj;
        return lambda;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Non-list emissions fail this cast.
        PickThirdListCollector lambda = (PickThirdListCollector) create((List) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        lambda.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        // The loading adapter must be that SearchPickAdapter type, or the cast throws. The list
        // goes in unchanged, with null as the second argument.
        List asImmutableList = (List) data;
        ((SearchPickAdapter) fragment.loadingAdapter.getValue()).submitList(asImmutableList, null);
        return Unit.INSTANCE;
    }
}
