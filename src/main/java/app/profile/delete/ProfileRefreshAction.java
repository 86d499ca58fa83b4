/*
 * Each start makes a fresh copy with the given completion, and its body starts
 * ProfileRefreshLoadAction as a separate coroutine in the scope ViewBindingAdapters.scopeOf
 * returns for the view model, then returns without waiting for the load.
 */
package app.profile.delete;

import kotlinx.coroutines.BuildersKt;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;
import scopes.ViewBindingAdapters;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineStart;

/* Suspend lambda that launches ProfileRefreshLoadAction in the view model's scope. */
public final class ProfileRefreshAction extends SuspendLambda implements Function1<Object, Object> {
    public final DeleteAccountViewModel owner;
    public ProfileRefreshAction(DeleteAccountViewModel owner, Continuation completion) {
        super(1, completion);
        this.owner = owner;
    }

    @Override
    public final Continuation create(Continuation completion) {
        return new ProfileRefreshAction(this.owner, completion);
    }

    @Override
    public final Object invoke(Object completion) {
        // Runs the body at once, with Unit as the first resume value.
        return ((ProfileRefreshAction) create((Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        ResultKt.throwOnFailure(result);
        // Launched in the view model's scope rather than awaited, so the load belongs to that
        // scope's job and this body ends right away.
        BuildersKt.launch(
            ViewBindingAdapters.scopeOf(this.owner), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ProfileRefreshLoadAction(this.owner, null));
        return Unit.INSTANCE;
    }
}
