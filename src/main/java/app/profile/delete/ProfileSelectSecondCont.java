/*
 * create stores the given CoroutineScope on a new instance, and the body starts
 * ProfileSelectSecondAction in that scope with default start and no extra context, then returns
 * without waiting.
 */
package app.profile.delete;

import kotlinx.coroutines.BuildersKt;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineStart;

/* Suspend lambda that launches ProfileSelectSecondAction in its scope. */
public final class ProfileSelectSecondCont extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Written only by create; read once and cast to CoroutineScope in invokeSuspend.
     */
    public Object scope;
    public final DeleteProfileResultFragment owner;
    public ProfileSelectSecondCont(DeleteProfileResultFragment owner, Continuation completion) {
        super(2, completion);
        this.owner = owner;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        ProfileSelectSecondCont c = new ProfileSelectSecondCont(this.owner, completion);
        c.scope = value;
        return c;
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((ProfileSelectSecondCont) create(scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        ResultKt.throwOnFailure(result);
        // The action runs as a child of the given scope, so cancelling that scope also stops
        // ProfileSelectSecondAction.
        BuildersKt.launch(
            (CoroutineScope) this.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ProfileSelectSecondAction(this.owner, null));
        // Ends right after the launch; the child's outcome and any failure go to the scope, not
        // here.
        return Unit.INSTANCE;
    }
}
