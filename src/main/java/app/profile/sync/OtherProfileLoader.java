/*
 * Started with a coroutine scope, this block fans out into three independent child jobs for a
 * fragment: OtherProfileCheatListener, DeleteAllLinksAction and LinkAction. Each is launched with
 * an empty extra context and default start. They run concurrently in that scope, so launch order
 * does not fix completion order, and cancelling the scope cancels all three. The block itself
 * returns without waiting for any of them.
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
public final class OtherProfileLoader extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object scope;
    public final OtherProfileFragment fragment;

    public OtherProfileLoader(OtherProfileFragment fragment, Continuation continuation) {
        super(2, continuation);
        this.fragment = fragment;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        OtherProfileLoader loader = new OtherProfileLoader(this.fragment, continuation);
        // The scope is stored here because invokeSuspend cannot receive it; without it the
        // launches below would have no scope to run in.
        loader.scope = obj;
        return loader;
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        return ((OtherProfileLoader) create((CoroutineScope) coroutineScope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        CoroutineScope coroutineScope = (CoroutineScope) this.scope;
        // null is passed as the continuation because launch supplies the real completion when it
        // creates and starts the block.
        BuildersKt.launch(coroutineScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                new OtherProfileCheatListener(this.fragment, null));
        BuildersKt.launch(coroutineScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                new DeleteAllLinksAction(this.fragment, null));
        BuildersKt.launch(coroutineScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                new LinkAction(this.fragment, null));
        return Unit.INSTANCE;
    }
}
