/*
 * Suspend lambda with a CoroutineScope receiver that launches a CollectStateJob for the bottom
 * sheet in that scope and then returns. invoke passes the scope to create, which stores it on a
 * fresh instance before invokeSuspend runs.
 */
package dj;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;

public final class LaunchLoadList extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Filled by create. The body casts it to CoroutineScope, so any other type throws
     * ClassCastException.
     */
    public Object scope;
    public final FeedTaggedProfilesBottomSheet sheet;

    public LaunchLoadList(FeedTaggedProfilesBottomSheet feedTaggedProfilesBottomSheet, Continuation continuation) {
        super(2, continuation);
        this.sheet = feedTaggedProfilesBottomSheet;
    }

    @Override
    public final Continuation create(Object obj, Continuation<?> continuation) {
        LaunchLoadList launchLoadList = new LaunchLoadList(this.sheet, continuation);
        launchLoadList.scope = obj;
        return launchLoadList;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((LaunchLoadList) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object previousResult) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(previousResult);
        CoroutineScope coroutineScope = (CoroutineScope) this.scope;
        // launch does not wait: the body returns Unit at once while the job runs as a child of the
        // given scope and is cancelled with it. EmptyCoroutineContext adds nothing to the scope's
        // context, and DEFAULT schedules the job immediately.
        BuildersKt.launch(coroutineScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new CollectStateJob(this.sheet, null));
        return Unit.INSTANCE;
    }
}
