/*
 * Suspend block of two arguments that takes a Boolean and, only when it is true, launches a
 * PageEmitter for the stored index on the owner's AppViewModel. create copies owner and index into
 * a fresh instance and unboxes the Boolean into flag. invoke builds that instance and runs its
 * body straight away.
 */
package app.continuations;

import feed.AppViewModel;
import feed.PageEmitter;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import app.util2.CoroutineLauncher;
import kotlin.ResultKt;

public final class BooleanSuspendLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    public boolean flag;
    public final DeleteFeedUseCase owner;
    public final int index;

    public BooleanSuspendLambda(DeleteFeedUseCase instance, int index, Continuation continuation) {
        super(2, continuation);
        this.owner = instance;
        this.index = index;
    }

    @Override // BaseContinuationImpl
    public final Continuation create(Object obj, Continuation continuation) {
        BooleanSuspendLambda lambda = new BooleanSuspendLambda(this.owner, this.index, continuation);
        // Unboxing throws NullPointerException for null and ClassCastException for any argument
        // that is not a Boolean.
        lambda.flag = ((Boolean) obj).booleanValue();
        return lambda;
    }

    @Override // Function2
    public final Object invoke(Object obj, Object continuation) {
        boolean booleanValue = ((Boolean) obj).booleanValue();
        BooleanSuspendLambda lambda = (BooleanSuspendLambda) create(Boolean.valueOf(booleanValue), (Continuation) continuation);
        // The body has no suspension point, so it finishes here and invoke always returns Unit.
        lambda.invokeSuspend(Unit.INSTANCE);
        return Unit.INSTANCE;
    }

    @Override // BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        Object obj2 = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        // With false the block completes and launches nothing.
        if (this.flag) {
            AppViewModel appViewModel = this.owner.appViewModel;
            CoroutineLauncher.launchInScopeFirst(appViewModel, new PageEmitter(appViewModel, this.index, null));
        }
        return Unit.INSTANCE;
    }
}
