/*
 * A two-argument suspend lambda taking a flow collector and a continuation. Its body only rethrows
 * a failed resume result and then returns Unit, so running it changes nothing.
 */
package screen;

import kotlin.Unit;
import kotlin.ResultKt;

public final class ScreenController extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {

    public ScreenController(int i, kotlin.coroutines.Continuation continuation) {
        super(i, continuation);
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        // Produces a new instance with arity 2 on every call and drops the first argument, since
        // the body keeps no state.
        return new ScreenController(2, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ScreenController screenController = (ScreenController) create((kotlinx.coroutines.flow.FlowCollector) obj, (kotlin.coroutines.Continuation) obj2);
        kotlin.Unit unit = Unit.INSTANCE;
        screenController.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        // Throws only when resumed with a failure.
        ResultKt.throwOnFailure(obj);
        return Unit.INSTANCE;
    }
}
