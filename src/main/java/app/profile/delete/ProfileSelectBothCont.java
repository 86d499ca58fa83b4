/*
 * Started with a CoroutineScope that create stores on a new instance, the body launches
 * ProfileSelectBothFirstAction and ProfileSelectBothSecondAction as sibling coroutines there,
 * using the default start mode and no extra context, then returns without waiting.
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

/* Suspend lambda that launches both selection actions in its scope. */
public final class ProfileSelectBothCont extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Set only by create and cast to CoroutineScope when the body runs.
     */
    public Object scope;
    public final DeleteSelectFragment owner;
    public ProfileSelectBothCont(DeleteSelectFragment owner, Continuation completion) {
        super(2, completion);
        this.owner = owner;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        ProfileSelectBothCont c = new ProfileSelectBothCont(this.owner, completion);
        c.scope = value;
        return c;
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((ProfileSelectBothCont) create(scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        ResultKt.throwOnFailure(result);
        CoroutineScope scope = (CoroutineScope) this.scope;
        // Launched first, but launch order does not order the two coroutines' work; they run side
        // by side.
        BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ProfileSelectBothFirstAction(this.owner, null));
        BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ProfileSelectBothSecondAction(this.owner, null));
        // Returns right after both launches; a failure in either shows up through the scope's job,
        // not here.
        return Unit.INSTANCE;
    }
}
