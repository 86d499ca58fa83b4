/*
 * A suspend lambda that calls refresh on the captured LoginViewModel and completes with Unit.
 * invoke discards its first argument and runs a fresh copy made by create, which reuses the same
 * view model.
 */
package login;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class RefreshSuspendLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    public final LoginViewModel $this_refresh;

    public RefreshSuspendLambda(Continuation continuation, LoginViewModel loginViewModel) {
        super(2, continuation);
        $this_refresh = loginViewModel;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new RefreshSuspendLambda(continuation, $this_refresh);
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        return ((RefreshSuspendLambda) create(obj, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // A failed resume result is rethrown here, so refresh is skipped in that case.
        ResultKt.throwOnFailure(obj);
        this.$this_refresh.refresh();
        return Unit.INSTANCE;
    }
}
