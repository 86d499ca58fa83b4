/*
 * Given a CoroutineScope through create, the body starts ProfileResultFlowCollector and
 * LoadingStateCollector for the fragment as two sibling coroutines in it, with the default start
 * mode, and returns without waiting for either.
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

/* Suspend lambda that launches the result and loading collectors in its scope. */
public final class ProfileSelectMainCont extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Set by create and cast to CoroutineScope when the body runs.
     */
    public Object scope;
    public final DeleteProfileResultFragment owner;
    public ProfileSelectMainCont(DeleteProfileResultFragment owner, Continuation completion) {
        super(2, completion);
        this.owner = owner;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        ProfileSelectMainCont c = new ProfileSelectMainCont(this.owner, completion);
        c.scope = value;
        return c;
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((ProfileSelectMainCont) create(scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        ResultKt.throwOnFailure(result);
        CoroutineScope scope = (CoroutineScope) this.scope;
        // Launched first, but both collectors then run side by side; launch order says nothing
        // about which one receives values first.
        BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ProfileResultFlowCollector(this.owner, null));
        BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new LoadingStateCollector(this.owner, null));
        // Returns after both launches; the collectors live on in the given scope until it is
        // cancelled or they finish.
        return Unit.INSTANCE;
    }
}
