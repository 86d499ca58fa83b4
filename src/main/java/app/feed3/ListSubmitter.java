/*
 * Suspend lambda that forwards each emitted list to the owner fragment's section adapter, along
 * with a DeferredActionRunnable built from the same list and fragment.
 */
package app.feed3;

import app.profile.flow.DeferredActionRunnable;
import java.util.List;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;

public final class ListSubmitter extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object items;
    public final BaseProfileFragment owner;

    public ListSubmitter(BaseProfileFragment owner, Continuation continuation) {
        super(2, continuation);
        this.owner = owner;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // A new instance is built for each invocation, so each emission carries its own items
        // value.
        ListSubmitter lambda = new ListSubmitter(owner, continuation);
        lambda.items = obj;
        return lambda;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // A non-list argument fails this cast with ClassCastException before anything is
        // submitted.
        ListSubmitter lambda = (ListSubmitter) create((List) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        lambda.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failure result is rethrown here, so no list is submitted for it.
        ResultKt.throwOnFailure(obj);
        List asImmutableList = (List) items;
        int i = BaseProfileFragment.DEFAULT_FLAG;
        BaseProfileFragment baseProfileFragment = owner;
        // The runnable is built from the same list instance that is submitted, together with the
        // fragment. Its leading 2 is passed through unchanged.
        baseProfileFragment.getSectionAdapter().submitList(asImmutableList, new DeferredActionRunnable(2, asImmutableList, baseProfileFragment));
        return Unit.INSTANCE;
    }
}
