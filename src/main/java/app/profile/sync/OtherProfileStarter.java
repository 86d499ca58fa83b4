/*
 * Started with a coroutine scope, this block launches three fragment jobs side by side:
 * ObserveStateJob, SetLoadingJob and ClearLoadingJob. All three use default start and no extra
 * context. Because they are separate launches, nothing orders SetLoadingJob before ClearLoadingJob
 * at run time; any ordering between them has to come from the jobs themselves. The block returns
 * Unit right after scheduling them.
 */
package app.profile.sync;
import kotlinx.coroutines.BuildersKt;

import io.ixteto.ui.v2.videogrid.profile.other.OtherProfileFragment;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlin.ResultKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineStart;

// Launches three fragment jobs in the given scope.
public final class OtherProfileStarter extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object scope;
    public final OtherProfileFragment fragment;

    public OtherProfileStarter(OtherProfileFragment fragment, Continuation continuation) {
        super(2, continuation);
        this.fragment = fragment;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        OtherProfileStarter starter = new OtherProfileStarter(this.fragment, continuation);
        // The receiver scope is kept on the new instance so the launches below become children of
        // it and are cancelled with it.
        starter.scope = obj;
        return starter;
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        return ((OtherProfileStarter) create((CoroutineScope) coroutineScope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        CoroutineScope coroutineScope = (CoroutineScope) this.scope;
        // Each job is built with a null continuation; launch creates the running coroutine from
        // it.
        BuildersKt.launch(coroutineScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                new ObserveStateJob(this.fragment, null));
        BuildersKt.launch(coroutineScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                new SetLoadingJob(this.fragment, null));
        BuildersKt.launch(coroutineScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                new ClearLoadingJob(this.fragment, null));
        return Unit.INSTANCE;
    }
}
