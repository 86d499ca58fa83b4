/*
 * Coroutine body that ProfileResultCollector runs on the IO dispatcher for a successful result.
 * create gives each run a fresh instance that holds the same result and is bound to the new
 * continuation. invoke calls create and then starts the body with Unit.
 */
package inbox2;

import io.ixteto.core.data.model.BaseResult;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class ProfileResultCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final BaseResult $value;

    public ProfileResultCoroutine(BaseResult value, Continuation continuation) {
        // Arity 2 matches Function2, which takes the scope and the continuation.
        super(2, continuation);
        this.$value = value;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new ProfileResultCoroutine(this.$value, continuation);
    }

    @Override
    public final Object invoke(Object value, Object continuation) {
        return ((ProfileResultCoroutine) create((CoroutineScope) value, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows when resumed with a failure, so the result is only read on a normal resume.
        ResultKt.throwOnFailure(obj);
        ((BaseResult.Success) this.$value).getData();
        return Unit.INSTANCE;
    }
}
