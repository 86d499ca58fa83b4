/*
 * Calls showLoading on the phone login view model when invoked with a flow collector. invoke uses
 * create to build a fresh instance holding only the view model, runs its body once and returns
 * Unit. The collector is cast for its type but never used or stored.
 */
package app.login.phone;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.flow.FlowCollector;

public final class PresenterCleanupLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    public final LoginPhoneViewModel viewModel;

    public PresenterCleanupLambda(LoginPhoneViewModel loginViewModel2, Continuation continuation) {
        super(2, continuation);
        this.viewModel = loginViewModel2;
    }

    @Override
    public final Continuation create(Object obj, Continuation<?> continuation) {
        // Only the view model is carried over; the argument is dropped.
        return new PresenterCleanupLambda(this.viewModel, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // obj must be a FlowCollector or null, or the cast throws before showLoading runs.
        PresenterCleanupLambda presenterCleanupLambda = (PresenterCleanupLambda) create((FlowCollector) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        presenterCleanupLambda.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Continues because invoke always passes Unit, not a failed Result.
        ResultKt.throwOnFailure(obj);
        this.viewModel.showLoading();
        return Unit.INSTANCE;
    }
}
