/*
 * Suspend lambda that receives each emitted list and submits it to the owner fragment's header
 * adapter.
 */
package app.feed3;

import app.ui.state.ProfileAdapter;
import java.util.List;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;

public final class HeaderListCollector extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Holds the emitted value that create stores before invokeSuspend reads it. It is per
     * instance, so each emission gets its own lambda.
     */
    public Object items;
    public final BaseProfileFragment owner;

    public HeaderListCollector(BaseProfileFragment owner, Continuation continuation) {
        super(2, continuation);
        this.owner = owner;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Each call gets a fresh lambda and its own items value.
        HeaderListCollector lambda = new HeaderListCollector(owner, continuation);
        lambda.items = obj;
        return lambda;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The argument is cast to List, so a non-list value fails here with ClassCastException.
        HeaderListCollector lambda = (HeaderListCollector) create((List) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        lambda.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failure result is rethrown here. Otherwise the list is submitted unchanged, with null
        // as the second argument.
        ResultKt.throwOnFailure(obj);
        List asImmutableList = (List) items;
        owner.headerAdapterLazy.getValue().submitList(asImmutableList, null);
        return Unit.INSTANCE;
    }
}
