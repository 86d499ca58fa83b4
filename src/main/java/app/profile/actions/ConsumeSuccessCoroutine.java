/*
 * Suspending block that ResultCollector runs on the IO dispatcher for a successful result. It
 * reads the data out of the captured Success and returns Unit, with no other effect. It uses the
 * same create, invoke and invokeSuspend chain as the other blocks here.
 */
package app.profile.actions;

import io.ixteto.core.data.model.BaseResult;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlin.ResultKt;

public final class ConsumeSuccessCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final BaseResult $result;

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ConsumeSuccessCoroutine($result, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ConsumeSuccessCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // A failed resume value is rethrown here before the result is touched.
        ResultKt.throwOnFailure(obj);
        ((BaseResult.Success) $result).getData();
        return Unit.INSTANCE;
    }

    public ConsumeSuccessCoroutine(BaseResult baseResult, Continuation continuation) {
        // Arity 2 matches Function2: a CoroutineScope receiver plus the continuation.
        super(2, continuation);
        $result = baseResult;
    }
}
