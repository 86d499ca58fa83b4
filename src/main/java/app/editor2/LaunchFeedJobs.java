package app.editor2;

import kotlin.Unit;
import kotlinx.coroutines.CoroutineScope;
import ly.BuildersKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.ResultKt;
import kotlin.jvm.functions.Function2;

/**
 * Coroutine that starts every observer of the dialog on the given scope and returns without
 * waiting for them.
 */
public final class LaunchFeedJobs extends SuspendLambda implements Function2 {
    public Object scope;
    public final TrimmingDialog viewModel;

    public LaunchFeedJobs(TrimmingDialog trimmingDialog, Continuation continuation) {
        super(2, continuation);
        this.viewModel = trimmingDialog;
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        LaunchFeedJobs launchFeedJobs = (LaunchFeedJobs) create((CoroutineScope) coroutineScope, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        launchFeedJobs.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        LaunchFeedJobs launchFeedJobs = new LaunchFeedJobs(this.viewModel, continuation);
        // The scope passed to invoke is kept here because invokeSuspend takes no scope argument.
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
        BuildersKt.launch(coroutineScope, null, 0, new SelectionObserverCoroutine(trimmingDialog, null), 3);
        BuildersKt.launch(coroutineScope, null, 0, new LinkCoroutine(trimmingDialog, null), 3);
        BuildersKt.launch(coroutineScope, null, 0, new WinnerCoroutine(trimmingDialog, null), 3);
        BuildersKt.launch(coroutineScope, null, 0, new VoteCoroutine(trimmingDialog, null), 3);
        BuildersKt.launch(coroutineScope, null, 0, new LoadingCoroutine(trimmingDialog, null), 3);
        BuildersKt.launch(coroutineScope, null, 0, new StateCoroutine(trimmingDialog, null), 3);
        BuildersKt.launch(coroutineScope, null, 0, new FollowCoroutine(trimmingDialog, null), 3);
        BuildersKt.launch(coroutineScope, null, 0, new RepositoryCoroutine(trimmingDialog, null), 3);
        BuildersKt.launch(coroutineScope, null, 0, new UploadCoroutine(trimmingDialog, null), 3);
        BuildersKt.launch(coroutineScope, null, 0, new SelectedRatioCollector(trimmingDialog, null), 3);
        return Unit.INSTANCE;
    }
}
