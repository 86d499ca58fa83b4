/*
 * When invoked with a CoroutineScope, starts ten child coroutines on it, one per dialog observer
 * or collector, and returns at once without waiting for any of them. create stores the scope in a
 * field because invokeSuspend receives only the resume value, so invokeSuspend must run on an
 * instance made by create. All children share the dialog given to the constructor and live as long
 * as the scope.
 */
package app.editor2;

import kotlinx.coroutines.BuildersKt;
import kotlin.Unit;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.ResultKt;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineStart;

public final class LaunchFeedJobs extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * CoroutineScope from the last create call; it is null until then and only invokeSuspend reads
     * it.
     */
    public Object scope;
    public final TrimmingDialog viewModel;

    public LaunchFeedJobs(TrimmingDialog trimmingDialog, Continuation continuation) {
        super(2, continuation);
        this.viewModel = trimmingDialog;
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        // create makes a new instance that carries the scope, and its body runs synchronously
        // because nothing in it suspends.
        LaunchFeedJobs launchFeedJobs = (LaunchFeedJobs) create((CoroutineScope) coroutineScope, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        launchFeedJobs.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        LaunchFeedJobs launchFeedJobs = new LaunchFeedJobs(this.viewModel, continuation);
        launchFeedJobs.scope = obj;
        return launchFeedJobs;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        CoroutineScope coroutineScope = (CoroutineScope) this.scope;
        TrimmingDialog trimmingDialog = this.viewModel;
        // Each observer runs in its own coroutine on this scope.
        BuildersKt.launch(coroutineScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> new SelectionObserverCoroutine(trimmingDialog).invoke(scope, continuation));
        // An empty context with default start means each child inherits the scope's dispatcher and
        // job and is scheduled right away.
        BuildersKt.launch(coroutineScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> new ScrollPositionCollector(trimmingDialog).collect(continuation));
        BuildersKt.launch(coroutineScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> ClearLoadingJobKt.clearLoadingJob(trimmingDialog, continuation));
        BuildersKt.launch(coroutineScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> new ThumbnailCollector(trimmingDialog).collect(continuation));
        // PlaybackStateObserver, ActionCollector and StashCollector are handed to launch directly,
        // so each must itself be the two-argument suspend block that launch expects.
        BuildersKt.launch(coroutineScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new PlaybackStateObserver(trimmingDialog));
        BuildersKt.launch(coroutineScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> new FrameDurationCollector(trimmingDialog).collect(continuation));
        BuildersKt.launch(coroutineScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ActionCollector(trimmingDialog));
        BuildersKt.launch(coroutineScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new StashCollector(trimmingDialog));
        BuildersKt.launch(coroutineScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> CollectEditorFlowKt.collectEditorFlow(trimmingDialog, continuation));
        BuildersKt.launch(coroutineScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> new SelectedRatioCollector(trimmingDialog).invoke(scope, continuation));
        // launch only schedules the children, so this returns before any observer completes;
        // cancelling the scope cancels all ten.
        return Unit.INSTANCE;
    }
}
