/*
 * Suspend lambda that takes each emitted list and hands it to the owner fragment's shield adapter.
 * It is the counterpart of HeaderListCollector for a different adapter.
 */
package app.feed3;

import app.diff.LoadMoreAdapter;
import java.util.List;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;

public final class ShieldListCollector extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Emitted value, stored by create and read back as a List in invokeSuspend.
     */
    public Object items;
    public final BaseProfileFragment owner;

    public ShieldListCollector(BaseProfileFragment owner, Continuation continuation) {
        super(2, continuation);
        this.owner = owner;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        ShieldListCollector lambda = new ShieldListCollector(owner, continuation);
        lambda.items = obj;
        return lambda;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The cast fails with ClassCastException if the emission is not a List.
        ShieldListCollector lambda = (ShieldListCollector) create((List) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        lambda.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failure result is rethrown before any submit.
        ResultKt.throwOnFailure(obj);
        List asImmutableList = (List) items;
        // The list goes in as is, with no copy or filter, and null is passed as the second
        // argument.
        owner.shieldAdapterLazy.getValue().submitList(asImmutableList, null);
        return Unit.INSTANCE;
    }
}
