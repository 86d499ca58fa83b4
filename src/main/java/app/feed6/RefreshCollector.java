/*
 * A two-argument suspend lambda that calls refresh() on the FeedViewModel it captured. create
 * copies that model into a fresh instance, and invoke builds that instance and runs its body at
 * once. The body rethrows any failed resume result before refreshing, so a failure skips the
 * refresh.
 */
package app.feed6;

import kotlin.Unit;
import kotlin.ResultKt;

public final class RefreshCollector extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {

    /**
     * The captured model, passed unchanged to every copy that create makes.
     */
    public final FeedViewModel controller;

    public RefreshCollector(FeedViewModel controller2, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.controller = controller2;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        return new RefreshCollector(this.controller, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        RefreshCollector refreshCollector = (RefreshCollector) create((kotlinx.coroutines.flow.FlowCollector) obj, (kotlin.coroutines.Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        refreshCollector.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {

        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        // Reached only when the resume value is not a failure, because the line above throws
        // otherwise.
        this.controller.refresh();
        return Unit.INSTANCE;

    }
}
