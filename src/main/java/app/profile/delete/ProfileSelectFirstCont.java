/*
 * A new instance made by create keeps the CoroutineScope it is given, and its body starts
 * ProfileSelectFirstAction in that scope with default start and no extra context, returning
 * without waiting for it.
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

/* Suspend lambda that launches ProfileSelectFirstAction in its scope. */
public final class ProfileSelectFirstCont extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Written only by create; read once and cast to CoroutineScope in invokeSuspend.
     */
    public Object scope;
    public final DeleteSelectFragment owner;
    public ProfileSelectFirstCont(DeleteSelectFragment owner, Continuation completion) {
        super(2, completion);
        this.owner = owner;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        ProfileSelectFirstCont c = new ProfileSelectFirstCont(this.owner, completion);
        c.scope = value;
        return c;
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((ProfileSelectFirstCont) create(scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        ResultKt.throwOnFailure(result);
        // The child belongs to the given scope, so cancelling that scope also cancels
        // ProfileSelectFirstAction.
        BuildersKt.launch(
            (CoroutineScope) this.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ProfileSelectFirstAction(this.owner, null));
        // Finishes as soon as the child is launched; its result and errors reach the scope, not
        // this body.
        return Unit.INSTANCE;
    }
}
